package com.cybetix.social.wechat;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 answers: resultStatus ("9000" paid, "6001" cancelled, "4000"
 * failed...) and result.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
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
