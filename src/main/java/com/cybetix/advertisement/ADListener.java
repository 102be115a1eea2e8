/*
 * Base listener for native express ads. It writes each ad callback to the log under the tag
 * AD_DEMO and takes no other action. The class is abstract but declares no abstract methods, so a
 * subclass overrides only the events it needs to handle. The other callbacks keep their logging.
 */
package com.cybetix.advertisement;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public abstract class ADListener implements NativeExpressAD.NativeExpressADListener {
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i("AD_DEMO", "onADLoaded" + adList);
    }
    @Override
    public void onNoAD(AdError error) {
        // Logs the error code and message together, so a failed load can be told apart from the
        // other events in the log.
        Log.i("AD_DEMO", String.format("onNoAD(%s,%s)", error.getErrorCode(), error.getErrorMsg()));
    }
    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onRenderFail()" + adView);
    }
    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onRenderSuccess()" + adView);
    }
    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onADExposure()" + adView);
    }
    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onADClicked()" + adView);
    }
    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onADClosed()" + adView);
    }
    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i("AD_DEMO", "onADLeftApplication()" + adView);
    }
}
