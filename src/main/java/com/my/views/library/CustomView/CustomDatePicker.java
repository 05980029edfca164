/*
 * Builds a dialog in code with a title, five NumberPicker wheels and cancel/confirm buttons. The
 * year wheel runs from the start year to the end year. The start and end strings are parsed once.
 * show(time) sets the wheels and opens the dialog. Confirm formats the wheel values, clamped to
 * the start..end range, hands them to the ResultHandler and then dismisses. Changes to year or
 * month resize the day wheel to that month's length.
 */
package com.my.views.library.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog that picks a date, and the hour and minute unless showSpecificTime(false), between a
 * start and an end time ("yyyy-MM-dd HH:mm:ss"); the choice is handed to the ResultHandler as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class CustomDatePicker {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Dialog dialog;
    protected final TextView title;
    private final NumberPicker year, month, day, hour, minute;
    private boolean specificTime = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        // parse falls back to the current time when a string can't be read.
        start.setTime(parse(startDate));
        end.setTime(parse(endDate));
        dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        LinearLayout pickers = new LinearLayout(context);
        year = addPicker(pickers, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        month = addPicker(pickers, 1, 12);
        day = addPicker(pickers, 1, 31);
        hour = addPicker(pickers, 0, 23);
        minute = addPicker(pickers, 0, 59);
        // Only year and month change how long a month is; e.g. picking February in a non-leap year
        // sets the day maximum to 28, and NumberPicker lowers a larger day to it.
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        content.addView(pickers);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.handle(chosen());
                dialog.dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        content.addView(buttons);
        dialog.setContentView(content);
    }

    private static NumberPicker addPicker(LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Zero width with weight 1 gives all wheels equal widths.
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Reads a full time or a date alone. */
    private static Date parse(String time) {
        try {
            // A string without a space is read as a date at 00:00:00; unreadable text yields the
            // current time.
            return new SimpleDateFormat(time.contains(" ") ? FULL : "yyyy-MM-dd", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return new Date();
        }
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        // Day 1 keeps the calendar inside the chosen month, and the month wheel is 1-based while
        // Calendar months start at 0.
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private String chosen() {
        Calendar c = Calendar.getInstance();
        c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                specificTime ? hour.getValue() : 0, specificTime ? minute.getValue() : 0, 0);
        // A pick outside the range is replaced by the start or end time itself, seconds included.
        if (c.before(start)) {
            c = start;
        } else if (c.after(end)) {
            c = end;
        }
        return new SimpleDateFormat(FULL, Locale.CHINA).format(c.getTime());
    }

    /** Opens the dialog at the given time ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"). */
    public void show(String time) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(time));
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        // Must come before setValue on the day, because NumberPicker clamps the value to the
        // current maximum; a 31 would otherwise be cut to an earlier month's 28.
        fitDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute.setValue(c.get(Calendar.MINUTE));
        dialog.show();
    }

    /** Whether the hour and minute are picked too; without them the time is 00:00. */
    public void showSpecificTime(boolean show) {
        // Hidden wheels keep their values, but chosen() uses 0 for hour and minute while
        // specificTime is false.
        int visibility = show ? View.VISIBLE : View.GONE;
        hour.setVisibility(visibility);
        minute.setVisibility(visibility);
        specificTime = show;
    }

    /** Whether the wheels wrap round from their last value to their first. */
    public void setIsLoop(boolean isLoop) {
        for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
