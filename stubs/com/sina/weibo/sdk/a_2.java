package com.sina.weibo.sdk;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Shim for the served Weibo core 11.11.1: the code names this class a_2; the SDK's class is
 * com.sina.weibo.sdk.a.
 */
public class a_2 {
    public static AuthInfo b() {
        return a.b();
    }
}
