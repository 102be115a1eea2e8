package com.pellebex.common.constant;

/**
 * Payment methods. The int is what PayDialog reports (1 Alipay, 2 WeChat Pay); the string is the
 * paytype sent to the server.
 */
public enum PayType {
    ALIPAY(1, "alipay"),
    WXPAY(2, "weixin");

    private final int mIntValue;
    private final String mStrValue;

    PayType(int intValue, String strValue) {
        mIntValue = intValue;
        mStrValue = strValue;
    }

    public int getIntValue() {
        return mIntValue;
    }

    public String getStrValue() {
        return mStrValue;
    }
}
