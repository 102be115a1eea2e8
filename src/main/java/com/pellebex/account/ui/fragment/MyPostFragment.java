/*
 * Lists the user's own topics or replies, chosen by the KEY_TYPE argument: 1 means published
 * topics and any other value means replies. Both loading and deleting go through
 * DeleteDynamicPresenter. A delete sends the type with fid, pid and tid, and a successful delete
 * reloads page 1 through initData. Follow and unfollow go through a separate FollowPresenter, and
 * both success callbacks toggle the attention flag of every listed post by the same author. Item
 * taps either toggle selection or open the post detail screen, depending on the adapter state.
 */
package com.pellebex.account.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentMyInvitationBinding;
import com.pellebex.account.mvp.contract.DeleteDynamicContract;
import com.pellebex.account.mvp.presenter.DeleteDynamicPresenter;
import com.pellebex.common.dialog.UnZipDialog;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.qmlikecommon.model.dto.Tiezi;
import com.pellebex.qmlikecommon.ui.adapter.PostAdapter;

import java.util.List;

public class MyPostFragment extends BaseMvpFragment<FragmentMyInvitationBinding> implements FollowContract.FollowView, DeleteDynamicContract.DeleteDynamicView {
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * 我的发表
     */
    public static final int TYPE_MY_FB = 1;
    /**
     * 我的回复
     */
    public static final int TYPE_MY_HF = 2;
    private FollowPresenter mFollowPresenter;
    private PostAdapter mAdapter;
    private DeleteDynamicPresenter mDeleteDynamicPresenter;
    /**
     * Read from the arguments in init; the arguments bundle must be non-null because getInt is
     * called on it directly.
     */
    private int mType;
    private String mFrom = "";

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mType = arguments.getInt(KEY_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_invitation;
    }

    @Override
    protected Class<FragmentMyInvitationBinding> getBindingClass() {
        return FragmentMyInvitationBinding.class;
    }

    @Override
    protected void initView() {
        // The follow presenter is created here rather than in createPresenter, so it is not in the
        // base presenter list and onDestroy detaches it by hand.
        mFollowPresenter = new FollowPresenter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PostAdapter(getContext(), "");
        mAdapter.setEdit(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.llSearch.setVisibility(View.GONE);
        mBinding.recyclerView.setVisibility(View.GONE);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        // TYPE_MY_FB requests "topic" and every other type requests "post", always starting from
        // page 1.
        mDeleteDynamicPresenter.getDynamic(mType == TYPE_MY_FB ? "topic" : "post", 1);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnTieZiListener(new PostAdapter.OnTieZiListener() {
            @Override
            public void onFollow(Tiezi data) {
                mFollowPresenter.followUser(data);
            }

            @Override
            public void onUnFollow(Tiezi data) {
                mFollowPresenter.unFollowUser(data);
            }
        });
        mAdapter.setOnDeleteDynamicListener(new PostAdapter.OnDeleteDynamicListener() {
            @Override
            public void onDelete(Tiezi data, int position) {
                if (mType == TYPE_MY_FB) {
                    delete("topic", data.getFid(), data.getTid());
                } else {
                    // Replies are deleted with their pid; topics go through the three-argument
                    // overload, which passes pid 0.
                    delete("post", data.getFid(), data.getPid(), data.getTid());
                }
            }

            @Override
            public void onUpZip(LocalBook localBook) {
                UnZipDialog dialog = new UnZipDialog();
                dialog.setLocalBook(localBook);
                dialog.show(getChildFragmentManager());
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<Tiezi>() {
            @Override
            public void onItemClicked(List<Tiezi> items, int position) {
                // Taps are ignored while the adapter has item clicks disabled.
                if (!mAdapter.isEnableItemClick()) {
                    return;
                }
                Tiezi tiezi = items.get(position);
                if (mAdapter.isSelect()) {
                    tiezi.toggleSelect();
                    mAdapter.notifyItemChanged(position);
                } else {
                    if (TextUtils.isEmpty(mFrom)) {
                        mFrom = tiezi.getForumStr();
                    }
                    ARouter.getInstance().build("/invitation/PostDetailActivity")
                            .withInt("EXTRA_TID", tiezi.getTid())
                            .withInt("EXTRA_FID", tiezi.getFid())
                            .withString("EXTRA_TAG", tiezi.getTag())
                            .navigation();
                }
            }
        });
    }

    private void delete(String type, int fid, int tid) {
        delete(type, fid, 0, tid);
    }

    private void delete(String type, int fid, int pid, int tid) {
        mDeleteDynamicPresenter.deleteDynamic(type, fid, pid, tid);
    }

    /**
     * Flips the attention flag on each post whose author id matches, rather than setting a fixed
     * value; for example, a post whose getAttention is true becomes "0". Both follow and unfollow
     * success call this, so the result follows from the flag each item shows before the request.
     */
    private void refreshData(Tiezi data) {
        List<Tiezi> items = mAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getAuthorid(), data.getAuthorid())) {
                items.get(i).setAttention(items.get(i).getAttention() ? "0" : "1");
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        mPresenters.add(mDeleteDynamicPresenter = new DeleteDynamicPresenter(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFollowPresenter != null) {
            mFollowPresenter.detachView();
        }
    }

    @Override
    public void followSuccess(IFollow data) {
        dismissLoading();
        showSuccessToast(R.string.follow_success_tip);
        // The IFollow returned to this callback is cast to Tiezi, the item type this adapter
        // holds.
        refreshData((Tiezi) data);
    }

    @Override
    public void followError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow data) {
        dismissLoading();
        showSuccessToast(R.string.unfollow_success_tip);
        refreshData((Tiezi) data);
    }

    @Override
    public void unFollowError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void deleteDynamicSuccess() {
        // Reloads page 1 of the same type so the deleted item leaves the list.
        initData();
    }

    @Override
    public void deleteDynamicError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getDynamicSuccess(List<Tiezi> beanList) {
        // Replaces the adapter's list with the loaded posts.
        mAdapter.setData(beanList, true);
    }

    @Override
    public void getDynamicError(String msg) {

    }
}
