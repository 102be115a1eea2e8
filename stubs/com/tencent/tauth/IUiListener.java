package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK (not served by Maven Central): the outcome of a QQ request.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
