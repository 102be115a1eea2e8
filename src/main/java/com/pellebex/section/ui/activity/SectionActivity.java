/*
 * Hosts one SectionFragment for the section named by EXTRA_FID and EXTRA_NAME, using the name as
 * the title. init picks up a fragment reference from saved state, and initView adds a new one only
 * when none came back. onSaveInstanceState stores the fragment under its class's simple name so
 * the next init can find it. Both the publish icon and the right title text open the publish route
 * with the fid and ask for a result under REQUEST_CODE_PUBLISH. The SectionContract callbacks are
 * empty.
 */
package com.pellebex.section.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.view.BaseActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.qmlikecommon.model.dto.ThreadInfo;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ActivitySectionBinding;
import com.pellebex.section.mvp.contract.SectionContract;
import com.pellebex.section.ui.fragment.SectionFragment;

/**
 * Describe: 具体版块
 */
@Route(path = "/section/SectionActivity")
public class SectionActivity extends BaseActivity<ActivitySectionBinding> implements SectionContract.SectionView {

    /**
     * Request code passed when opening the publish route from either button.
     */
    private static final int REQUEST_CODE_PUBLISH = 0x1;
    private int mFid;
    private String mName;
    private Fragment mSectionFragment;

    /**
     * Starts the screen without asking for a result, passing the section id and name extras that
     * init reads.
     */
    public static void startActivity(Context context, int fid, String name) {
        if (context != null) {
            Intent intent = new Intent(context, SectionActivity.class);
            intent.putExtra("EXTRA_FID", fid);
            intent.putExtra("EXTRA_NAME", name);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivitySectionBinding> getBindingClass() {
        return ActivitySectionBinding.class;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // 0 when the extra is absent; it is forwarded to the fragment and the publish route as
        // EXTRA_FID.
        mFid = getIntent().getIntExtra("EXTRA_FID", 0);
        mName = getIntent().getStringExtra("EXTRA_NAME");
        if (savedInstanceState != null) {
            // The key must match the one onSaveInstanceState writes, namely the simple name of
            // SectionFragment.
            mSectionFragment = getSupportFragmentManager().getFragment(savedInstanceState, SectionFragment.class.getSimpleName());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key equals the one init reads only while the field holds a SectionFragment; the
        // field must already be set, which initView does on first creation.
        getSupportFragmentManager().putFragment(outState, mSectionFragment.getClass().getSimpleName(), mSectionFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_section;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(mName);
        setRightText(R.string.fatie);
        // A new fragment is created and added only when none was restored (a restored one is
        // already in flContainer), so its arguments are set only on first creation.
        if (mSectionFragment == null) {
            Bundle args = new Bundle();
            args.putInt("EXTRA_FID", mFid);
            args.putString("EXTRA_NAME", mName);

            mSectionFragment = new SectionFragment();
            mSectionFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, mSectionFragment)
                    .commit();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Same navigation as onRightTextClicked, so the two entry points pass identical extras and
        // the same request code.
        mBinding.icPublish.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/section/PublishInvitationActivity")
                        .withInt("EXTRA_FID", mFid)
                        .withBoolean("EXTRA_RESULT", true)
                        .navigation(mActivity, REQUEST_CODE_PUBLISH);
            }
        });
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        ARouter.getInstance().build("/section/PublishInvitationActivity")
                .withInt("EXTRA_FID", mFid)
                .withBoolean("EXTRA_RESULT", true)
                .navigation(mActivity, REQUEST_CODE_PUBLISH);

    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void getSectionInfoError(String error) {

    }

    @Override
    public void getSectionInfoSuccess(ThreadInfo threadInfo) {

    }
}
