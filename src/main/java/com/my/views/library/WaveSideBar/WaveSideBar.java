/*
 * Draws 27 labels evenly down the view's height and maps a touch's y to one of them. The selected
 * index is shared by touches, which report a change to the listener, and setTouchIndex, which only
 * redraws.
 */
package com.my.views.library.WaveSideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index bar beside a list of brands: "#" and A to Z from top to bottom. Touching or
 * sliding over a letter highlights it and reports it to the listener; setTouchIndex highlights
 * the letter of the list's first row.
 */
public class WaveSideBar extends View {
    /**
     * Index 0 is "#", then A to Z at 1 to 26.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted.
     */
    private int selected = -1;
    private onWordsChangeListener listener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    /** Highlights the given letter without reporting it. */
    public void setTouchIndex(String word) {
        for (int i = 0; i < LETTERS.length; i++) {
            // An unknown label leaves the highlight as it is; the listener is never called from
            // here.
            if (LETTERS[i].equals(word) && selected != i) {
                selected = i;
                invalidate();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal slot and its baseline sits 0.7 of the way down the slot; at a
        // height of 540 each slot is 20px and "A" is drawn at 34.
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.rgb(31, 100, 240) : Color.GRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 0.7f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // y as a share of the height picks the slot: at a height of 540, y 100 gives 100 /
                // 540 * 27 = 5, "E". The clamp keeps a drag above or below the bar at "#" or "Z".
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Sliding within one letter's slot reports nothing new; only a change of letter is
                // reported.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.wordsChange(LETTERS[index]);
                    }
                }
                // Taking down and move keeps the rest of the gesture coming to the bar.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }
}
