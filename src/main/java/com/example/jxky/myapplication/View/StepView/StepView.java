/*
 * Draws a horizontal step indicator: a row of icons centered across the measured width, joined by
 * thin bars, with the bars up to the current position painted in the completed color. onMeasure
 * records the available width, onSizeChanged turns it into circle center x positions, and onDraw
 * paints the bars first and the icons over them. An optional listener is called from onSizeChanged
 * and from every onDraw, so an owner can place labels using getCircleCenterPointPositionList.
 */
package com.example.jxky.myapplication.View.StepView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.example.jxky.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {

    /**
     * X of each step center in pixels, rebuilt in onSizeChanged; it is empty until the first size
     * change, and onDraw then draws nothing.
     */
    private List<Float> mCircleCenterPointPositionList;
    private Paint mUnCompletedPaint;
    private Paint mCompletedPaint;

    private float mCompletedLineHeight;

    private float mCircleRadius;

    private float mCenterY;


    private final static int SPACE = 20;


    private float mLinePadding;

    private float mLeftY;
    private float mRightY;


    private int mStepNum = 3;
    private int mComplectingPosition;
    private OnDrawIndicatorListener mOnDrawListener;

    /**
     * 60dp in pixels; the radius, bar thickness, bar gap and measured height all scale from it.
     */
    private int defaultStepIndicatorNum =
            (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                            getResources().getDisplayMetrics());


    private int mUnCompletedLineColor =
            ContextCompat.getColor(getContext(), R.color.uncompleted);
    private int mCompletedLineColor =
            ContextCompat.getColor(getContext(), R.color.completed);
    private int screenWidth;
    private String[] mStrList;

    /**
     * One icon per step, sized from the initial step count of 3; onDraw indexes it by step, so it
     * must hold at least as many drawables as there are steps.
     */
    private Drawable[] defaults = new Drawable[mStepNum];

    private ArrayList<Drawable> drawableLists = new ArrayList<Drawable>();

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, @Nullable AttributeSet attrs,
                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCircleCenterPointPositionList = new ArrayList<>();
        mUnCompletedPaint = new Paint();
        mCompletedPaint = new Paint();
        mUnCompletedPaint.setAntiAlias(true);
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mUnCompletedPaint.setStyle(Paint.Style.STROKE);
        mUnCompletedPaint.setStrokeWidth(2);
        mCompletedPaint.setAntiAlias(true);
        mCompletedPaint.setColor(mCompletedLineColor);
        mCompletedPaint.setStyle(Paint.Style.STROKE);
        mCompletedPaint.setStrokeWidth(2);
        // The later FILL calls override STROKE, so the bars are filled rectangles and the 2px
        // stroke width does not shape them.
        mCompletedPaint.setStyle(Paint.Style.FILL);
        mUnCompletedPaint.setStyle(Paint.Style.FILL);
        // At a density of 1 (60px), this gives a bar 3px thick, a radius of 16.8px and a gap of
        // 60*0.85+60 = 111px between circles.
        mCompletedLineHeight = defaultStepIndicatorNum * 0.05f;
        mCircleRadius = defaultStepIndicatorNum * 0.28f;
        mLinePadding = defaultStepIndicatorNum * 0.85f + 60;


        for (int i = 0; i < defaults.length; i++) {
            defaults[i] =ContextCompat.getDrawable(getContext(), R.drawable.recl_ont);;
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterY = getHeight() * 0.5f;
        mLeftY = mCenterY - mCompletedLineHeight / 2;
        mRightY = mCenterY + mCompletedLineHeight / 2;
        mCircleCenterPointPositionList.clear();
        for (int i = 0; i < mStepNum; i++) {

            // Centers the whole row: with width 360 and 3 steps, (360 - 3*33.6 - 2*111)/2 = 18.6,
            // so the centers fall at 35.4, 180 and 324.6.
            float paddingLeft = (screenWidth - mStepNum * mCircleRadius * 2 - (mStepNum - 1) * mLinePadding) / 2;

            float complectedXPosition = paddingLeft + mCircleRadius +
                    i * mCircleRadius * 2 + i * mLinePadding;


            mCircleCenterPointPositionList.add(complectedXPosition);
        }

        // Lets the owner reposition its labels as soon as new centers exist.
        if (mOnDrawListener != null) {
            mOnDrawListener.ondrawIndicator();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is 60dp, shrunk to fit a smaller height spec. Width comes from getDefaultSize,
        // which uses the spec size unless the spec is unspecified; in that case it uses the row's
        // own width (circles plus gaps).
        int width = defaultStepIndicatorNum * 2;
        int height = defaultStepIndicatorNum;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // screenWidth keeps its previous value (0 at first) when the width is unspecified, and
            // it drives the centering in onSizeChanged.
            screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) !=
                MeasureSpec.UNSPECIFIED) {
            height =
                    Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        width = getDefaultSize((int) ((mStepNum) * mCircleRadius * 2 + (mStepNum - 1) * mLinePadding),
                widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (mOnDrawListener != null) {
            mOnDrawListener.ondrawIndicator();
        }
        float preComplectedXPosition;//上一个点的X位置
        float currentComplectedXPosition;//当前点的
        float afterComplectedXPosition;//下一点的
        // Colors are reapplied on each draw so the setters take effect on the next redraw.
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mCompletedPaint.setColor(mCompletedLineColor);

        //画圆圈之间的线
        for (int i = 0; i < mCircleCenterPointPositionList.size() - 1; i++) {
            //Draw progressLine 画进度线
            preComplectedXPosition = mCircleCenterPointPositionList.get(i);
            afterComplectedXPosition =
                    mCircleCenterPointPositionList.get(i + 1);
            // A bar whose left step is at or before mComplectingPosition is completed and runs
            // 10px into both circles, so no gap shows under the icons; later bars stop at the
            // circle edges.
            if (i <= mComplectingPosition) {
                canvas.drawRect(
                        preComplectedXPosition + mCircleRadius - 10
                        , mLeftY,
                        afterComplectedXPosition - mCircleRadius + 10, mRightY,
                        mCompletedPaint);
            } else {
                canvas.drawRect(preComplectedXPosition + mCircleRadius,
                        mLeftY,
                        afterComplectedXPosition - mCircleRadius, mRightY,
                        mUnCompletedPaint);
            }
        }


        //画默认图片
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            // Draw defaultLine 画默认禁用Drawable
            currentComplectedXPosition = mCircleCenterPointPositionList.get(i);

            // Icon bounds extend 5px past the radius on each side, giving a 43.6px square at
            // radius 16.8 before the edges are truncated to int.
            Rect rect = new Rect((int) (currentComplectedXPosition - mCircleRadius - 5),
                    (int) (mCenterY - mCircleRadius - 5),
                    (int) (currentComplectedXPosition + mCircleRadius + 5),
                    (int) (mCenterY + mCircleRadius + 5));
            defaults[i].setBounds(rect);
            defaults[i].draw(canvas);
        }
    }


    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }

    /**
     * 接受步骤文字和当前位置
     *
     * @param stepsBeanList
     * @param position
     */
    public void setStepNum(String[] stepsBeanList, int position) {
        // Only the step count and position are used for drawing; requestLayout makes onMeasure run
        // again, and onSizeChanged also runs if the size changes.
        this.mStrList = stepsBeanList;
        this.mStepNum = stepsBeanList.length;
        this.mComplectingPosition = position;
        requestLayout();
    }

    public void setCompletedLineColor(int completedLineColor) {
        this.mCompletedLineColor = completedLineColor;
    }

    /**
     * Replaces the icon array used by onDraw; its length must cover the step count.
     */
    public void setDefaultIcon(Drawable[] defaultIcons) {
        this.defaults = defaultIcons;
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        this.mUnCompletedLineColor = unCompletedLineColor;
    }


    /**
     * Returns the live list rather than a copy; it is cleared and refilled on each size change.
     */
    public List<Float> getCircleCenterPointPositionList() {
        return mCircleCenterPointPositionList;
    }

    public interface OnDrawIndicatorListener {
        void ondrawIndicator();
    }


}
