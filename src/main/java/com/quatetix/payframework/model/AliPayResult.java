/*
 * Parses Alipay's pay answer into its status and its result. Either constructor leaves both fields
 * null on null input, and a key that is absent leaves its field null.
 */
package com.quatetix.payframework.model;

import java.util.Map;

/**
 * Alipay's answer to an order: resultStatus ("9000" paid, "8000" being confirmed, else not paid)
 * and result, from payV2's map or from pay's text "resultStatus={..};memo={..};result={..}".
 */
public class AliPayResult {

    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public AliPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result". Parts such as
            // memo match neither test and are skipped.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    /**
     * Takes the text between "key={" and the last "}"; for example, "result={ok}" gives "ok".
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
