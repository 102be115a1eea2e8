/*
 * Displays one drawable resource as a full guide page. getInstance stores the resource id in the
 * arguments under "EXTRA_RES_ID", init reads it back into resId, and initView sets it on ivImage,
 * so init has to run before initView.
 */
package com.pellebex.qmworkshop.ui.fragment;

import android.os.Bundle;

import com.cybetix.mvp.base.view.BaseFragment;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentGuideBinding;

public class GuideFragment extends BaseFragment<FragmentGuideBinding> {

    private int resId;

    public static GuideFragment getInstance(int resId) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_RES_ID", resId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        // If the key is absent, getInt returns 0 and the image is set from resource id 0.
        resId = bundle.getInt("EXTRA_RES_ID");
    }

    @Override
    protected Class<FragmentGuideBinding> getBindingClass() {
        return FragmentGuideBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.ivImage.setImageResource(resId);
    }
}
