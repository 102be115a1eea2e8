/*
 * Lists the posts collected by the user whose id arrives in the fragment arguments, paged through
 * the adapter's own page controls. Each load or delete request shows a loading indicator, and the
 * matching success or error callback dismisses it. Edit mode and deletion are triggered by events
 * received in onEventComing. In edit mode a tap toggles an item's selection; otherwise it opens
 * the post detail screen. Deleted items are removed from the adapter's list in place instead of
 * being reloaded.
 */
package com.pellebex.account.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentInvitationCollectionBinding;
import com.pellebex.account.model.dto.CollectInvitation;
import com.pellebex.account.mvp.contract.OtherCollectedInvitationContract;
import com.pellebex.account.mvp.presenter.OtherCollectedInvitationPresenter;
import com.pellebex.account.ui.adapter.CollectTieziAdapter;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.dialog.UnZipDialog;
import com.pellebex.common.model.db.entity.LocalBook;

import java.util.List;

public class TieZiCollectionFragment extends BaseMvpFragment<FragmentInvitationCollectionBinding>
        implements OtherCollectedInvitationContract.OtherCollectedInvitationView {

    private String mUserId;
    private CollectTieziAdapter mAdapter;
    private String mFrom = "";

    private OtherCollectedInvitationPresenter mOtherCollectedInvitationPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invitation_collection;
    }

    @Override
    protected Class<FragmentInvitationCollectionBinding> getBindingClass() {
        return FragmentInvitationCollectionBinding.class;
    }

    @Override
    protected void init(Bundle state, Bundle arguments) {
        super.init(state, arguments);
        // The user id is read once here and reused for every page request; it uses the same key
        // that UserAlbumFragment.createArguments writes.
        mUserId = arguments.getString("USER_ID");
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(1);
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        mPresenters.add(mOtherCollectedInvitationPresenter = new OtherCollectedInvitationPresenter(this));
    }

    @Override
    protected void initView() {
        mAdapter = new CollectTieziAdapter(mContext, this);
        // The list starts outside edit mode, and only the edit-state event turns selection on.
        mAdapter.setSelect(false);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initListener() {
        mAdapter.setOnCollectPostListener(new CollectTieziAdapter.OnCollectPostListener() {
            @Override
            public void onUpZip(LocalBook item) {
                UnZipDialog dialog = new UnZipDialog();
                dialog.setLocalBook(item);
                dialog.show(getChildFragmentManager());
            }
        });

        // The adapter tracks the current page itself and passes the target page back here, so all
        // three actions simply request that page.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int curPage) {
                loadData(curPage);
            }

            @Override
            public void onNext(int curPage) {
                loadData(curPage);
            }

            @Override
            public void onPage(int curPage) {
                loadData(curPage);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<CollectInvitation>() {
            @Override
            public void onItemClicked(List<CollectInvitation> items, int position) {
                CollectInvitation item = items.get(position);
                if (item == null) {
                    return;
                }
                // While editing, a tap only flips the item's selection and redraws that one row,
                // and navigation is skipped.
                if (mAdapter.isSelect()) {
                    //是编辑状态
                    item.toggleSelect();
                    mAdapter.notifyItemChanged(position);
                    return;
                }
                // The detail screen receives the typeid and fid converted from strings with
                // NumberUtils.toInt, plus the tag as text.
                ARouter.getInstance()
                        .build("/invitation/PostDetailActivity")
                        .withInt("EXTRA_TID", NumberUtils.toInt(item.getTypeid()))
                        .withInt("EXTRA_FID", NumberUtils.toInt(item.getFid()))
                        .withString("EXTRA_TAG", item.getTag())
                        .navigation();
            }
        });
    }

    private void loadData(int page) {
        // The indicator stays up until getCollectedInvitationSuccess or
        // getCollectedInvitationError dismisses it.
        showLoading();
        mOtherCollectedInvitationPresenter.getCollectedInvitation(mUserId, page);
    }


    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "MY_COLLECTION_TIE_ZI_DELETE_EVENT":
                delete();
                break;
            case "MY_COLLECTION_TIE_ZI_EDIT_STATE_NOTIFY_EVENT":
                // The whole list is redrawn so that every row shows or hides its selection state
                // at once.
                mAdapter.setSelect((Boolean) event.getData());
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void delete() {
        List<CollectInvitation> selects = mAdapter.getAllSelect();
        // With nothing selected, no loading indicator is shown and no request is made.
        if (selects == null || selects.isEmpty()) {
            return;
        }

        showLoading();
        mOtherCollectedInvitationPresenter.deleteCollectedInvitation(selects);
    }

    @Override
    public void getCollectedInvitationSuccess(List<CollectInvitation> data) {
        dismissLoading();

        mAdapter.setDataSync(data, true);
        // Each newly loaded page starts scrolled to the top; the binding's view wraps a
        // RecyclerView that is reached through getRecyclerView.
        mBinding.recyclerView.getRecyclerView().scrollToPosition(0);
    }

    @Override
    public void getCollectedInvitationError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    public void deleteCollectedInvitationSuccess(List<CollectInvitation> dataList) {
        showSuccessToast("删除成功");
        dismissLoading();
        // Removal matches the returned items against the adapter's list using CollectInvitation's
        // equals, and the page is not fetched again.
        mAdapter.getItems().removeAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCollectedInvitationError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }
}
