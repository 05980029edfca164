package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (not served here), a billing service that is not rebuilt: payV2
 * answers unpaid, resultStatus "6001" (cancelled by the user), unless a test has set another
 * answer with setTestResultStatus. The app counts only "9000" as paid.
 */
public class PayTask {
    public static final String CANCELLED = "6001";
    private static String resultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that payV2 answers from now on. */
    public static void setTestResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * orderInfo and showPayLoading are ignored here; Alipay's payV2 runs the payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(resultStatus) ? "cancelled" : "");
        return result;
    }
}
