package cn.jpush.android.ups;

/**
 * Stand-in for JPush (not served by Maven Central): the answer to a token request.
 */
public class TokenResult {

    private final int mReturnCode;

    TokenResult(int returnCode) {
        mReturnCode = returnCode;
    }

    public int getReturnCode() {
        return mReturnCode;
    }

    @Override
    public String toString() {
        return "TokenResult{returnCode=" + mReturnCode + "}";
    }
}
