package com.my.views.library.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The payment countdown: the time left shown as days, hours, minutes and seconds with their
 * units, counting down each second to zero once started.
 */
public class CountDownTimerView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index 0 to 3 hold days, hours, minutes and seconds; each number is followed by its unit.
     */
    private final TextView[] numbers = new TextView[4];
    private final TextView[] units = new TextView[4];
    private long seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Posting stops at zero, so the view ends on all zeros and a later addTime needs a new
            // start().
            if (seconds > 0) {
                seconds--;
                show();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        String[] unitTexts = {"天", "时", "分", "秒"};
        for (int i = 0; i < 4; i++) {
            numbers[i] = new TextView(context);
            units[i] = new TextView(context);
            units[i].setText(unitTexts[i]);
            addView(numbers[i]);
            addView(units[i]);
        }
        // Days start hidden, so show() folds whole days into the hours until setVisibleDay().
        setDayVisibility(View.GONE);
    }

    /** Adds seconds to the time left. */
    public void addTime(long seconds) {
        // Adds to the time left rather than replacing it, so calls accumulate.
        this.seconds += seconds;
        show();
    }

    public void start() {
        // Removing first keeps repeated start() calls to one tick a second instead of stacking
        // runnables.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void setCountDownTextColor(String color) {
        for (TextView number : numbers) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read.
            number.setTextColor(Color.parseColor(color));
        }
    }

    public void setCountDownTextUnitColor(String color) {
        for (TextView unit : units) {
            unit.setTextColor(Color.parseColor(color));
        }
    }

    /** Size in sp of the numbers and units. */
    public void setCountDownTextSize(int size) {
        for (int i = 0; i < 4; i++) {
            numbers[i].setTextSize(size);
            units[i].setTextSize(size);
        }
    }

    /** Text after the seconds, in place of the unit "秒". */
    public void setSecText(String text) {
        units[3].setText(text);
    }

    public void setLLColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    /** Shows the days, which are hidden at first. */
    public void setVisibleDay() {
        setDayVisibility(View.VISIBLE);
    }

    private void setDayVisibility(int visibility) {
        numbers[0].setVisibility(visibility);
        units[0].setVisibility(visibility);
        show();
    }

    private void show() {
        // E.g. 90061 s shows 1 day 01:01:01 with days visible, or 25:01:01 without.
        long days = seconds / 86400;
        // Without the day field the hours carry the whole days.
        long hours = numbers[0].getVisibility() == View.VISIBLE ? seconds % 86400 / 3600 : seconds / 3600;
        numbers[0].setText(String.valueOf(days));
        numbers[1].setText(String.format("%02d", hours));
        numbers[2].setText(String.format("%02d", seconds % 3600 / 60));
        numbers[3].setText(String.format("%02d", seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
