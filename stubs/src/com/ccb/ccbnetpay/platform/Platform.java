package com.ccb.ccbnetpay.platform;

import android.os.Handler;
import android.os.Looper;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

import java.util.Map;

/**
 * Stand-in for the CCB pay SDK's Platform (not served here), a billing service that is not
 * rebuilt: pay() answers unpaid, onFailed("cancelled") on the main thread, unless a test has set
 * another answer with setTestAnswer, which then goes to onSuccess.
 */
public abstract class Platform {
    private static Map<String, String> testAnswer;
    private final CcbPayResultListener listener;

    Platform(CcbPayResultListener listener) {
        this.listener = listener;
    }

    /** For tests only: the map that onSuccess gets from now on; null brings back the default. */
    public static void setTestAnswer(Map<String, String> answer) {
        testAnswer = answer;
    }

    public void pay() {
        final Map<String, String> answer = testAnswer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer != null) {
                    listener.onSuccess(answer);
                } else {
                    listener.onFailed("cancelled");
                }
            }
        });
    }
}
