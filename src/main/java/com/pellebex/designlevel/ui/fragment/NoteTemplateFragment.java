/*
 * Shows note templates for one cid in a three-column grid and pages them in through
 * DesignWorkPresenter. The cid comes from the arguments written by getInstance and read in init.
 * initData and pull-to-refresh request page 1, and load-more requests the page after mPage.
 * getDesignWorkSuccess stores the returned paging state and hands the list to the adapter. Tapping
 * a template opens a confirm dialog whose buttons post a USE_TEMPLATE event through EventManager.
 */
package com.pellebex.designlevel.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentNoteTemplateBinding;
import com.pellebex.designlevel.ui.adapter.NoteTemplateAdapter;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;
import com.pellebex.designworks.mvp.presenter.DesignWorkPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class NoteTemplateFragment extends BaseMvpFragment<FragmentNoteTemplateBinding> implements DesignWorkContract.DesignWorkView {

    private NoteTemplateAdapter mTemplateAdapter;
    /**
     * Paging state from the last successful response; it is null until the first one arrives, and
     * load-more reads it to pick the next page number.
     */
    private PageDto mPage;
    private DesignWorkPresenter mDesignWorkPresenter;
    /**
     * Classification id sent with every template request; it is set in init from EXTRA_CID.
     */
    private String mCid;

    /**
     * Stores the cid under EXTRA_CID so init can read it back from the arguments, which Android
     * keeps when the fragment is recreated.
     */
    public static NoteTemplateFragment getInstance(String cid) {
        final NoteTemplateFragment fragment = new NoteTemplateFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_CID", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Keeps a reference while registering the presenter with the base class, so the listeners
        // and initData can send requests through it.
        presenters.add(mDesignWorkPresenter = new DesignWorkPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        mCid = bundle.getString("EXTRA_CID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note_template;
    }

    @Override
    protected void initView() {
        super.initView();
        // Three spans, with a decoration whose spanCount matches and which adds 5dp spacing in
        // both directions.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration()
                .spanCount(3)
                .space(UiUtils.dip2px(5), UiUtils.dip2px(5)));
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mTemplateAdapter = new NoteTemplateAdapter(mContext);
        mBinding.recyclerView.setAdapter(mTemplateAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTemplateAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> data, int position) {
                // The dialog asks the user to confirm that using the template clears the current
                // work. Both buttons post a USE_TEMPLATE event, and they differ only in the
                // payload they carry.
                DialogManager.showConfirmDialog(getChildFragmentManager(),"使用模板会清除当前作品，是否继续？", "取消", "确定", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog confirmDialog, View view) {
                        EventManager.post(new Event("USE_TEMPLATE", null));
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog confirmDialog, View view) {
                        EventManager.post(new Event("USE_TEMPLATE", data.get(position)));
                    }
                });
            }
        });
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops paging once CheckUtils reports that the stored page is the last one: a
                // toast is shown, the footer switches to its no-more-data state, and no request is
                // sent.
                if (CheckUtils.isLastPage(mPage)) {
                    showErrorToast("已经是最后一页了");
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Asks for the page after the one last received, e.g. page 2 after page 1 arrived;
                // the result comes back through getDesignWorkSuccess.
                mDesignWorkPresenter.getTemplate(mCid, (mPage.getPage() + 1));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so isFirstPage is true when the success
                // handler passes the result to the adapter.
                mDesignWorkPresenter.getTemplate(mCid, 1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mDesignWorkPresenter.getTemplate(mCid, 1);
    }

    @Override
    protected Class<FragmentNoteTemplateBinding> getBindingClass() {
        return FragmentNoteTemplateBinding.class;
    }

    @Override
    public void getDesignWorkSuccess(boolean refresh, DecorationWorkDto data) {
        final List<DecorationDto> list = data.getData();
        mPage = data.getPage();
        // The second argument tells the adapter whether this is the first page, e.g. true for the
        // page-1 response that initData or refresh asked for.
        mTemplateAdapter.setData(list, CheckUtils.isFirstPage(mPage));
    }

    @Override
    public void getDesignWorkError(String msg) {
        // Errors only show a toast. mPage keeps its previous value, so the next load-more asks for
        // the same next page again.
        showErrorToast(msg);
    }
}
