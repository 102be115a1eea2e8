/*
 * Shows the design works of one note, passed in through the intent, either as an image banner or
 * as a three-column grid that tvEdit switches between. Three tabs each pick a category id from
 * mCids and ask DesignWorkPresenter for page 1. Each response arrives in getDesignWorkSuccess,
 * which fills both the banner and the grid adapter and keeps the returned PageDto, so banner
 * swipes, pull-to-refresh and load-more can ask for the following page. The grid keeps an empty
 * placeholder item at position 0 that opens the add-design screen. Edit and delete results come
 * back through the updateNote and deleteNote callbacks, which reload page 1 of the current
 * category.
 */
package com.pellebex.designlevel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleimage.pictureselector.PictureSelectorUtil;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.cybetix.social.share.SocialShareManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ActivityNoteBinding;
import com.pellebex.designlevel.model.dto.NoteCoverDto;
import com.pellebex.designlevel.model.dto.NoteDto;
import com.pellebex.designlevel.mvp.contract.DeleteNoteContract;
import com.pellebex.designlevel.mvp.contract.EditNoteContract;
import com.pellebex.designlevel.mvp.presenter.DeleteNotePresenter;
import com.pellebex.designlevel.mvp.presenter.EditNotePresenter;
import com.pellebex.designlevel.ui.adapter.NoteAdapter;
import com.pellebex.designlevel.ui.dialog.EditNoteDialog;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;
import com.pellebex.designworks.mvp.presenter.DesignWorkPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * 笔记
 */
