/*
 * Reports a payment's outcome: success with its platform, a failure message, or cancellation.
 */
package com.cybetix.social.pay;

import com.cybetix.social.Platform;

public interface PayCallback {

    void onPaySuccess(Platform pay);

    void onPayFailure(String msg);

    void onCancel();
}
