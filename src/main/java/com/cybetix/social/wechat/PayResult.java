package com.cybetix.social.wechat;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 answers: resultStatus ("9000" paid, "6001" cancelled, "4000"
 * failed...) and result; a refusal leaves result empty and gives its reason in memo, which the
 * pay callback shows.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = TextUtils.isEmpty(rawResult.get("result")) ? rawResult.get("memo") : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
