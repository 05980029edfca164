package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for UnionPay's pay screen (not served here), a billing service that is not rebuilt:
 * it closes at once and answers unpaid, "pay_result" = "cancel", unless a test has set another
 * answer ("success" or "fail") with setTestAnswer.
 */
public class PayActivity extends Activity {
    private static String answer = "cancel";

    /** For tests only: the "pay_result" that the screen answers from now on. */
    public static void setTestAnswer(String payResult) {
        answer = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", answer));
        finish();
    }
}
