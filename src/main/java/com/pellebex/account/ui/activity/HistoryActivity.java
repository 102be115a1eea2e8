/*
 * Hosts two tabs of browsing history, posts and URLs, each a fragment that TabsAdapter attaches to
 * the layout's tab bar and pager. The screen has no presenter. Clearing history only broadcasts a
 * "CLEAR_HISTORY" event through EventManager after the user confirms a dialog, and whatever
 * receives that event does the work.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityHistoryBinding;
import com.pellebex.account.ui.fragment.HistoryPostFragment;
import com.pellebex.account.ui.fragment.HistoryUrlFragment;
import com.pellebex.common.adapter.TabsAdapter;
import com.pellebex.common.dialog.HintDialog;

import java.util.List;

public class HistoryActivity extends BaseMvpActivity<ActivityHistoryBinding> {

    private TabsAdapter mAdapter;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, HistoryActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {

    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.rlTitleBar;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // The tab adapter is built in init, and all three tab listener callbacks are empty, so tab
        // changes need no handling here.
        mAdapter = new TabsAdapter(mActivity, mBinding.tabLayout, mBinding.viewPager, new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The order of addTab calls fixes pager positions: 0 is posts and 1 is URLs. Position 0 is
        // shown first.
        mAdapter.addTab("帖子", HistoryPostFragment.class, null);
        mAdapter.addTab("网址", HistoryUrlFragment.class, null);
        mBinding.viewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        mBinding.head.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. The confirm listener is attached right after
                // show, before the user can respond.
                final HintDialog dialog = new HintDialog();
                dialog.setTitle("是否清空历史记录？");
                dialog.show(getSupportFragmentManager());
                dialog.setOnHintListener(new HintDialog.OnHintListener() {
                    @Override
                    public void onConfirm() {
                        mBinding.viewPager.getCurrentItem();
                        // A single event is posted with no tab information, whichever tab is
                        // showing.
                        EventManager.post(new Event("CLEAR_HISTORY"));
                    }
                });
            }
        });

    }

    @Override
    protected Class<ActivityHistoryBinding> getBindingClass() {
        return ActivityHistoryBinding.class;
    }
}
