/*
 * Loads a reward video ad for the ID passed in the intent and shows it as soon as it loads. When
 * the video completes or the ad is closed, the activity finishes with RESULT_OK. Callers start it
 * through a startForResult helper, so the outcome reaches their onActivityResult under their
 * request code. initView builds and loads the ad from the ID read in init. A load error finishes
 * the activity without calling setResult, so the caller gets the default canceled result.
 */
package com.cybetix.advertisement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybetix.advertisement.databinding.ActivityVideoAdBinding;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.mvp.base.view.BaseActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * <p>
 * description：展示激励视频广告的Activity
 */
@Route(path = "/advertisement/VideoAdActivity")
public class VideoAdActivity extends BaseActivity<ActivityVideoAdBinding> {
    /**
     * Overwritten in init by the EXTRA_AD_ID extra, which is null if the caller did not put one in
     * the intent.
     */
    private String mAdId = " 1";
    /**
     * Kept in a field because the listener callbacks reach back to it to show the ad and to read
     * its duration and ECPM level.
     */
    private RewardVideoAD mRewardVideoAD;

    /**
     * The result comes back to this activity's onActivityResult with the given requestCode.
     */
    public static void startForResult(Activity activity, String adId, int requestCode) {
        Intent intent = new Intent(activity, VideoAdActivity.class);
        intent.putExtra("EXTRA_AD_ID", adId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: the result goes to the fragment's onActivityResult rather than to its host
     * activity's.
     */
    public static void startForResult(Fragment fragment, String adId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), VideoAdActivity.class);
        intent.putExtra("EXTRA_AD_ID", adId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Class<ActivityVideoAdBinding> getBindingClass() {
        return ActivityVideoAdBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_ad;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // initAdManager passes mAdId to the ad constructor, so the ad it loads is whatever this
        // line stored.
        mAdId = getIntent().getStringExtra("EXTRA_AD_ID");
    }

    @Override
    protected void initView() {
        super.initView();
        initAdManager();
    }

    private void initAdManager() {
        mRewardVideoAD = new RewardVideoAD(this, mAdId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Shows the ad right after loading, without waiting for onVideoCached.
                mRewardVideoAD.showAD(VideoAdActivity.this);
                QLog.e("ExpressRewardVideoAD  onAdLoaded: " + "VideoDuration "
                        + mRewardVideoAD.getVideoDuration() + ", " + "ECPMLevel "
                        + mRewardVideoAD.getECPMLevel());
                showSuccessToast("广告拉取成功");
            }

            @Override
            public void onVideoCached() {
                QLog.e("ExpressRewardVideoAD  onVideoCached: ");
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                QLog.e("ExpressRewardVideoAD   onReward " + map.get("transId"));
            }

            @Override
            public void onADClick() {
                QLog.e("onClick: ");
            }

            @Override
            public void onVideoComplete() {
                QLog.e("ExpressRewardVideoAD   onVideoComplete: ");
                // Completion and close both report RESULT_OK, so the caller cannot tell which one
                // ended the ad from the result code.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onADClose() {
                QLog.e("ExpressRewardVideoAD   onClose: ");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(AdError adError) {
                // No setResult here, so the caller receives the default canceled result.
                finish();
                QLog.e("ExpressRewardVideoAD   onError: code = " + adError.getErrorCode() + " msg = " + adError.getErrorMsg());
            }
        }, false);
        // Starts the request; its outcome arrives later through the listener built above.
        mRewardVideoAD.loadAD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
