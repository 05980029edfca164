/*
 * Without a start or end date the year wheel covers ten years either side of the initial date in
 * this stub. The library defaults that range to 1900 through 2100.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Stand-in for com.bigkoo.pickerview's TimePickerView (not served here): a dialog at the bottom of
 * the screen with a wheel (the platform's NumberPicker) for each field that the builder's type
 * turns on, a cancel and a confirm button; confirm reports the picked Date to the
 * OnTimeSelectListener. The year wheel runs over the builder's range (from its start year only
 * when the range ends before it starts); fields without a wheel keep the initial date's values.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.setContentView(content(options.context));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View content(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = button(context, options.cancelText, options.cancelColor);
        TextView title = button(context, "", options.titleColor);
        title.setTextSize(options.titleSize);
        final TextView submit = button(context, options.submitText, options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(options.bgColor);
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        Calendar date = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        int firstYear = start != null ? start.get(Calendar.YEAR) : date.get(Calendar.YEAR) - 10;
        int lastYear = Math.max(firstYear, end != null ? end.get(Calendar.YEAR) : date.get(Calendar.YEAR) + 10);
        // In this stub the day wheel always runs from 1 to 31, and a day past the month's end is
        // cut back only on confirm (31 with February gives 28 or 29). The library redraws its day
        // wheel to the month's length as the year and month change.
        int[][] ranges = {{firstYear, lastYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.HOUR_OF_DAY),
                date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final String label = options.labels[i] == null ? "" : options.labels[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], values[i])));
            wheel.setWrapSelectorWheel(options.cyclic);
            if (!options.centerLabel) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            wheels[i] = wheel;
            row.addView(wheel);
            if (options.centerLabel) {
                row.addView(button(context, label, options.titleColor));
            }
        }
        root.addView(row);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final Calendar initial = date;
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = (Calendar) initial.clone();
                picked.set(Calendar.DAY_OF_MONTH, 1);
                for (int i = 0; i < 6; i++) {
                    int value = wheels[i] != null ? wheels[i].getValue() : initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                    if (i == 1) {
                        picked.set(Calendar.MONTH, value - 1);
                    } else if (i == 2) {
                        picked.set(Calendar.DAY_OF_MONTH, Math.min(value, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    } else {
                        picked.set(FIELDS[i], value);
                    }
                }
                dismiss();
                options.listener.onTimeSelect(picked.getTime(), submit);
            }
        });
        return root;
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 24, 32, 24);
        return view;
    }
}
