/*
 * Shows a refund's progress as a step bar. reachedStep maps the status string to the index of the
 * last step reached. That index decides which step icons are marked, where the bar's completed
 * part ends and which label appears below it. doBusiness reads refundStatus, so it relies on
 * initParms having read the extra first.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.View.StepView.StepViewLayout;

/**
 * 退款进度: the steps of a refund (started, shop handling, paid back) with those reached marked,
 * after the "refund_status" extra: "0" or none started, "2" shop handling, "1" paid back, "3"
 * revoked (only the start reached).
 */
public class InitiateProgressActivity extends MyBaseAcitivity {

    private String refundStatus;

    @Override
    public void initParms(Bundle parms) {
        refundStatus = getIntent().getStringExtra("refund_status");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_initiate_progress;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText("退款进度");
        findViewById(R.id.tv_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The step labels come from a resource array that is later indexed by reached, so the
        // array needs at least three entries for status "1".
        String[] steps = getResources().getStringArray(R.array.refund_steps);
        int reached = reachedStep(refundStatus);
        Drawable[] icons = new Drawable[steps.length];
        // Example: status "2" gives reached 1, so steps 0 and 1 get record_icon_jindu and step 2
        // gets recl_two.
        for (int i = 0; i < steps.length; i++) {
            icons[i] = ContextCompat.getDrawable(this, i <= reached ? R.drawable.record_icon_jindu : R.drawable.recl_two);
        }
        StepViewLayout stepView = findViewById(R.id.step_refund);
        // The completed position and setStepViewTexts both take reached, so the coloured part of
        // the bar and the marked icons end at the same step.
        stepView.setComplectingPosition(reached);
        stepView.setStepViewTexts(steps, reached)
                .setTextSize(14)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.completed))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.uncompleted))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.completed))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.uncompleted))
                .setStepsViewIndicatorDefaultIcon(icons);
        ((TextView) findViewById(R.id.tv_refund_step)).setText("3".equals(refundStatus) ? "退款已撤销" : steps[reached]);
    }

    /** Index of the last step reached for a refund status. */
    static int reachedStep(String refundStatus) {
        // Null, "0", the revoked "3" and any unknown code all fall through to 0, so a revoked
        // refund marks only the first step. The label line tells "3" apart by testing the status
        // itself.
        if ("1".equals(refundStatus)) {
            return 2;
        } else if ("2".equals(refundStatus)) {
            return 1;
        }
        return 0;
    }
}
