/*
 * Lists the posts a given user has liked and lets the viewer follow or unfollow the author of each
 * post. The like list is fetched through DigInvitationPresenter every time the fragment resumes,
 * so it reloads after returning from a post. Follow and unfollow taps show a loading indicator and
 * go through FollowPresenter. On success, the attention flag is flipped on every row by that same
 * user, and the list is redrawn. Every success and error callback dismisses the loading indicator.
 * Tapping a row opens the post detail screen through an ARouter path, passing the post's tid, fid
 * and type name.
 */
package com.pellebex.account.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentDianZanBinding;
import com.pellebex.account.model.dto.DianZanTieZi;
import com.pellebex.account.mvp.contract.DigInvitationContract;
import com.pellebex.account.mvp.presenter.DigInvitationPresenter;
import com.pellebex.account.ui.activity.UserInfoMainActivity;
import com.pellebex.account.ui.adapter.DigAdapter;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;

import java.util.List;

public class DianZanFragment extends BaseMvpFragment<FragmentDianZanBinding> implements FollowContract.FollowView, DigInvitationContract.DigInvitationView {
    private String uid;
    private DigInvitationPresenter mDigInvitationPresenter;
    private DigAdapter mAdapter;
    private FollowPresenter mFollowPresenter;

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        // An arguments bundle must be supplied; without one this call throws a
        // NullPointerException.
        uid = arguments.getString("uid");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        presenterList.add(this.mDigInvitationPresenter = new DigInvitationPresenter(this));
        presenterList.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dian_zan;
    }

    @Override
    protected Class<FragmentDianZanBinding> getBindingClass() {
        return FragmentDianZanBinding.class;
    }

    @Override
    protected void initView() {
        mAdapter = new DigAdapter(mContext, this);
        mBinding.pageListLayout.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<DianZanTieZi.DataBean>() {
            @Override
            public void onItemClicked(List<DianZanTieZi.DataBean> items, int position) {
                DianZanTieZi.DataBean dataBean = items.get(position);
                // tid and fid come from the bean and are converted with NumberUtils.toInt before
                // they are passed as int extras.
                ARouter.getInstance().build("/invitation/PostDetailActivity")
                        .withInt("EXTRA_TID", NumberUtils.toInt(dataBean.getTid()))
                        .withInt("EXTRA_FID", NumberUtils.toInt(dataBean.getFid()))
                        .withString("EXTRA_TAG", dataBean.getType_name())
                        .navigation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, not only on the first load.
        mDigInvitationPresenter.getDigInvitation(uid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the follow presenter is detached here.
        if (mFollowPresenter != null) {
            mFollowPresenter.detachView();
        }
    }

    @Override
    protected void initListener() {
        mAdapter.setUserListener(new FollowUserListener<DianZanTieZi.DataBean>() {

            @Override
            public void onFollow(DianZanTieZi.DataBean follow) {
                showLoading();
                mFollowPresenter.followUser(follow);
            }

            @Override
            public void onUnFollow(DianZanTieZi.DataBean follow) {
                showLoading();
                mFollowPresenter.unFollowUser(follow);
            }

            @Override
            public void onUserAvatarClicked(DianZanTieZi.DataBean userInfo) {
                UserInfoMainActivity.startActivity(mContext, userInfo.getUserId());
            }

        });
    }

    /**
     * Every row whose userId matches is toggled, because one user can author several liked posts.
     * A flag of "1" becomes "0", and any other value becomes "1".
     */
    private void refreshData(DianZanTieZi.DataBean data) {
        for (int i = 0; i < mAdapter.getItems().size(); i++) {
            DianZanTieZi.DataBean item = mAdapter.getItems().get(i);
            if (TextUtils.equals(item.getUserId(), data.getUserId())) {
                item.setAttention(TextUtils.equals(item.getAttention(), "1") ? "0" : "1");
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void followSuccess(IFollow follow) {
        dismissLoading();
        showSuccessToast(R.string.follow_success_tip);
        // The cast assumes the returned IFollow is a DianZanTieZi.DataBean, the type this fragment
        // passes to followUser and unFollowUser. notifyDataSetChanged then redraws all rows, even
        // after the per-row updates.
        refreshData((DianZanTieZi.DataBean) follow);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void followError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        dismissLoading();
        showSuccessToast(R.string.unfollow_success_tip);
        refreshData((DianZanTieZi.DataBean) follow);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void unFollowError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void getDigInvitationSuccess(DianZanTieZi digInvitation) {
        dismissLoading();
        // After each load, the list is scrolled back to the top.
        mAdapter.setData(digInvitation.getData(), true);
        mBinding.pageListLayout.getRecyclerView().scrollToPosition(0);
    }

    @Override
    public void getDigInvitationError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }
}
