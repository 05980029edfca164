package com.my.views.library.CustomView;

import android.content.Context;

/** The date picker with a title above its wheels (e.g. "开始时间" / "结束时间"). */
public class CustomDatePickers extends CustomDatePicker {

    /**
     * ResultHandler here is the nested subtype, so callers pass a CustomDatePickers.ResultHandler.
     */
    public CustomDatePickers(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        super(context, resultHandler, startDate, endDate);
    }

    /**
     * title is the inherited TextView above the wheels.
     */
    public void setTitleText(String text) {
        title.setText(text);
    }

    public interface ResultHandler extends CustomDatePicker.ResultHandler {
    }
}
