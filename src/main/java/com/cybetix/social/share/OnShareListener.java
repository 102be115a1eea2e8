/*
 * Callbacks for a share's outcome: success, or an error message.
 */
package com.cybetix.social.share;

/**
 * 分享监听
 */
public interface OnShareListener {

    void onShareSuccess();

    void onShareError(String msg);

}
