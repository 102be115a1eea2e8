/*
 * Hosts a single level chapter fragment in flContainer and keeps it across recreation by saving
 * and restoring it under the fragment class's simple name. init either finds the fragment saved by
 * onSaveInstanceState or, on first creation, builds and adds a new one.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cybetix.mvp.base.view.BaseActivity;
import com.pellebex.levelgame.ui.fragment.LevelChapterFragment2;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityChallengeBinding;

public class ChallengeActivity extends BaseActivity<ActivityChallengeBinding> {

    private Fragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChallengeActivity.class));
    }

    @Override
    protected boolean immersionBarEnable() {
        return false;
    }

    @Override
    protected Class<ActivityChallengeBinding> getBindingClass() {
        return ActivityChallengeBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.flContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_challenge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A null state is replaced by an empty bundle, so the lookup below finds nothing and a new
        // fragment is created.
        Bundle bundle = savedInstanceState;
        if (bundle == null){
            bundle = new Bundle();
        }
        // Restores the fragment saved in onSaveInstanceState under the same key, the class's
        // simple name. Only a new fragment is added: a restored one is already in flContainer.
        fragment = getSupportFragmentManager().getFragment(bundle, LevelChapterFragment2.class.getSimpleName());
        if (fragment == null) {
            // newInstance receives 2 as its only argument.
            fragment = LevelChapterFragment2.newInstance(2);
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, fragment, LevelChapterFragment2.class.getSimpleName()).commit();
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a reference to the current fragment under the same key init reads, so the next
        // init gets this instance back instead of adding another.
        getSupportFragmentManager().putFragment(outState, LevelChapterFragment2.class.getSimpleName(), fragment);
        super.onSaveInstanceState(outState);
    }
}
