package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served by the
 * registry; a payment service that is not rebuilt). Alipay is not on this host: every order answers
 * resultStatus 6001 (not paid, the user left), as payV2's map {resultStatus, result, memo} or as
 * pay's text "resultStatus={..};memo={..};result={..}". Only a test may make it answer another
 * status (e.g. 9000, paid) through answerForTest.
 */
public class PayTask {

    private static final String NOT_PAID = "6001";
    private static volatile String testStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status every later order answers (null: not paid again). */
    public static void answerForTest(String resultStatus) {
        testStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status());
        result.put("result", "");
        result.put("memo", memo());
        return result;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + status() + "};memo={" + memo() + "};result={}";
    }

    private static String status() {
        String status = testStatus;
        return status != null ? status : NOT_PAID;
    }

    private static String memo() {
        return testStatus != null ? "" : "Alipay is not available";
    }
}
