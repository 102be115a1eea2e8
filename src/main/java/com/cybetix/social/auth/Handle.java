/*
 * Carries a result back into SocialLoginManager through fluent setters that return this, so calls
 * can be chained. handleSina reads the request code, result code and intent, handleQQ reads only
 * the intent, and handleWeChat reads errCode and code.
 */
package com.cybetix.social.auth;

import android.content.Intent;

public class Handle {

    private int requestCode;
    private int resultCode;
    private String code;
    private Intent intent;
    /**
     * It defaults to 0 if setErrCode is never called, and handleWeChat treats 0 as success.
     */
    private int errCode;

    public int getRequestCode() {
        return requestCode;
    }

    public Handle setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getCode() {
        return code;
    }

    public Handle setCode(String code) {
        this.code = code;
        return this;
    }

    public Handle setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    public Handle setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public int getErrCode() {
        return errCode;
    }

    public Handle setErrCode(int code) {
        errCode = code;
        return this;
    }
}
