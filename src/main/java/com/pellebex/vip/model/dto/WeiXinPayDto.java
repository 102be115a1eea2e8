/*
 * Carries the payment fields as Strings with getters only; the field names keep their underscore
 * form, for example prepay_id and nonce_str, and timestamp is a String too, not a number.
 */
package com.pellebex.vip.model.dto;

/**
 * Description:微信支付dto, the server's unified order answer copied into the pay request.
 */
public class WeiXinPayDto {
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String prepay_id;
    private String sign;
    private String timestamp;
    private String trade_type;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTrade_type() {
        return trade_type;
    }
}
