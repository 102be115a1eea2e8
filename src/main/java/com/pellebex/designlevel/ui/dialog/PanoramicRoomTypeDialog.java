/*
 * Shows a small popup, anchored top-left, whose bottom-right corner is placed at the right and
 * bottom coordinates. It lists decorations in a three-column grid with pull-to-refresh and paged
 * load-more through DesignListPresenter. Initial data and its page can be handed in with
 * setDecorations before or after the view exists. Presenter results then replace the list on the
 * first page or are passed with the append flag on later pages. Tapping an item forwards it to
 * OnRoomTypeListener.onBuy.
 */
package com.pellebex.designlevel.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.forward.androids.utils.LogUtil;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogPanoramicRoomTypeBinding;
import com.pellebex.designlevel.mvp.contract.DesignListContract;
import com.pellebex.designlevel.mvp.presenter.DesignListPresenter;
import com.pellebex.designlevel.ui.adapter.PanoramicRoomTypeAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PanoramicRoomTypeDialog extends BaseMvpDialog<DialogPanoramicRoomTypeBinding> implements DesignListContract.DesignListView {


    private List<DecorationDto> mRoomType;

    private PanoramicRoomTypeAdapter mAdapter;

    private PageDto mPage;

    private DesignListPresenter mDesignListPresenter;

    /**
     * right and bottom are read only in initView, so both setters must be called before the view
     * is created. Left at 0, they give negative offsets.
     */
    public PanoramicRoomTypeDialog setRight(int right) {
        this.right = right;
        return this;
    }

    public PanoramicRoomTypeDialog setBottom(int bottom) {
        this.bottom = bottom;
        return this;
    }

    private int right;
    private int bottom;

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        list.add(mDesignListPresenter = new DesignListPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_panoramic_room_type;
    }

    @Override
    protected Class<DialogPanoramicRoomTypeBinding> getBindingClass() {
        return DialogPanoramicRoomTypeBinding.class;
    }

    @Override
    protected void initView() {
        // With TOP|LEFT gravity, x and y are offsets from the top-left corner, so subtracting the
        // window size puts its bottom-right corner at (right, bottom).
        mWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        mWindow.setLayout(UiUtils.dip2px(271), UiUtils.dip2px(351));
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Returning here also skips the adapter and grid setup below, which later methods use
        // through mAdapter.
        if (windowManager == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // At density 2.0, dip2px(271) is 542 and dip2px(351) is 702. So bottom 1200 gives y 498,
        // and right 1000 gives x 458.
        params.y = bottom - UiUtils.dip2px(351);
        params.x = right - UiUtils.dip2px(271);
        LogUtil.e("TAg", "X===" + params.x + "     Y===" + params.y);
        mWindow.setAttributes(params);
        // The adapter exists only from this point on. That is why setDecorations checks it for
        // null, and why bindData pushes the data stored earlier.
        mAdapter = new PanoramicRoomTypeAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration(3).space(10, 10));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When more pages remain, the next request asks for the page after mPage, or 1 when
                // no page is known.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                } else {
                    mDesignListPresenter.getDesignList("252", mPage == null ? 1 : mPage.getPage() + 1, "", false, null, "0");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always requests page 1, which getDesignListSuccess treats as a replace.
                mDesignListPresenter.getDesignList("252", 1, "", false, null, "0");
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> list, int position) {
                if (mOnRoomTypeListener != null) {
                    mOnRoomTypeListener.onBuy(list.get(position));
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Pushes whatever setDecorations stored, with the same true flag used for first-page
        // results.
        mAdapter.setData(mRoomType, true);
    }

    /**
     * The page is stored so load-more knows which page comes next. The adapter is updated at once
     * only if the view has already been created.
     */
    public void setDecorations(List<DecorationDto> decorations, PageDto page) {
        this.mPage = page;
        this.mRoomType = decorations;
        if (mAdapter != null) {
            mAdapter.setData(decorations, true);
        }
    }

    @Override
    public void getDesignListSuccess(List<DecorationDto> decorations, PageDto page) {
        this.mPage = page;
        // The flag is true when page is null or 1, and false for page 3, so only first-page or
        // unpaged results use the replace flag. finish runs on both success and error so the
        // refresh or load-more indicator always stops.
        mAdapter.setData(decorations, page == null || page.getPage() == 1);
        mBinding.recyclerView.finish();
    }

    @Override
    public void getDesignListError(String message) {
        showError(message);
        mBinding.recyclerView.finish();
    }

    /**
     * Optional. While it is null, item taps do nothing.
     */
    private OnRoomTypeListener mOnRoomTypeListener;

    public void setOnRoomTypeListener(OnRoomTypeListener onRoomTypeListener) {
        this.mOnRoomTypeListener = onRoomTypeListener;
    }

    public interface OnRoomTypeListener {

        void onBuy(DecorationDto decorationDto);
    }
}
