/*
 * Hosts three tabbed fragments for a user, opening on a chosen tab: BookCaseRankFragment,
 * MyFriendFragment and BookcaseLikeFragment. The starters put the tab index, and optionally a uid,
 * into the intent. init reads them, and initView passes the uid to every fragment in one shared
 * Bundle, then selects the tab.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.mvp.base.view.BaseActivity;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityShujiaRankBinding;
import com.pellebex.account.ui.fragment.BookCaseRankFragment;
import com.pellebex.account.ui.fragment.BookcaseLikeFragment;
import com.pellebex.account.ui.fragment.MyFriendFragment;
import com.pellebex.common.adapter.TabsAdapter;

public class ShuJiaRankActivity extends BaseActivity<ActivityShujiaRankBinding> {

    private static final String EXTRA_POSITION = "EXTRA_POSITION";
    private static final String EXTRA_UID = "EXTRA_UID";
    private TabsAdapter mAdapter;
    private String mUid;
    private int mPosition;

    /**
     * This starter sets no uid extra, so mUid becomes null and each fragment receives a null "uid"
     * argument.
     */
    public static void startActivity(Context context, int position) {
        if (context != null) {
            Intent intent = new Intent(context, ShuJiaRankActivity.class);
            intent.putExtra(EXTRA_POSITION, position);
            context.startActivity(intent);
        }
    }

    public static void startActivity(Context context, String uid, int position) {
        if (context != null) {
            Intent intent = new Intent(context, ShuJiaRankActivity.class);
            intent.putExtra(EXTRA_POSITION, position);
            intent.putExtra(EXTRA_UID, uid);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityShujiaRankBinding> getBindingClass() {
        return ActivityShujiaRankBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shujia_rank;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mUid = getIntent().getStringExtra(EXTRA_UID);
        // Defaults to 0, the first tab, when no position extra was set.
        mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // One Bundle instance goes to all three tabs, so every fragment gets the same uid.
        Bundle arg = new Bundle();
        arg.putString("uid", mUid);
        QLog.e("TAG","uid*****" +mUid);
        mAdapter = new TabsAdapter(this, mBinding.tabLayout, mBinding.viewPager, null);
        // The order tabs are added in sets the indices callers pass as position: 0
        // BookCaseRankFragment, 1 MyFriendFragment, 2 BookcaseLikeFragment.
        mAdapter.addTab("书架排名", BookCaseRankFragment.class, arg);
        mAdapter.addTab("我的朋友", MyFriendFragment.class, arg);
        mAdapter.addTab("我喜欢的", BookcaseLikeFragment.class, arg);
        // Runs after all tabs are added, so an index from 0 to 2 refers to an existing page.
        mBinding.viewPager.setCurrentItem(mPosition);
    }


    @Override
    public void initListener() {

    }


}
