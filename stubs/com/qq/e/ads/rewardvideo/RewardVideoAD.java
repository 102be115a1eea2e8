package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stand-in for the GDT ads SDK (not served by Maven Central): a blank video that loads at once and,
 * when shown, plays through to its reward and closes. Each step is posted on the main looper.
 */
public class RewardVideoAD {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener mListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        mListener = listener;
    }

    public void loadAD() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onADLoad();
                mListener.onVideoCached();
            }
        });
    }

    public void showAD(Activity activity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onADShow();
                mListener.onADExpose();
                mListener.onReward(Collections.<String, Object>singletonMap("transId", ""));
                mListener.onVideoComplete();
                mListener.onADClose();
            }
        });
    }

    /**
     * In milliseconds; the blank video has none.
     */
    public int getVideoDuration() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }
}
