/*
 * Shows the design works gallery by putting one DesignWorkFragment into flContainer under a title
 * bar. init looks the fragment up in the saved state, and onSaveInstanceState stores it under the
 * same key, the fragment's simple class name. initView adds a new fragment only when init found
 * none, so a recreated activity keeps its restored fragment instead of stacking a second one.
 */
package com.pellebex.designlevel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cybetix.mvp.base.view.BaseActivity;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ActivityDesignWorkBinding;
import com.pellebex.designlevel.ui.fragment.DesignWorkFragment;

/**
 * Screen that holds the design works gallery (DesignWorkFragment with its category tabs).
 */
public class DesignWorkActivity extends BaseActivity<ActivityDesignWorkBinding> {

    private Fragment mDesignWorkFragment;

    /**
     * Needs only a Context and passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DesignWorkActivity.class));
    }

    @Override
    protected Class<ActivityDesignWorkBinding> getBindingClass() {
        return ActivityDesignWorkBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design_work;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Same restore as TemplateActivity: an empty bundle finds nothing, so initView makes one.
        Bundle bundle = savedInstanceState == null ? new Bundle() : savedInstanceState;
        // On a first start the empty bundle holds no key, so this gives null. The key must match
        // the one used in onSaveInstanceState.
        mDesignWorkFragment = getSupportFragmentManager().getFragment(bundle, DesignWorkFragment.class.getSimpleName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing the reference lets init find the same fragment instance after recreation.
        getSupportFragmentManager().putFragment(outState, DesignWorkFragment.class.getSimpleName(), mDesignWorkFragment);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("作品");
        // Skipping the add when the fragment was restored prevents two copies in the container.
        if (mDesignWorkFragment == null) {
            mDesignWorkFragment = DesignWorkFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(mBinding.flContainer.getId(), mDesignWorkFragment)
                    .commit();
        }
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
