/*
 * Shows one category's paint materials in a four-column grid, loaded page by page through
 * PaintMatterPresenter. mPage holds the page info of the last successful load. The first load and
 * pull-to-refresh ask for page 1, and load-more asks for the page after mPage unless CheckUtils
 * reports the last page. When the grid was created as VIP-only, a click first checks the account
 * and offers a VIP dialog to non-VIP users. Otherwise onPaint turns the material into an event.
 */
package com.pellebex.designlevel.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentNotePaintBinding;
import com.pellebex.designlevel.model.dto.PaintDecoration;
import com.pellebex.designlevel.mvp.contract.PaintMatterContract;
import com.pellebex.designlevel.mvp.presenter.PaintMatterPresenter;
import com.pellebex.designlevel.ui.adapter.NoteMatterAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of paint materials for one category id. A click posts the event NoteDrawerActivity turns
 * into a paint tool, chosen by the material's kind: line, tape, shape, pattern or paint pattern.
 */
public class NotePaintFragment extends BaseMvpFragment<FragmentNotePaintBinding> implements PaintMatterContract.PaintMatterView {

    private NoteMatterAdapter mAdapter;
    private PaintMatterPresenter mPaintMatterPresenter;
    /**
     * mCid and mNeedVip come from the arguments in init and stay fixed for the fragment's life.
     */
    private String mCid;
    private boolean mNeedVip;
    /**
     * mPage is null until the first list load succeeds.
     */
    private PageDto mPage;

    public static NotePaintFragment getInstance(String cid, boolean needVip) {
        NotePaintFragment fragment = new NotePaintFragment();
        Bundle arguments = new Bundle();
        // These keys are read back in init, so the two places must match.
        arguments.putString("EXTRA_CID", cid);
        arguments.putBoolean("EXTRA_NEED_VIP", needVip);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        list.add(mPaintMatterPresenter = new PaintMatterPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mCid = arguments.getString("EXTRA_CID");
        // When the flag is missing, it defaults to false and the grid is free for all users.
        mNeedVip = arguments.getBoolean("EXTRA_NEED_VIP", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note_paint;
    }

    @Override
    protected Class<FragmentNotePaintBinding> getBindingClass() {
        return FragmentNotePaintBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // The span count of 4 must equal the spanCount given to GridItemDecoration below, or the
        // spacing is laid out for the wrong number of columns.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new NoteMatterAdapter(mContext);
        mAdapter.setNeedVip(mNeedVip);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration().spanCount(4).space(UiUtils.dip2px(5), UiUtils.dip2px(5)));
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request asks for page 1 of this category.
        mPaintMatterPresenter.getPaintMatterList(mCid, 1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (CheckUtils.isLastPage(mPage)) {
                    showErrorToast("已经是最后一页了");
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                } else {
                    // For example, after page 2 has loaded, this asks for page 3.
                    mPaintMatterPresenter.getPaintMatterList(mCid, mPage.getPage() + 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPaintMatterPresenter.getPaintMatterList(mCid, 1);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> data, int position) {
                // The VIP check applies only to grids created with needVip. In free grids every
                // click paints.
                if (mNeedVip && !AccountInfoManager.getInstance().isVip()) {
                    showBuyVip();
                } else {
                    // The adapter's items must be PaintDecoration objects for this cast to hold.
                    onPaint((PaintDecoration) data.get(position));
                }
            }
        });
    }

    private void onPaint(PaintDecoration item) {
        // Patterns draw with the images of their matter list, or their own image when it has none.
        // A copy: the download presenter takes each file off the list it is given.
        List<PaintDecoration> images = new ArrayList<>(item.getMatter() == null || item.getMatter().isEmpty()
                ? Collections.singletonList(item) : item.getMatter());
        // The checks run in order (line, tape, shape, paint pattern), and the first match wins.
        // Line, tape and shape post the item itself, while the two pattern events post the image
        // list. For example, a pattern with an empty matter list posts a one-element list holding
        // itself.
        if (item.isLine()) {
            EventManager.post(new Event("PAINT_LINE_DECORATION_CLICK", item));
        } else if (item.isTape()) {
            EventManager.post(new Event("PAINT_TAPE_DECORATION_CLICK", item));
        } else if (item.isShape()) {
            EventManager.post(new Event("PAINT_SHAPE_DECORATION_CLICK", item));
        } else if (item.isPaintPattern()) {
            EventManager.post(new Event("PAINT_PATTERN_DECORATION_CLICK", images));
        } else {
            EventManager.post(new Event("PAINT_DECORATION_CLICK", images));
        }
    }

    private void showBuyVip() {
        // Only the negative callback acts, opening the /vip/PermanentVipActivity route. The
        // positive callback does nothing here.
        DialogManager.showConfirmDialog(getChildFragmentManager(), "弹出提示成为会员立即获取", "取消", "开通vip", View.TEXT_ALIGNMENT_CENTER, new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onNegativeClick(ConfirmDialog dialog, View v) {
                ARouter.getInstance().build("/vip/PermanentVipActivity").navigation();
            }

            @Override
            public void onPositiveClick(ConfirmDialog dialog, View v) {

            }
        });
    }

    @Override
    public void getPaintMatterListSuccess(List<PaintDecoration> result, PageDto pageDto) {
        // mPage is set before setData because isFirstPage reads the new page. That tells setData
        // whether the result came from page 1.
        mPage = pageDto;
        // The refresh or load-more indicator is stopped on success, and also on error below.
        mBinding.recyclerView.finish();
        mAdapter.setData(result, CheckUtils.isFirstPage(mPage));
    }

    @Override
    public void getPaintMatterListError(String msg) {
        // mPage is kept on error, so the next load-more asks again for the page that failed.
        mBinding.recyclerView.finish();
        showErrorToast(msg);
    }
}
