/*
 * Hosts one DecorationWorksFragment under a title bar, set up for the official source with a fixed
 * category. The fragment is written into the saved state in onSaveInstanceState and looked up
 * again in init. initView then creates and adds a new one only when none was restored, so no
 * second copy is stacked in the container after recreation.
 */
package com.pellebex.designlevel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cybetix.mvp.base.view.BaseActivity;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ActivityTemplateBinding;
import com.pellebex.designworks.ui.fragment.DecorationWorksFragment;

public class TemplateActivity extends BaseActivity<ActivityTemplateBinding> {

    private DecorationWorksFragment mDecorationWorksFragment;

    @Override
    protected Class<ActivityTemplateBinding> getBindingClass() {
        return ActivityTemplateBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template;
    }

    /**
     * Starts without extras; the fragment's arguments are fixed in initView instead.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TemplateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // With no saved state an empty bundle is searched, so the lookup finds nothing and the
        // field stays null.
        Bundle bundle = savedInstanceState == null ? new Bundle() : savedInstanceState;
        Fragment fragment = getSupportFragmentManager().getFragment(bundle, DecorationWorksFragment.class.getSimpleName());
        // The instanceof check also rejects a null result.
        if (fragment instanceof DecorationWorksFragment) {
            mDecorationWorksFragment = (DecorationWorksFragment) fragment;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the fragment under its class simple name, the same key that init reads back.
        getSupportFragmentManager().putFragment(outState, DecorationWorksFragment.class.getSimpleName(), mDecorationWorksFragment);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("卡片手帐");

        // Only a new fragment gets arguments and is added; a restored one keeps its own and is
        // already in flContainer. Here EXTRA_CID is fixed to "9" and EXTRA_FROM to FROM_OFFICIAL.
        if (mDecorationWorksFragment == null) {
            mDecorationWorksFragment = new DecorationWorksFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_CID", "9");
            bundle.putInt("EXTRA_FROM", DecorationWorksFragment.FROM_OFFICIAL);
            mDecorationWorksFragment.setArguments(bundle);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(mBinding.flContainer.getId(), mDecorationWorksFragment)
                    .commit();
        }
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
