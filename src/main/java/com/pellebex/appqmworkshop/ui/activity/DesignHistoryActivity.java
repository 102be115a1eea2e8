/*
 * A screen with no presenters that only gives the base MVP activity its view-binding class and
 * layout resource, so everything it shows comes from that layout and binding.
 */
package com.pellebex.appqmworkshop.ui.activity;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.pellebex.appqmworkshop.R;
import com.pellebex.designlevel.databinding.ActivityDesignHistoryBinding;

import java.util.List;

/**
 * 创作历史
 */
public class DesignHistoryActivity extends BaseMvpActivity<ActivityDesignHistoryBinding> {

    @Override
    protected Class<ActivityDesignHistoryBinding> getBindingClass() {
        return ActivityDesignHistoryBinding.class;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design_history;
    }
}
