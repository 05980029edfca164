/*
 * Draws a progress line, its percentage text and a grey remainder side by side within the padding.
 * setProgress clamps the value and asks for a redraw. onMeasure takes its height from the text
 * size, and onDraw splits the width between the filled line, the text with a gap on each side, and
 * the remainder.
 */
package com.my.views.library.NumberProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal progress bar (0 to 100) with its percentage written at the end of the filled part. */
public class NumberProgressBar extends View {
    /**
     * Paint for the filled line, 2dp thick.
     */
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paint for the remainder line, 1dp thick.
     */
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        unreachedPaint.setStrokeWidth(density);
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(10 * density);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 draws as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 1.5 times the text size plus vertical padding; at density 2.0 the 20px text
        // gives 30px plus padding.
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float gap = textPaint.getTextSize() / 3;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The filled line gets its share of the width left after the text and its two gaps. With
        // left 0, right 300, textWidth 30 and gap 10 there are 250px, so 40% ends the line at 100,
        // the text starts at 110 and the remainder at 150.
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * progress / 100f;
        canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        // Offsetting the baseline by half of descent plus ascent centres the text's glyphs on
        // centerY.
        canvas.drawText(text, reachedEnd + gap, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = reachedEnd + textWidth + 2 * gap;
        // At 100% the remainder would start exactly at right, so no grey line is drawn.
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, centerY, right, centerY, unreachedPaint);
        }
    }
}
