/*
 * Receives exactly one login outcome: success with platform data, cancel, or failure.
 */
package com.cybetix.social.auth;

import com.cybetix.social.Platform;

/**
 * 鉴权用户信息获取
 */

public interface OnLoginListener {

    void onLoginSuccess(Platform platform, ISocialInfo socialInfo);

    void onLoginCancel();

    void onLoginFailure(String error);
}
