/*
 * Hosts a single MessageFragment inside flContainer and keeps the same fragment instance when the
 * activity is recreated. Both onSaveInstanceState overloads store the current fragment in the
 * saved bundle, keyed by MessageFragment's simple name. init reads the fragment back from that
 * key, then tries a tag lookup under the same name. It creates and adds a new instance only when
 * neither lookup finds one.
 */
package com.pellebex.mudulemessage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cybetix.mvp.base.view.BaseActivity;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ActivityMessageBinding;
import com.pellebex.mudulemessage.ui.fragment.MessageFragment;

public class MessageActivity extends BaseActivity<ActivityMessageBinding> {
    /**
     * Set only in init. The same simple-name string is the bundle key and the transaction tag, so
     * saving, restoring and tag lookup all depend on it staying in step.
     */
    private Fragment mFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityMessageBinding> getBindingClass() {
        return ActivityMessageBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written before init has assigned the fragment, so a save at that point leaves
        // the key absent and a later restore falls through to the tag lookup.
        if (null != mFragment) {
            getSupportFragmentManager().putFragment(outState, MessageFragment.class.getSimpleName(), mFragment);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @Nullable PersistableBundle outPersistentState) {
        // Does the same saving as the one-argument overload, so the fragment is recorded whichever
        // variant the framework calls.
        super.onSaveInstanceState(outState, outPersistentState);
        if (null != mFragment) {
            getSupportFragmentManager().putFragment(outState, MessageFragment.class.getSimpleName(), mFragment);
        }
    }

    @Override
    protected void init(@Nullable Bundle bundle) {
        super.init(bundle);
        // bundle is non-null only on recreation; a fresh launch skips both lookups and creates a
        // new fragment.
        if (null != bundle) {
            mFragment = getSupportFragmentManager().getFragment(bundle, MessageFragment.class.getSimpleName());
            if (null == mFragment) {
                // Used when the bundle held no saved reference; the fragment manager may still
                // hold the instance added earlier under this tag.
                mFragment = getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getSimpleName());
            }
        }
        mFragment = null == mFragment ? MessageFragment.newInstance() : mFragment;
        // A restored fragment is normally already attached and is not added twice. A new one is
        // added under the same tag that the fallback lookup searches for.
        if (!mFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer,mFragment,MessageFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }
}
