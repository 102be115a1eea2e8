/*
 * Shows the user's albums in two tabs, both backed by MyAlbumFragment: own albums first, then
 * favourited ones. A tap on the header flips a local edit flag and announces the change on the
 * event bus. The create button opens a name-input dialog, and a non-empty name goes to
 * CreateAlbumPresenter. The presenter answers through one of three view callbacks, each of which
 * first clears the loading indicator. After a successful create, an update event is posted.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityMyAlbumBinding;
import com.pellebex.account.ui.fragment.MyAlbumFragment;
import com.pellebex.common.adapter.TabsAdapter;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.VipHintListener;
import com.pellebex.qmlikecommon.mvp.contract.CreateAlbumContract;
import com.pellebex.qmlikecommon.mvp.presenter.CreateAlbumPresenter;
import com.pellebex.qmlikecommon.ui.dialog.CreateAlbumDailog;

import java.util.List;

/**
 * 我的专辑
 */
public class MyAlbumActivity extends BaseMvpActivity<ActivityMyAlbumBinding> implements CreateAlbumContract.CreateAlbumView {

    private TabsAdapter mTabsAdapter;

    /**
     * Starts false. Each header tap flips it, and the header tip then reads the done string while
     * true and 编辑 while false.
     */
    private boolean isEdit = false;

    /**
     * A null context is ignored, so nothing starts.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyAlbumActivity.class));
        }
    }

    @Override
    protected Class<ActivityMyAlbumBinding> getBindingClass() {
        return ActivityMyAlbumBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_album;
    }

    @Override
    protected void initView() {
        super.initView();
        // Tabs appear in the order the addTabFragment calls run, so index 0 is "我的专辑" and index 1
        // is "我收藏的专辑".
        mTabsAdapter = new TabsAdapter(this, mBinding.tabLayout, mBinding.viewPager, null);
        addTabFragment(MyAlbumFragment.TYPE_MY_ALBUM, "我的专辑");
        addTabFragment(MyAlbumFragment.TYPE_MY_LIKE_ALBUM, "我收藏的专辑");
    }

    private CreateAlbumPresenter mCreateAlbumPresenter;

    @Override
    public void initListener() {
        mBinding.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = !isEdit;
                mBinding.head.setTip(isEdit ? getString(R.string.done) : "编辑");
                // The event carries only its name, not the new value of isEdit.
                EventManager.post(new Event("ZHUANJI_EDIT_STATE_NOTIFY_EVENT"));
            }
        });
        mBinding.create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateAlbumDailog dailog = new CreateAlbumDailog();
                dailog.setOnInputDownListener(new CreateAlbumDailog.OnInputDownListener() {
                    @Override
                    public void onDown(BaseDialog dialog, String result) {
                        // The dialog closes before the input is checked, so empty input just
                        // closes it and sends no request.
                        dialog.dismiss();
                        if(TextUtils.isEmpty(result)) {
                            return;
                        }
                        createAlbum(result);
                    }
                });
                dailog.show(getSupportFragmentManager());
            }
        });
    }

    /**
     * Loading is shown before the request. Each of createAlbumSuccess, createAlbumNeedVip and
     * createAlbumError dismisses it.
     */
    private void createAlbum(CharSequence content) {
        //创建专辑
        showLoading();
        // Relies on the presenter reference stored in createPresenter.
        mCreateAlbumPresenter.createAlbum(content.toString());
    }

    /**
     * Each tab gets a fresh Bundle holding its type under EXTRA_TYPE, which is passed as that
     * tab's fragment arguments.
     */
    private void addTabFragment(int type, CharSequence title) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        mTabsAdapter.addTab(title, MyAlbumFragment.class, bundle);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The assignment inside add both hands the presenter to the base class list and keeps the
        // reference that createAlbum calls.
        presenters.add(mCreateAlbumPresenter = new CreateAlbumPresenter(this));
    }

    @Override
    public void createAlbumSuccess() {
        dismissLoading();
        showSuccessToast("创建成功");
        // Posted only on success, after the toast.
        EventManager.post(new Event("UPDATE_MY_ZHUANJI_EVENT"));
    }

    @Override
    public void createAlbumNeedVip() {
        dismissLoading();
        // Reached when the presenter reports that creation needs VIP. It offers the upgrade dialog
        // instead of an error toast.
        DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "您当前所在的用户组添加功能已经达到上限，开通vip立即解锁全部权限\n", "", new VipHintListener(mActivity));
    }

    @Override
    public void createAlbumError(String error) {
        dismissLoading();
        showErrorToast(error);
    }
}
