/*
 * Turns a text view into a 60-second resend button. start() stores the current text, disables the
 * view, switches to the counting colours and posts a tick on the main looper. Each tick counts
 * down one second and shows "Ns后重新获取", reposting itself. At zero it puts back the stored text,
 * enables the view and restores the idle colours. Colours change only after setCountDownColor has
 * been called.
 */
package com.my.views.library.CustomView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The "get SMS code" button: start() disables it and counts 60 seconds down on its face, then
 * puts its own text back and enables it again.
 */
public class CountDownTextView extends AppCompatTextView {
    private static final int SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int normalBackground, countingBackground, normalText, countingText;
    private boolean colored;
    private CharSequence idleText;
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Trace: start() shows 60s, the ticks show 59s down to 1s, and the 60th tick, about 60
            // s after start, restores the idle state.
            left--;
            if (left > 0) {
                setText(left + "s后重新获取");
                handler.postDelayed(this, 1000);
            } else {
                setText(idleText);
                setEnabled(true);
                applyColors(false);
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours of the background and the text while idle and while counting. */
    public void setCountDownColor(int normalBackground, int countingBackground, int normalText, int countingText) {
        this.normalBackground = normalBackground;
        this.countingBackground = countingBackground;
        this.normalText = normalText;
        this.countingText = countingText;
        colored = true;
        applyColors(false);
    }

    public void start() {
        // The disabled state marks a running countdown, so a second start() cannot post a second
        // chain of ticks.
        if (!isEnabled()) {
            return;
        }
        idleText = getText();
        left = SECONDS;
        setEnabled(false);
        applyColors(true);
        setText(left + "s后重新获取");
        handler.postDelayed(tick, 1000);
    }

    private void applyColors(boolean counting) {
        if (!colored) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(counting ? countingBackground : normalBackground);
        background.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        setBackground(background);
        setTextColor(counting ? countingText : normalText);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending tick so that no tick runs after the view leaves the window; a
        // countdown stopped this way does not resume.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
