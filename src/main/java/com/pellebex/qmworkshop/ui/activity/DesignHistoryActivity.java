/*
 * Screen that inflates activity_design_history through ActivityDesignHistoryBinding and registers
 * no presenters, so it fetches no data itself and only shows what the layout holds.
 */
package com.pellebex.qmworkshop.ui.activity;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityDesignHistoryBinding;

import java.util.List;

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
