package com.qq.e.comm.util;

/**
 * Stand-in for the GDT ads SDK (not served by Maven Central): why no ad came. The stand-in itself
 * never fails.
 */
public class AdError {

    private final int mErrorCode;
    private final String mErrorMsg;

    public AdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
