/*
 * Shows the current account's book lists in three tabs, each an OtherBookListFragment. Each tab is
 * given its list type and the current account's user id. The pager opens on the third tab and
 * keeps every page loaded.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.cybetix.mvp.base.view.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityMyBookListBinding;
import com.pellebex.account.ui.fragment.OtherBookListFragment;
import com.pellebex.common.adapter.TabsAdapter;
import com.pellebex.common.model.auth.AccountInfoManager;

/**
 * 我的书单
 */
public class MyBookListActivity extends BaseActivity<ActivityMyBookListBinding> {

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyBookListActivity.class));
        }
    }

    @Override
    protected Class<ActivityMyBookListBinding> getBindingClass() {
        return ActivityMyBookListBinding.class;
    }

    private TabsAdapter mTabsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_book_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的书单");

        // The pager and tab layout are looked up by id here rather than through the binding.
        ViewPager mViewPager = (ViewPager) findViewById(R.id.view_pager);
        TabLayout mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager, null);
        addTabFragment2(OtherBookListFragment.TYPE_MY_BOOK_LIST, "我的书单");
        addTabFragment2(OtherBookListFragment.TYPE_MY_LIKE_BOOK, "我喜欢的书单");
        addTabFragment2(OtherBookListFragment.TYPE_ALL_LIKE_BOOK, "大家喜欢的书单");
        // Index 2 is the third tab added, "大家喜欢的书单", so the screen opens there and not on the
        // first tab.
        mViewPager.setCurrentItem(2);
        // The limit equals the tab count (3), so no page is torn down while the user swipes
        // between tabs.
        mViewPager.setOffscreenPageLimit(mTabsAdapter.getCount());
    }

    /**
     * Left empty on purpose: this screen needs no listeners.
     */
    @Override
    public void initListener() {

    }

    private void addTabFragment2(int type, CharSequence title) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        // The user id is read once per tab, when the tab is built.
        bundle.putString("USER_ID", AccountInfoManager.getInstance().getCurrentAccountUId());
        mTabsAdapter.addTab(title, OtherBookListFragment.class, bundle);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
