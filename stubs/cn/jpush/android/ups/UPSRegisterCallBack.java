package cn.jpush.android.ups;

/**
 * Stand-in for JPush (not served by Maven Central): hears the answer to registerToken.
 */
public interface UPSRegisterCallBack {
    void onResult(TokenResult result);
}
