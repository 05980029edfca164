package com.example.jxky.myapplication.Util;

import java.util.Map;

/** The result map of a payment: its "resultStatus" ("9000" is paid) and "result" entries. */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A missing key leaves its field null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
