/*
 * Copies three entries of a String map into fields when it is built. An absent key leaves its
 * field null, and a null map throws NullPointerException. toString joins all three values.
 */
package com.qd.onlineschool.model;

import java.util.Map;

/**
 * Reads Alipay's payV2 result map: resultStatus ("9000" means paid), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus=" + resultStatus + ", memo=" + memo + ", result=" + result;
    }
}
