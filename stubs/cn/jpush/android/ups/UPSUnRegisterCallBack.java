package cn.jpush.android.ups;

/**
 * Stand-in for JPush (not served by Maven Central): hears the answer to unRegisterToken.
 */
public interface UPSUnRegisterCallBack {
    void onResult(TokenResult result);
}