public class NoteActivity extends BaseMvpActivity<ActivityNoteBinding> implements DeleteNoteContract.NoteView,
        DesignWorkContract.DesignWorkView, EditNoteContract.NoteView {


    /**
     * Grid adapter, created in initView; position 0 holds the placeholder item added by
     * getDesignWorkSuccess and getDesignWorkError.
     */
    private NoteAdapter mAdapter;
    private DeleteNotePresenter mNotePresenter;
    private EditNotePresenter mEditNotePresenter;

    private DesignWorkPresenter mDesignWorkPresenter;
    /**
     * Read from the intent in init. Most handlers call mNote.getId() without a null check, so the
     * screen expects a note to have been passed through start.
     */
    private NoteDto mNote;


    /**
     * The note travels as a Parcelable extra under "EXTRA_NOTE", the same key that init reads
     * back.
     */
    public static void start(Context context, NoteDto dto) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("EXTRA_NOTE", dto);
        context.startActivity(intent);
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // Each presenter is built with this activity as its view and added to the list the base
        // class holds; the fields keep references so handlers can call them directly.
        mPresenters.add(mNotePresenter = new DeleteNotePresenter(this));
        mPresenters.add(mDesignWorkPresenter = new DesignWorkPresenter(this));
        mPresenters.add(mEditNotePresenter = new EditNotePresenter(this));
    }

    @Override
    protected Class<ActivityNoteBinding> getBindingClass() {
        return ActivityNoteBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.tvBack;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    /**
     * Null or empty selects the general design-work query in the banner paging and click handlers.
     */
    private String mCid;//没有是全部

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mNote = getIntent().getParcelableExtra("EXTRA_NOTE");
    }

    /**
     * The tabs read only indices 0, 2 and 4 (diary "12", plan "13", other "17"), while
     * changeViewState numbers the same tabs 0, 1 and 2.
     */
    private String[] mCids = new String[]{"12", "14", "13", "16", "17"};

    /**
     * Read once, when the activity object is constructed, so a later account change while this
     * screen is open is not picked up.
     */
    private String mUid = AccountInfoManager.getInstance().getCurrentAccountUId();

    @Override
    protected void initListener() {
        // Attaches a listener to mAdapter, so initView must already have created it.
        super.initListener();

        mBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Requests more when the last real item is selected: with 10 items, position 9
                // gives 10 - 9 = 1 < 2 and loads the next page, while position 8 gives 2 and does
                // not.
                if (mBannerAdapter.getRealCount() - position < 2) {
                    if (CheckUtils.isLastPage(page)) {
                        showErrorToast("已经是最后一页了");
                    } else {
                        // An empty category falls back to the general design-work query with fixed
                        // arguments and the current user id; otherwise it pages through this
                        // note's works in that category.
                        if (TextUtils.isEmpty(mCid)) {
                            mDesignWorkPresenter.getDesignWork("", "3", "", page.getPage() + 1, mUid);
                        } else {
                            mDesignWorkPresenter.getNoteWork(mCid, mNote.getId(), page.getPage() + 1);
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Uses the same mCid test as paging: with no category the work opens in the design screen
        // through the router, otherwise in NoteDrawerActivity for this note.
        mBannerAdapter.setOnBannerListener(new OnBannerListener<DecorationDto>() {
            @Override
            public void OnBannerClick(DecorationDto data, int position) {
                //笔记封面作品或者好物推荐
                if (TextUtils.isEmpty(mCid)) {
                    ARouter.getInstance().build("/design/FixedDesignActivity")
                            .withParcelable("EXTRA_DECORATION", data)
                            .withBoolean("EXTRA_REUSE", false)
                            .navigation();
                } else {
                    NoteDrawerActivity.start(mContext, mNote.getId(), data);
                }

            }
        });
        mBinding.tvEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The selected state of tvEdit mirrors grid mode: selected means the grid is
                // showing, so a click switches back to the banner, and the flag is flipped after
                // the view change.
                if (mBinding.tvEdit.isSelected()) {
                    showGrid(false);
                } else {
                    showGrid(true);
                }
                mBinding.tvEdit.setSelected(!mBinding.tvEdit.isSelected());
            }
        });
        mBinding.tvDiary.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Each tab stores its category before requesting, so later paging, refresh and
                // onResume use the same category.
                mCid = mCids[0];
                mDesignWorkPresenter.getNoteWork(mCid, mNote.getId(), 1);
                changeViewState(0);
            }
        });
        mBinding.tvPlan.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mCid = mCids[2];
                mDesignWorkPresenter.getNoteWork(mCid, mNote.getId(), 1);
                changeViewState(1);
            }
        });
        mBinding.tvOther.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mCid = mCids[4];
                mDesignWorkPresenter.getNoteWork(mCid, mNote.getId(), 1);
                changeViewState(2);
            }
        });

        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Unlike the banner handler, refresh and load-more pick the query by whether mNote
                // is null rather than by mCid.
                if (CheckUtils.isLastPage(page)) {
                    showErrorToast("已经是最后一页了");
                } else {
                    if (mNote == null) {
                        mDesignWorkPresenter.getDesignWork("", "3", "", page.getPage() + 1, mUid);
                    } else {
                        mDesignWorkPresenter.getNoteWork(mCid, mNote.getId(), page.getPage() + 1);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mNote == null) {
                    mDesignWorkPresenter.getDesignWork("", "3", "", 1, mUid);
                } else {
                    mDesignWorkPresenter.getNoteWork(mCid, mNote.getId(), 1);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> list, int position) {
                // Position 0 is the placeholder, so it opens NoteDrawerActivity with the category
                // and note id to add a work; other positions open the tapped work.
                if (position == 0) {
                    //添加设计
                    NoteDrawerActivity.start(mContext, mCid, mNote.getId());
                } else {
                    NoteDrawerActivity.start(mContext, mNote.getId(), list.get(position));
                }
            }
        });
        mBinding.ivSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
        // Same add-design entry as the grid placeholder.
        mBinding.tvAdd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                //添加设计
                NoteDrawerActivity.start(mContext, mCid, mNote.getId());
            }
        });
        // llAdd is only visible in banner mode with an empty banner (see showGrid) and opens the
        // same add-design screen.
        mBinding.llAdd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                //添加设计
                NoteDrawerActivity.start(mContext, mCid, mNote.getId());
            }
        });
    }

    /**
     * Remembers the current mode so getDesignWorkSuccess can reapply visibility after the data
     * changes.
     */
    private boolean mShowGrid = false;

    private void showGrid(boolean show) {
        mShowGrid = show;
        mBinding.recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.banner.setVisibility(show ? View.GONE : View.VISIBLE);
        // The add prompt shows only in banner mode with no items: show false and 0 banner items
        // gives VISIBLE, while grid mode or any banner item hides it.
        mBinding.llAdd.setVisibility((show || mBinding.banner.getItemCount() > 0) ? View.GONE : View.VISIBLE);
    }

    /**
     * When editing, the dialog gets the current note and its covers; when adding, it starts empty.
     * Each dialog callback is turned into a presenter call or a screen launch.
     */
    private void editNote(boolean isAdd, List<DecorationDto> covers) {
        EditNoteDialog editNoteDialog = new EditNoteDialog();
        if (!isAdd) {
            editNoteDialog.setNote(mNote);
            editNoteDialog.setCovers(covers);
        }
        editNoteDialog.setOnEditNoteListener(new EditNoteDialog.OnEditNoteListener() {
            @Override
            public void onCover(NoteCoverDto cover) {
                //修改封面
                if (mNote != null) {
                    // A local cover sends its image as the fourth argument, a remote one as the
                    // fifth. The empty title is not sent; the other note fields come from mNote.
                    if (cover.isLocal()) {
                        mEditNotePresenter.updateNote(mNote.getId(), mNote.getCid(), "", cover.getImgurl(), "", mNote.getPublicX());
                    } else {
                        mEditNotePresenter.updateNote(mNote.getId(), mNote.getCid(), "", "", cover.getImgurl(), mNote.getPublicX());
                    }

                }
            }

            @Override
            public void onAll() {
                //选择全部封面
                if (mNote != null) {
                    // Uses the same request code as the album picker, so onActivityResult handles
                    // both results by reading picture paths.
                    SelectCoverActivity.start(mActivity, mNote.getCid(), mNote.getId(), REQUEST_CODE_SELECT_COVER);
                }
            }

            @Override
            public void onPermission(boolean isPermission) {
                //修改权限
                if (mNote != null) {
                    // A permission change resends the title and remote image from mNote and passes
                    // null for the local image.
                    mEditNotePresenter.updateNote(mNote.getId(), mNote.getCid(), mNote.getTitle(), null, mNote.getImgurl(), isPermission);
                }
            }

            @Override
            public void onSelectCover(boolean isNewNote) {
                //选择封面
                PictureSelectorUtil.openAlbumNoCrop(mActivity, REQUEST_CODE_SELECT_COVER);
            }

            @Override
            public void onDelete() {
                //删除笔记
                mNotePresenter.deleteNote(mNote.getId());
            }

            @Override
            public void onSort() {
                //排序
                if (mNote != null) {
                    SortNoteActivity.start(mContext, mNote.getCid());
                }
            }

            @Override
            public boolean onAdd(String name, NoteCoverDto cover, boolean isPermission) {
                //添加笔记
                mEditNotePresenter.updateNote(null, mCid, name, mPath, null, isPermission);
                return isPermission;
            }

            @Override
            public void onName(String name) {
                if (mNote != null) {
                    // A rename keeps the note's category, remote image and visibility flag and
                    // passes null for the local image.
                    mEditNotePresenter.updateNote(mNote.getId(), mNote.getCid(), name, null, mNote.getImgurl(), mNote.getPublicX());
                }
            }
        });
        editNoteDialog.show(getSupportFragmentManager(), "editNote");
    }

    /**
     * Exactly one tab is selected for 0, 1 or 2; any other value clears all three.
     */
    private void changeViewState(int state) {
        mBinding.tvDiary.setSelected(state == 0);
        mBinding.tvPlan.setSelected(state == 1);
        mBinding.tvOther.setSelected(state == 2);
    }

    private static final int REQUEST_CODE_SELECT_COVER = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to SocialShareManager first, whatever its request code or result code.
        SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_COVER:
                    // Only the first path is used; an empty list and an empty first path both end
                    // in the same error toast.
                    List<String> covers = PictureSelectorUtil.getPaths(data);
                    if (covers.isEmpty()) {
                        showErrorToast("选择图片失败");
                        return;
                    }
                    if (!TextUtils.isEmpty(covers.get(0))) {
                        mPath = covers.get(0);
                        // Keeps the path for onAdd and broadcasts it under this event name to any
                        // subscriber.
                        EventManager.post(new Event("SELECT_PCITURE_SUCCESS", mPath));
                    } else {
                        showErrorToast("选择图片失败");
                    }
                    break;
            }
        }
    }

    private String mPath;


    @Override
    protected void initView() {
        super.initView();

        mAdapter = new NoteAdapter(this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Spacing is 5dp each way, and its span count matches the three columns of the layout
        // manager below.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration().spanCount(3)
                .space(UiUtils.dip2px(5), UiUtils.dip2px(5)));
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        // Starts in banner mode with the first tab selected, matching the category that initData
        // sets.
        mBinding.banner.setAdapter(mBannerAdapter, false);
        showGrid(false);
        changeViewState(0);
    }

    /**
     * Built at field initialization with no data, so initListener can attach its click listener
     * before any response arrives; getItems exposes the current data.
     */
    private BannerImageAdapter<DecorationDto> mBannerAdapter = new BannerImageAdapter<DecorationDto>(null) {
        public List<DecorationDto> getItems() {
            return mDatas;
        }

        @Override
        public void onBindView(BannerImageHolder holder, DecorationDto data, int position, int size) {
            DecorationDto dto = mDatas.get(position);
            // Loads the item's image with rounded corners of radius 10 into the holder's image
            // view.
            ImageLoader.loadRoundImage(NoteActivity.this.mContext, dto.getImage(), holder.imageView, 10);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, page 1 of the current category is
        // fetched again, so works added in screens started from here appear.
        if (!TextUtils.isEmpty(mCid)) {
            mDesignWorkPresenter.getNoteWork(mCid, mNote.getId(), 1);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Sets the first tab's category, so onResume's empty check passes and it loads the diary
        // works.
        mCid = mCids[0];
    }

    @Override
    public void updateNoteSuccess(String msg) {
        showSuccessToast(msg);
        // Reloads page 1 of the current category after any successful note update.
        mDesignWorkPresenter.getNoteWork(mCid, mNote.getId(), 1);
    }

    @Override
    public void updateNoteError(String msg) {
        showErrorToast(msg);
    }

    /**
     * Paging state from the latest successful response; null until the first one arrives.
     */
    private PageDto page;

    @Override
    public void getDesignWorkSuccess(boolean loadmore, DecorationWorkDto data) {
        // Ends the refresh or load-more indicator before the data is applied.
        mBinding.recyclerView.finish();
        List<DecorationDto> list = data.getData();

        page = data.getPage();
        // On the first page the banner gets the list and the grid gets the placeholder plus the
        // list. On later pages the list is appended to the grid and the banner is rebuilt from
        // grid items 1 onward. Example: a first page of 6 gives 7 grid items and 6 banner items; a
        // second page of 6 gives 13 grid items and 12 banner items.
        if (CheckUtils.isFirstPage(page)) {
            //先存数据
            mBannerAdapter.setDatas(list);
            mAdapter.setData(new DecorationDto(), true);
            if (list != null) {
                mAdapter.setData(list, false);
            }
        } else {
            mAdapter.setData(list, false);
            //添加数据
            mBannerAdapter.setDatas(mAdapter.getItems().subList(1, mAdapter.getItems().size()));
        }
        // Reapplies the saved mode, because the add prompt's visibility depends on the banner's
        // new item count.
        showGrid(mShowGrid);
    }

    @Override
    public void getDesignWorkError(String msg) {
        mBinding.recyclerView.finish();
        // Puts the placeholder in with the same flag the first-page branch uses, so the add cell
        // remains available; the banner keeps its earlier data.
        mAdapter.setData(new DecorationDto(), true);
    }

    @Override
    public void deleteNoteSuccess() {
        showSuccessToast("删除成功");
        // Reloads page 1 of the current category after the delete succeeds.
        mDesignWorkPresenter.getNoteWork(mCid, mNote.getId(), 1);
    }

    @Override
    public void deleteNoteError(String msg) {
        showErrorToast(msg);
    }
}
