/*
 * Lets the user pick a note cover, either from a paged grid of covers loaded by NoteCoverPresenter
 * or from a local picture chosen in the album, and returns it to the caller as EXTRA_COVER.
 * getNoteCoverSuccess fills the adapter and keeps the latest PageDto, so load-more can ask for the
 * following page. Tapping an item makes it the only selected one and clears mPath, and the album
 * result then fills mPath. The confirm text on the title bar reads both to build the result and
 * then closes the screen.
 */
package com.pellebex.designlevel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.pictureselector.PictureSelectorUtil;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.cybetix.social.share.SocialShareManager;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ActivitySelectCoverBinding;
import com.pellebex.designlevel.model.dto.NoteCoverDto;
import com.pellebex.designlevel.mvp.contract.NoteCoverContract;
import com.pellebex.designlevel.mvp.presenter.NoteCoverPresenter;
import com.pellebex.designlevel.ui.adapter.NoteCoverAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SelectCoverActivity extends BaseMvpActivity<ActivitySelectCoverBinding> implements NoteCoverContract.NoteCoverView {

    /**
     * Grid adapter; its items carry the select flag that the click handler writes and getItem
     * reads.
     */
    private NoteCoverAdapter mAdapter;

    private NoteCoverPresenter mNoteCoverPresenter;

    /**
     * Request code for the album picker, kept apart from the code the caller passes to start,
     * which Android uses for this activity's own result.
     */
    private static final int REQUEST_CODE_SELECT_COVER = 1;

    private String mCid;
    private String mNoteId;
    /**
     * Local path of the picture chosen in the album; empty or null means none is pending, and
     * every item tap resets it to empty.
     */
    private String mPath;
    /**
     * Last page info from the presenter; null until the first page arrives, and used by load-more
     * to decide the next page number.
     */
    private PageDto mPage;

    /**
     * Launches for a result, so the caller gets the chosen cover as the EXTRA_COVER string in
     * onActivityResult under its own requestCode.
     */
    public static void start(Activity activity, String cid, String noteId, int requestCode) {
        Intent intent = new Intent(activity, SelectCoverActivity.class);
        intent.putExtra("EXTRA_CID", cid);
        intent.putExtra("EXTRA_NOTE_ID", noteId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mNoteCoverPresenter = new NoteCoverPresenter(this);
        presenters.add(mNoteCoverPresenter);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Both keys match those written by start; a missing extra leaves the field null.
        mCid = getIntent().getStringExtra("EXTRA_CID");
        mNoteId = getIntent().getStringExtra("EXTRA_NOTE_ID");
    }

    @Override
    protected Class<ActivitySelectCoverBinding> getBindingClass() {
        return ActivitySelectCoverBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cover;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("选择封面");
        setRightText("确定");
        mAdapter = new NoteCoverAdapter(mContext);
        mAdapter.setGrid(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Three columns, matching spanCount 3 in the decoration below so the spacing is worked out
        // per column.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration()
                .spanCount(3)
                .space(UiUtils.dip2px(5), UiUtils.dip2px(5))
        );
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<NoteCoverDto>() {
            @Override
            public void onItemClicked(List<NoteCoverDto> data, int position) {
                // Clears every flag first so at most one item stays selected, which lets getItem
                // simply return the first selected one.
                for (NoteCoverDto noteCoverDto: data
                ) {
                    noteCoverDto.setSelect(false);
                }
                mPath = "";
                data.get(position).setSelect(true);
                // Full refresh, since the previously selected item may sit anywhere in the list.
                mAdapter.notifyDataSetChanged();
                // The first item opens the album to pick a local picture
                if (position == 0) {
                    PictureSelectorUtil.openAlbumNoCrop(mActivity, REQUEST_CODE_SELECT_COVER);
                }
            }
        });

        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops at the last page with a toast instead of requesting past it.
                if (CheckUtils.isLastPage(mPage)) {
                    showErrorToast("已经是最后一页了");
                    return;
                }
                // The next page is the current one plus one; after page 2 has loaded this asks for
                // page 3.
                mNoteCoverPresenter.getNoteCover(CheckUtils.getPage(mPage) + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at page 1, so getNoteCoverSuccess puts the album
                // entry back in front.
                mNoteCoverPresenter.getNoteCover(1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mNoteCoverPresenter.getNoteCover(1);
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        // A picked album path (set only after the album entry was tapped last) takes precedence
        // over a selected list item. If there is neither, no result is set and the caller receives
        // RESULT_CANCELED.
        NoteCoverDto noteCoverDto = getItem();
        if (noteCoverDto != null && TextUtils.isEmpty(mPath)) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_COVER", noteCoverDto.getImgurl());
            setResult(Activity.RESULT_OK, intent);
        } else {
            if (!TextUtils.isEmpty(mPath)) {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_COVER", mPath);
                setResult(Activity.RESULT_OK, intent);
            }
        }
        finish();
    }

    /**
     * Returns the first item whose select flag is set, or null when nothing is selected, including
     * when the list is empty.
     */
    private NoteCoverDto getItem() {
        for (NoteCoverDto noteCoverDto: mAdapter.getItems()) {
            if (noteCoverDto.isSelect()) {
                return noteCoverDto;
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the social share manager before this activity's own handling.
        SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_COVER) {
                // Only the first returned path is used; an empty list or an empty first path shows
                // the failure toast and leaves mPath unchanged.
                List<String> list = PictureSelectorUtil.getPaths(data);
                if (list.isEmpty()) {
                    showErrorToast("选择图片失败");
                    return;
                }
                if (!TextUtils.isEmpty(list.get(0))) {
                    mPath = list.get(0);
                } else {
                    showErrorToast("选择图片失败");
                }
            }
        }
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void getNoteCoverSuccess(List<NoteCoverDto> data, PageDto page) {
        // Ends the refresh or load-more indicator; the error callback does the same.
        mBinding.recyclerView.finish();
        mPage = page;
        // On the first page a NoteCoverDto built with true is set ahead of the fetched items,
        // giving position 0 the entry that the click handler treats as the album slot.
        if (CheckUtils.isFirstPage(page)) {
            mAdapter.setData(new NoteCoverDto(true), true);
        }
        // A null list still updates mPage and, on the first page, keeps the album entry.
        if (data != null) {
            mAdapter.setData(data, false);
        }
        QLog.e("TAG", "item count:   " + mAdapter.getItemCount());
    }

    @Override
    public void getNoteCoverError(String error) {
        mBinding.recyclerView.finish();
        showErrorToast(error);
    }
}
