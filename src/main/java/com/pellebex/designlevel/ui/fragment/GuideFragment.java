/*
 * Shows a single guide image. getInstance stores a drawable resource id in the arguments, init
 * reads it back into resId, and initView puts it on the image view, so the code relies on init
 * running before initView.
 */
package com.pellebex.designlevel.ui.fragment;

import android.os.Bundle;

import com.cybetix.mvp.base.view.BaseFragment;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentGuideBinding;

/**
 * 引导页
 */
public class GuideFragment extends BaseFragment<FragmentGuideBinding> {

    private int resId;

    public static GuideFragment getInstance(int resId) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_RES_ID", resId);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        // getInt returns 0 when the key is absent, for example on an instance not made through
        // getInstance.
        resId = bundle.getInt("EXTRA_RES_ID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected Class<FragmentGuideBinding> getBindingClass() {
        return FragmentGuideBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.ivImage.setImageResource(resId);
    }
}
