/*
 * Shows the posts of one user, whose id comes from the EXTRA_ID argument that createArguments
 * builds. PersonalDynamicPresenter loads the posts into a PostAdapter. The adapter's follow and
 * unfollow buttons call FollowPresenter, and both success callbacks flip the attention flag on
 * every post by that author. A post click either toggles its selection, when the adapter is in
 * selection mode, or opens the post detail screen.
 */
package com.pellebex.account.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentDynamicBinding;
import com.pellebex.account.mvp.contract.PersonalDynamicContract;
import com.pellebex.account.mvp.presenter.PersonalDynamicPresenter;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.qmlikecommon.model.dto.Tiezi;
import com.pellebex.qmlikecommon.ui.adapter.PostAdapter;

import java.util.List;

public class PersonalDynamicFragment extends BaseMvpFragment<FragmentDynamicBinding> implements FollowContract.FollowView, PersonalDynamicContract.PersonalDynamicView {

    public static final String EXTRA_ID = "EXTRA_ID";

    /**
     * Builds the bundle that init later reads the user id from.
     */
    public static Bundle createArguments(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, id);
        return bundle;
    }

    private String mUid;

    private PersonalDynamicPresenter mPersonalDynamicPresenter;
    private PostAdapter mAdapter;
    private FollowPresenter mFollowPresenter;

    /**
     * Starts empty and is set from the forum string of the first post opened. That value is then
     * kept for the fragment's lifetime, so later posts are opened with the same EXTRA_FROM.
     */
    private String mFrom = "";

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mUid = arguments.getString(EXTRA_ID);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mFollowPresenter = new FollowPresenter(this));
        presenters.add(mPersonalDynamicPresenter = new PersonalDynamicPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected Class<FragmentDynamicBinding> getBindingClass() {
        return FragmentDynamicBinding.class;
    }

    @Override
    protected void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PostAdapter(getContext(), "");
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mPersonalDynamicPresenter.getPersonalDynamic(mUid);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnTieZiListener(new PostAdapter.OnTieZiListener() {
            @Override
            public void onFollow(Tiezi tiezi) {
                mFollowPresenter.followUser(tiezi);
            }

            @Override
            public void onUnFollow(Tiezi tiezi) {
                mFollowPresenter.unFollowUser(tiezi);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<Tiezi>() {
            @Override
            public void onItemClicked(List<Tiezi> items, int position) {
                // Clicks are ignored entirely while the adapter has item clicks disabled.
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
                            .withString("EXTRA_FROM", mFrom)
                            .navigation();
                }
            }
        });
    }

    // Toggles the follow state on every post by the same author
    private void refreshData(Tiezi target){
        // A post matches when its author id equals the target's user id, and a match has attention
        // set to "0" if getAttention() is true and to "1" otherwise. For example, three posts by
        // the same author all switch together.
        List<Tiezi> list = mAdapter.getItems();
        for(int i=0;i<list.size();i++){
            if (TextUtils.equals(target.getUserId(), list.get(i).getAuthorid())){
                list.get(i).setAttention(list.get(i).getAttention()?"0":"1");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void followSuccess(IFollow iFollow) {
        dismissLoading();
        showSuccessToast(R.string.follow_success_tip);
        // The cast expects the callback object to be a Tiezi; the only objects this fragment
        // passes to FollowPresenter are the Tiezi posts from the adapter.
        refreshData((Tiezi) iFollow);
    }

    @Override
    public void followError(String msg) {
        showErrorToast(msg);
        dismissLoading();
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        dismissLoading();
        showSuccessToast(R.string.unfollow_success_tip);
        refreshData((Tiezi) iFollow);
    }

    @Override
    public void unFollowError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void getPersonalDynamicSuccess(List<Tiezi> tiezies) {
        mAdapter.setData(tiezies, true);
    }

    @Override
    public void getPersonalDynamicError(String msg) {
        showErrorToast(msg);
    }
}
