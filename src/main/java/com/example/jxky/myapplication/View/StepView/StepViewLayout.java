/*
 * Pairs a StepView with a RelativeLayout of text labels, both inflated from widget_stepsview into
 * this layout. It registers itself as the indicator's draw listener, and each callback rebuilds
 * the labels so that each one is centered under its step's circle. Label colors use this class's
 * own mComplectingPosition, set only by setComplectingPosition, while the bars use the position
 * passed to setStepViewTexts. The setters return this so calls can be chained.
 */
package com.example.jxky.myapplication.View.StepView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jxky.myapplication.R;

import java.util.List;

public class StepViewLayout extends LinearLayout
        implements StepView.OnDrawIndicatorListener {

    private StepView mStepsViewIndicator;
    private RelativeLayout mTextContainer;
    private TextView mTextView;
    private String[] mStepBeanList;

    /**
     * Label colors default to the same color resources StepView uses for its bars.
     */
    private int mUnComplectedTextColor =
            ContextCompat.getColor(getContext(), R.color.uncompleted);
    private int mComplectedTextColor =
            ContextCompat.getColor(getContext(), R.color.completed);
    private int mTextSize = 13;
    private int mComplectingPosition;

    public StepViewLayout(Context context) {
        this(context, null);
    }

    public StepViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepViewLayout(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.widget_stepsview, this);
        mStepsViewIndicator =
                (StepView) rootView.findViewById(R.id.steps_indicator);
        mTextContainer =
                (RelativeLayout) rootView.findViewById(R.id.rl_text_container);
        mStepsViewIndicator.setOnDrawListener(this);
    }

    @Override
    public void ondrawIndicator() {
        if (mTextContainer != null) {
            mTextContainer.removeAllViews();
            List<Float> complectedXPosition =
                    mStepsViewIndicator.getCircleCenterPointPositionList();
            // Skips the labels until the indicator has computed its centers; each label reads the
            // center with the same index, so there must be at least as many centers as labels.
            if (mStepBeanList != null && complectedXPosition != null
                    && complectedXPosition.size() > 0) {
                for (int i = 0; i < mStepBeanList.length; i++) {
                    mTextView = new TextView(getContext());
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                    mTextView.setText(mStepBeanList[i]);
                    // An unspecified measure gives the text's natural width, which is used to
                    // center it: a center at 180 with width 41 gives x = 180 - 20 = 160 after
                    // integer halving.
                    int w = View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    mTextView.measure(w, h);
                    int measuredWidth = mTextView.getMeasuredWidth();
                    mTextView.setX(complectedXPosition.get(i) - measuredWidth / 2);
                    mTextView.setLayoutParams(
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Labels at or before the position take the completed color.
                    if (i <= mComplectingPosition) {
                        mTextView.setTextColor(mComplectedTextColor);
                    } else {
                        mTextView.setTextColor(mUnComplectedTextColor);
                    }

                    mTextContainer.addView(mTextView);
                }
            }
        }
    }

    /**
     * Stores the labels and forwards them to the indicator, which takes its step count from the
     * same array.
     */
    public StepViewLayout setStepViewTexts(String[] stepsBeanList, int position) {
        this.mStepBeanList = stepsBeanList;
        mStepsViewIndicator.setStepNum(stepsBeanList, position);
        return this;
    }

    public StepViewLayout setStepViewUnComplectedTextColor(
            int unComplectedTextColor) {
        this.mUnComplectedTextColor = unComplectedTextColor;
        return this;
    }

    public StepViewLayout setStepViewComplectedTextColor(
            int complectedTextColor) {
        this.mComplectedTextColor = complectedTextColor;
        return this;
    }


    public StepViewLayout setStepsViewIndicatorUnCompletedLineColor(
            int unCompletedLineColor) {
        mStepsViewIndicator.setUnCompletedLineColor(unCompletedLineColor);
        return this;
    }


    public StepViewLayout setStepsViewIndicatorCompletedLineColor(
            int completedLineColor) {
        mStepsViewIndicator.setCompletedLineColor(completedLineColor);
        return this;
    }


    public StepViewLayout setStepsViewIndicatorDefaultIcon(
            Drawable[] defaultIcons) {
        mStepsViewIndicator.setDefaultIcon(defaultIcons);
        return this;
    }

    public StepViewLayout setTextSize(int textSize) {
        // Zero or negative sizes are ignored; the size is in sp and applies at the next rebuild.
        if (textSize > 0) this.mTextSize = textSize;
        return this;
    }

    public void setComplectingPosition(int Position) {
        this.mComplectingPosition = Position;
    }
}
