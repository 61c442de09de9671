package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.Map;

/**
 * Stand-in for the geetol SDK's PayResult (not served): the pay SDK's result map, of which the app
 * reads resultStatus.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> result) {
        resultStatus = result.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "}";
    }
}
