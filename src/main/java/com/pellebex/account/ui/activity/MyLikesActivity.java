/*
 * Hosts three tabs of MyLikesFragment in a ViewPager, one tab per liked-content type, and controls
 * a shared edit mode for them. The right-hand text flips isEdit and swaps its own label. It then
 * broadcasts the new state through EventManager rather than calling the fragments directly.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybetix.mvp.base.view.BaseActivity;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityMyLikesBinding;
import com.pellebex.account.ui.fragment.MyLikesFragment;
import com.pellebex.common.adapter.TabsAdapter;

/**
 * @功能描述：我的喜欢
 */
public class MyLikesActivity extends BaseActivity<ActivityMyLikesBinding> {
    private TabsAdapter mTabsAdapter;
    /**
     * Edit state is held only by this activity. It starts off, matching the initial right-text
     * label.
     */
    private boolean isEdit = false;

    public static void startActivity(Context context) {
        if (null != context) {
            context.startActivity(new Intent(context, MyLikesActivity.class));
        }
    }

    @Override
    protected Class<ActivityMyLikesBinding> getBindingClass() {
        return ActivityMyLikesBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_likes;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的喜欢");
        setRightText("编辑");
        mTabsAdapter = new TabsAdapter(this, mBinding.tabLayout, mBinding.viewPager, null);
        // Tab position and KEY_TYPE match: 0 shopping, 1 recipes, 2 pictures.
        addTabFragment(MyLikesFragment.TYPE_SHOPPING, "购物");
        addTabFragment(MyLikesFragment.TYPE_CAI_PU, "菜谱");
        addTabFragment(MyLikesFragment.TYPE_PICTURE, "美图");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightTextClicked(View view) {
        super.onRightTextClicked(view);
        // After each toggle, the new boolean is posted under MY_LIKE_EDIT_STATE_NOTIFY_EVENT, and
        // the label shows the action that the next click will take.
        isEdit = !isEdit;
        if (isEdit) {
            setRightText(R.string.done);
        } else {
            setRightText("编辑");
        }
        EventManager.post(new Event("MY_LIKE_EDIT_STATE_NOTIFY_EVENT", isEdit));
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * A fresh Bundle is created for each tab, and tabs appear in the order this method is called.
     */
    private void addTabFragment(int type, CharSequence title) {
        Bundle bundle1 = new Bundle();
        // Each MyLikesFragment gets its tab's type through KEY_TYPE.
        bundle1.putInt(MyLikesFragment.KEY_TYPE, type);
        mTabsAdapter.addTab(title, MyLikesFragment.class, bundle1);
    }
}
