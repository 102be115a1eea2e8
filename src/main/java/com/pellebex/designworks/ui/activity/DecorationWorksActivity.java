/*
 * Hosts a pager of work-list fragments behind a tab strip; only one page, the user's own works, is
 * added, and the tab layout is hidden. Fragments and titles sit in two parallel lists that the
 * pager adapter and TabLayoutMediator read by position. The mediator is attached after the adapter
 * has its pages and detached in onDestroy.
 */
package com.pellebex.designworks.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.view.BaseActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.ActivityDecorationWorksBinding;
import com.pellebex.designworks.ui.fragment.DecorationWorksFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/designWorks/DecorationWorksActivity")
public class DecorationWorksActivity extends BaseActivity<ActivityDecorationWorksBinding> {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private PagerAdapter2 mAdapter;
    private TabLayoutMediator mMediator;
    /**
     * Start page index from the POSITION extra, defaulting to 0. With a single page, only 0 names
     * an existing page.
     */
    private int mPosition;

    public static void start(Context context) {
        Intent intent = new Intent(context, DecorationWorksActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.ivBack;
    }

    @Override
    protected Class<ActivityDecorationWorksBinding> getBindingClass() {
        return ActivityDecorationWorksBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decoration_works;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPosition = getIntent().getIntExtra("POSITION", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        mFragments.add(DecorationWorksFragment.newInstance(DecorationWorksFragment.FROM_MY_WORK));
        mTitles.add("我的");
        // The tab strip is hidden because there is just one page to switch to.
        mBinding.tabLayout.setVisibility(View.GONE);

        mAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mAdapter);
        mAdapter.setPages(mFragments, mTitles);
        // Each tab takes its title from mTitles at the same index as its fragment, so both lists
        // must stay the same length.
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(mTitles.get(position));
            }
        });
        mMediator.attach();
        // Set after attach so that the selected page and the selected tab match.
        mBinding.viewPager.setCurrentItem(mPosition);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.ivShare.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the activity is destroyed before initView created
        // the mediator.
        if (mMediator != null) {
            mMediator.detach();
        }
        super.onDestroy();
    }
}
