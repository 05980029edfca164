package com.my.views.library;

import com.my.views.library.CustomView.CountDownTimerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times as the app writes them, "yyyy-MM-dd HH:mm:ss". */
public class DateUtil {
    /**
     * SimpleDateFormat keeps state while parsing and formatting; keep each DateUtil on one thread.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /** The current time. */
    public String cuttentStr() {
        return format.format(new Date());
    }

    /** Starts the countdown view on the time left until endTime; a past endTime shows zero. */
    public void initTime(CountDownTimerView view, String endTime) {
        try {
            // Whole seconds, truncated: 90.9 s left gives 90. An unreadable endTime only logs, and
            // the view is not started.
            long left = (format.parse(endTime).getTime() - System.currentTimeMillis()) / 1000;
            view.addTime(Math.max(0, left));
            view.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
