/*
 * Shows the user's own posts in two tabs, posts published and replies, both backed by
 * MyPostFragment. initView looks up the pager and tab strip and builds a TabsAdapter over them.
 * Each tab is then added with its own Bundle carrying a type code under "KEY_TYPE". The base class
 * shows a title bar, which holds the heading set in initView.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.cybetix.mvp.base.view.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityMyDynamicBinding;
import com.pellebex.account.ui.fragment.MyPostFragment;
import com.pellebex.common.adapter.TabsAdapter;

public class MyDynamicActivity extends BaseActivity<ActivityMyDynamicBinding> {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabsAdapter mTabsAdapter;


    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyDynamicActivity.class));
        }
    }

    @Override
    protected Class<ActivityMyDynamicBinding> getBindingClass() {
        return ActivityMyDynamicBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的动态");
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabsAdapter = new TabsAdapter(this, mTabLayout, mViewPager,null);
        addTabFragment(MyPostFragment.TYPE_MY_FB, "我发布的");
        addTabFragment(MyPostFragment.TYPE_MY_HF, "我回复的");
    }

    /**
     * A fresh Bundle for each call keeps the two tabs' type codes separate.
     */
    private void addTabFragment(int type, CharSequence name) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        mTabsAdapter.addTab(name, MyPostFragment.class, bundle);
    }

    @Override
    public void initListener() {
    }

    @Override
    protected boolean showTitleBar() {
        // Returning true asks the base class for its title bar, where setTitleText puts the
        // heading.
        return true;
    }
}
