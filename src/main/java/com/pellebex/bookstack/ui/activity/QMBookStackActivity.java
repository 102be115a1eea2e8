/*
 * Shows a screen of three tabs, each an instance of BookStackFragment that is told which list to
 * show through an int "from" argument, hosted in a ViewPager that a TabsAdapter ties to the
 * TabLayout. initView builds the tabs and selects the second one, and initListener wires the
 * header's back button to finish the activity. The screen uses its own header from the layout
 * rather than the base activity's title bar.
 */
package com.pellebex.bookstack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cybetix.mvp.base.view.BaseActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.bookstack.R;
import com.pellebex.bookstack.databinding.ActivityQmBookstackBinding;
import com.pellebex.bookstack.ui.fragment.BookStackFragment;
import com.pellebex.common.adapter.TabsAdapter;

public class QMBookStackActivity extends BaseActivity<ActivityQmBookstackBinding> {

    private TabLayout.OnTabSelectedListener mListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Launches this screen with no extras; a null context returns quietly instead of throwing.
     */
    public static void startActivity(Context context) {
        if (context == null) return;

        context.startActivity(new Intent(context, QMBookStackActivity.class));
    }

    @Override
    protected Class<ActivityQmBookstackBinding> getBindingClass() {
        return ActivityQmBookstackBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qm_bookstack;
    }

    @Override
    protected void initView() {
        super.initView();
        TabsAdapter adapter = new TabsAdapter(mActivity, mBinding.tabLayout, mBinding.viewPager, mListener);

        // Each fragment gets its own Bundle because the "from" value is what picks its list:
        // FROM_NEW, FROM_NICE or FROM_AI, in tab order.
        Bundle bundle = new Bundle();
        bundle.putInt("from", BookStackFragment.FROM_NEW);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("from", BookStackFragment.FROM_NICE);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("from", BookStackFragment.FROM_AI);

        adapter.addTab("新书", BookStackFragment.class, bundle);
        adapter.addTab("精品好书", BookStackFragment.class, bundle2);
        adapter.addTab("AI推荐", BookStackFragment.class, bundle3);

        // This must run after the tabs are added so that index 1 exists; with the order above it
        // opens on the second tab, the FROM_NICE list.
        mBinding.viewPager.setCurrentItem(1);
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.flTitleBar;
    }

    @Override
    public void initListener() {
        // The back control lives in the layout's head view, which is why the base title bar is
        // switched off in showTitleBar.
        mBinding.head.setBackOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        ViewPager.OnPageChangeListener viewPagerChangedListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mBinding.viewPager.addOnPageChangeListener(viewPagerChangedListener);
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }
}
