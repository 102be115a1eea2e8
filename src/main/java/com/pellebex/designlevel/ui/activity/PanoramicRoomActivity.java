/*
 * Runs a panoramic room editor: a room image and a backdrop image form the DrawerView background,
 * and the user places decorator items on top before saving. initData chooses where the room and
 * backdrop come from: a passed work, cache slot 2, or, in create mode, chained first-page
 * catalogue requests that getDesignListSuccess handles. When loadBackground sets a room bitmap,
 * the drawer's onBackgroundChanged callback reloads the backdrop scaled to that room and, once
 * only, places the saved items through loadDesign. A commit takes one of three paths: task
 * submission, admin submission, or rendering the drawer to a bitmap, saving the file and then
 * saving the design work, with finishTask called afterwards when a task is set. mBgDecoration
 * (room), mBackground (backdrop) and the drawer's items are the shared state that getItems turns
 * into the DTO list every save path sends.
 */
package com.pellebex.designlevel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.forward.androids.utils.LogUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.drawerlib.DrawerView;
import com.cybetix.drawerlib.core.DrawerConfig;
import com.cybetix.drawerlib.core.IBaseItem;
import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.event.SingleDrawerListener;
import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.guide.GuideView.Guide;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.KeyboardSoftUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pellebex.appqmworkshop.ui.activity.DesignUserHomeActivity;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.SaveBitmapContract;
import com.pellebex.common.mvp.presenter.SaveBitmapPresenter;
import com.pellebex.common.utils.DownloadUtil;
import com.pellebex.designcommon.drawer.DecoratorItem;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ActivityPanoramicRoomBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.model.dto.DesignWorkClassifyDto;
import com.pellebex.designlevel.mvp.contract.BuyDesignContract;
import com.pellebex.designlevel.mvp.contract.DesignContract;
import com.pellebex.designlevel.mvp.contract.DesignListContract;
import com.pellebex.designlevel.mvp.contract.DoTaskContract;
import com.pellebex.designlevel.mvp.contract.FinishDesignTaskContract;
import com.pellebex.designlevel.mvp.contract.SaveClassifyContract;
import com.pellebex.designlevel.mvp.contract.SaveDesignWorkContract;
import com.pellebex.designlevel.mvp.contract.SavePlanDecoratorContract;
import com.pellebex.designlevel.mvp.presenter.BuyDesignPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignListPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignPresenter;
import com.pellebex.designlevel.mvp.presenter.DoTaskPresenter;
import com.pellebex.designlevel.mvp.presenter.FinishDesignTaskPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveClassifyPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveDesignWorkPresenter;
import com.pellebex.designlevel.mvp.presenter.SavePanoramicDecoratorPresenter;
import com.pellebex.designlevel.mvp.presenter.SavePlanDecoratorPresenter2;
import com.pellebex.designlevel.ui.adapter.PanoramicRoomTypeAdapter;
import com.pellebex.designlevel.ui.dialog.DrawerTipsDialog;
import com.pellebex.designlevel.ui.dialog.PanoramicDecoratorDialog;
import com.pellebex.designlevel.widget.PanoramicDecoratorItem;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.model.dto.Need;
import com.pellebex.designworks.ui.dialog.BuyDecorationDialog;
import com.pellebex.designworks.ui.dialog.ChallengeSuccessDialog;
import com.pellebex.designworks.ui.dialog.SaveDecorationWorkDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The activity is the view for ten presenters created in createPresenter, and each presenter
 * reports back through the matching callback methods below. Presenter requests show a loading
 * indicator, and the success or error callback dismisses it again.
 */
@Route(path = "/design/PanoramicRoomActivity")
public class PanoramicRoomActivity
        extends BaseMvpActivity<ActivityPanoramicRoomBinding>
        implements DesignListContract.DesignListView, BuyDesignContract.DesignView, DesignContract.DesignView,
                   SaveDesignWorkContract.SaveDesignWorkView, SaveBitmapContract.SaveBitmapView, SaveClassifyContract.SaveClassifyView,
                   FinishDesignTaskContract.FinishDesignTaskView, SavePlanDecoratorContract.SaveDecoratorView , DoTaskContract.DoTaskView{

    /**
     * Starts with no extras, so there is no decoration, no task and no flags; initData then
     * resumes from cache slot 2 if it holds entities, and otherwise enters create mode.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PanoramicRoomActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the task under EXTRA_TASK, which is what most task branches test through mTask.
     * EXTRA_FROM_TASK is left unset, so isTask() is false and a commit does not take the
     * task-submission path.
     */
    public static void start(Context context, DesignClassifyDto dto, GameDataBean task) {
        Intent intent = new Intent(context, PanoramicRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", dto);
        bundle.putParcelable("EXTRA_TASK", task);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as the previous overload, plus EXTRA_FROM_TASK. With true, the commit button submits
     * the items under mTask's pid, and setFields reads planaddr instead of addr.
     */
    public static void start(Context context, DesignClassifyDto dto, GameDataBean task, boolean fromTask) {
        Intent intent = new Intent(context, PanoramicRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", dto);
        bundle.putParcelable("EXTRA_TASK", task);
        bundle.putBoolean("EXTRA_FROM_TASK", fromTask);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * EXTRA_FROM_ADMIN makes the commit button send the items to SavePanoramicDecoratorPresenter
     * with an empty id. It also makes loadDesign and buyDesignSuccess call setFields before
     * placing items.
     */
    public static void start(Context context, boolean fromAdmin) {
        Intent intent = new Intent(context, PanoramicRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_FROM_ADMIN", fromAdmin);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Grid of catalogue entries shown in recyclerView2 above viewMark; getDesignListSuccess fills
     * it, and a page-1 response replaces its data.
     */
    private PanoramicRoomTypeAdapter mAdapter;
    private DesignListPresenter mDesignListPresenter;
    private DesignPresenter mClassifyPresenter;
    private BuyDesignPresenter mBuyDesignPresenter;
    private SaveDesignWorkPresenter mSaveDesignWorkPresenter;
    private SaveBitmapPresenter mSaveBitmapPresenter;
    private SaveClassifyPresenter mSaveClassifyPresenter;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    private SavePlanDecoratorPresenter2 mSavePlanDecoratorPresenter;
    private SavePanoramicDecoratorPresenter mSavePanoramicDecoratorPresenter;
    private DoTaskPresenter mDoTaskPresenter;
    /**
     * Entities read from cache slot 2 of SaveDesignWorkPresenter; a non-empty list means the
     * editor resumes a cached design instead of creating one.
     */
    private List<DecorationEntity> mEntities;
    /**
     * Existing work passed in as EXTRA_DECORATION. When it is set, onDestroy writes nothing to the
     * cache, no first-use guides for items are shown, and saveBitmapSuccess saves right away
     * without a dialog.
     */
    private DecorationDto mDecoration;
    /**
     * Task the user is working on; finishSuccess and finishError set it back to null once the task
     * result has been reported.
     */
    private GameDataBean mTask;
    /**
     * Stays false until setup has finished, so a catalogue response that arrives first only flips
     * this flag instead of opening the grid.
     */
    private boolean mInitialized;
    /**
     * One-shot guard for loadDesign; onBackgroundChanged fires on every room change, but saved
     * items must be placed only once.
     */
    private boolean mInit = true;
    /**
     * Backdrop DTO drawn through setBackgroundBitmap2; getItems lists it second, after the room.
     */
    private DecorationDto mBackground;
    /**
     * Room DTO, assigned in loadBackground. Its zoom value picks the scale field used by
     * applyZoomScale, and its mid is sent with saved works.
     */
    private DecorationDto mBgDecoration;
    /**
     * True only when there is no cache and no passed decoration; it gates the automatic
     * room-then-backdrop request chain in getDesignListSuccess. Being static, it is shared by
     * every instance of the activity.
     */
    public static boolean mCreate = false;
    /**
     * Read from EXTRA_REUSE and passed through unchanged to saveDesignWithPanoramic.
     */
    private boolean mReuse;
    /**
     * Makes the per-item corner guide start at most once per activity, triggered by the first item
     * that finishes drawing.
     */
    private boolean mShowGuide = true;
    /**
     * While true, the next room is applied at once; after the first room is loaded, changing it
     * asks for confirmation first.
     */
    private boolean mFirstLoadBackground = true;
    /**
     * Set when the design came from or will go to cache slot 2; onDestroy writes the items back
     * only while this is true, and saveDesignWorkSuccess clears it.
     */
    private boolean mNeedCache;
    /**
     * Needs of an EntrustGameDataBean task, keyed by mid; getDesignListSuccess refills it on every
     * non-empty response.
     */
    private Map<String, Need> mNeedMap;
    private boolean mAdmin;

    /**
     * Reads only the launch extras. initView, initData and the listeners branch on these fields,
     * so the fields must hold their values before those run.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mDecoration = getIntent().getParcelableExtra("EXTRA_DECORATION");
        mReuse = getIntent().getBooleanExtra("EXTRA_REUSE", false);
        mTask = getIntent().getParcelableExtra("EXTRA_TASK");
        mIsTask = getIntent().getBooleanExtra("EXTRA_FROM_TASK", false);
        mAdmin = getIntent().getBooleanExtra("EXTRA_FROM_ADMIN", false);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter is built with this activity as its view and added to the list the base
        // class manages; the fields keep direct references for issuing requests.
        presenters.add(mDesignListPresenter = new DesignListPresenter(this));
        presenters.add(mBuyDesignPresenter = new BuyDesignPresenter(this));
        presenters.add(mClassifyPresenter = new DesignPresenter(this));
        presenters.add(mSaveDesignWorkPresenter = new SaveDesignWorkPresenter(this));
        presenters.add(mSaveBitmapPresenter = new SaveBitmapPresenter(this));
        presenters.add(mSaveClassifyPresenter = new SaveClassifyPresenter(this));
        presenters.add(mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this));
        presenters.add(mSavePlanDecoratorPresenter = new SavePlanDecoratorPresenter2(this));
        presenters.add(mSavePanoramicDecoratorPresenter = new SavePanoramicDecoratorPresenter(this));
        presenters.add(mDoTaskPresenter = new DoTaskPresenter(this));
    }

    @Override
    protected Class<ActivityPanoramicRoomBinding> getBindingClass() {
        return ActivityPanoramicRoomBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_panoramic_room;
    }

    @Override
    protected void initListener() {
        // Uses mAdapter, which initView creates, so listener setup depends on the adapter already
        // existing.
        super.initListener();

        mBinding.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                DesignUserHomeActivity.start(mContext, AccountInfoManager.getInstance().getCurrentAccountUId());
            }
        });

        mBinding.ivGold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
            }
        });

        mBinding.tvGold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
            }
        });

        // Removes the items from the drawer; getItems still lists mBgDecoration and mBackground
        // because they are held in fields, not in the drawer.
        mBinding.ivClear.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.drawer.clear();
            }
        });

        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // Whenever the soft keyboard closes, the search row is hidden, so it is only visible while
        // the user is typing.
        KeyboardSoftUtils.setListener(mActivity, new KeyboardSoftUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                mBinding.llSearch.setVisibility(View.GONE);
            }
        });

        mBinding.ivSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The query goes out as a SEARCH event for other components to handle; the field
                // is then emptied and the row hidden.
                EventManager.post(new Event("SEARCH", mBinding.etSearch.getText().toString()));

                KeyboardSoftUtils.hideSoftInput(mBinding.etSearch);
                mBinding.etSearch.setText("");
                mBinding.llSearch.setVisibility(View.GONE);
            }
        });

        mBinding.ivClearSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.etSearch.setText("");
            }
        });

        mBinding.ivRoomType.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showLoading();
                // Page 1 of cid 252 with a last argument of "0". Once setup is done,
                // getDesignListSuccess reaches its final branch and opens the grid with the
                // result.
                mDesignListPresenter.getDesignList("252", 1, "", false, null, "0");
            }
        });

        mBinding.ivRoomBackground.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showLoading();
                // Task mode lists cid 408 and otherwise cid 267, the same ids the create-mode
                // chain uses to pick the first backdrop.
                if (mTask != null) {
                    mDesignListPresenter.getDesignList("408", 1, "", false, null,
                            "0");
                } else {
                    mDesignListPresenter.getDesignList("267", 1, "", false, null, "0");
                }
            }
        });

        mBinding.ivDecorator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // The answer arrives in getDesignClassifySuccess, which opens
                // PanoramicDecoratorDialog; items picked there come back as DECORATION_CLICK
                // events.
                mClassifyPresenter.getDesignClassify(true, false);
            }
        });

        mAdapter.setOnItemClickListener(
                new OnItemClickListener<DecorationDto>() {
                    @Override
                    public void onItemClicked(List<DecorationDto> list, int position) {
                        DecorationDto dto = list.get(position);

                        // Any tap closes the grid first, whether the entry is applied, bought or
                        // ignored.
                        mBinding.viewMark.setVisibility(View.GONE);
                        mBinding.recyclerView2.setVisibility(View.GONE);

                        // An entry that is neither free nor already paid needs buying; if its
                        // paymoney is 0, the tap does nothing beyond closing the grid.
                        if (!dto.getFree() && !dto.getIfpay()) {
                            if (dto.getPaymoney() == 0) {
                                return;
                            }
                            BuyDecorationDialog dialog = new BuyDecorationDialog();
                            dialog.setDecoration(dto);
                            dialog.setOnBuyDecorationListener(
                                    new BuyDecorationDialog.OnBuyDecorationListener() {
                                        @Override
                                        public void onBuy(DecorationDto decoration) {
                                            // Jinbi comes first; at 0 or less, Darenbi is parsed
                                            // instead. For example, Jinbi 0 and Darenbi "5" show a
                                            // confirm dialog whose positive button buys, while
                                            // Darenbi "0" shows the lack-of-gold dialog. The
                                            // position travels with the request and comes back in
                                            // buyDesignSuccess.
                                            if (AccountInfoManager.getInstance().getUserInfo().getJinbi() <= 0) {
                                                int darenbi = NumberUtils.toInt(AccountInfoManager.getInstance().getUserInfo().getDarenbi());
                                                if (darenbi <= 0) {
                                                    showLackOfGold();
                                                } else {
                                                    String message = "当前金币不足自动为您扣除达人币，当前达人币" + AccountInfoManager
                                                            .getInstance().getUserInfo().getDarenbi();
                                                    DialogManager.showConfirmDialog(
                                                            getSupportFragmentManager(),
                                                            message,
                                                            "确认", "充值",
                                                            new ConfirmDialog.OnConfirmDialogListener() {
                                                                @Override
                                                                public void onPositiveClick(ConfirmDialog dialog, View v) {
                                                                    mBuyDesignPresenter.buyDesign(decoration, false, false, position);
                                                                }

                                                                @Override
                                                                public void onNegativeClick(ConfirmDialog dialog, View v) {
                                                                    ARouter.getInstance().build("/vip/RechargeGoldActivity")
                                                                            .navigation();
                                                                }
                                                            });
                                                }
                                            } else {
                                                mBuyDesignPresenter.buyDesign(decoration, false, false, position);
                                            }
                                        }

                                        @Override
                                        public void onVip(DecorationDto dto) {
                                            ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation(mActivity);
                                        }

                                        @Override
                                        public void onCool(DecorationDto dto) {
                                            super.onCool(dto);
                                        }
                                    }
                            );
                            dialog.show(getSupportFragmentManager());
                        } else {
                            // Free or paid entries are applied right away: cid 252 replaces the
                            // room (asking first if a room is already loaded), and any other cid
                            // becomes the backdrop.
                            if (TextUtils.equals("252", dto.getCid())) {
                                changeBackground(list.get(position), true);
                            } else {
                                loadBackground2(dto);
                            }
                        }
                    }
                });

        // Tapping the dimmed overlay closes the grid without picking anything.
        mBinding.viewMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.viewMark.setVisibility(View.GONE);
                mBinding.recyclerView2.setVisibility(View.GONE);
            }
        });

        mBinding.ivCommit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Three mutually exclusive paths: a task submission under the task pid, an admin
                // submission with an empty id, or rendering the drawer to a bitmap, which
                // continues in onSave or onSaveError.
                showLoading();
                if (isTask()) {
                    mSavePlanDecoratorPresenter.saveDecorator(mTask.getPid(), null, getItems());
                    return;
                }

                if (isAdmin()) {
                    mSavePanoramicDecoratorPresenter.saveDecorator("", null, getItems());
                    return;
                }

                mBinding.drawer.save();
            }
        });

        mBinding.drawer.setOnDrawerListener(
                new SingleDrawerListener<DrawerView>() {
                    @Override
                    public void onInitialized(DrawerView component) {
                        super.onInitialized(component);
                        Log.e("TAG", "onInitialized      ");
                    }

                    // Runs each time the room bitmap changes. The backdrop is reloaded so it is
                    // rescaled to the new room width, and loadDesign places saved items on the
                    // first call only.
                    @Override
                    public void onBackgroundChanged(DrawerView component) {
                        super.onBackgroundChanged(component);
                        Log.e("TAG", "onBackgroundChanged      ");
                        loadBackground2(mBackground);
                        loadDesign();
                    }

                    @Override
                    public void onSaveError(DrawerView component, Throwable throwable) {
                        // The render failed, so the save flow ends here and the loading indicator
                        // that the commit button showed is dismissed.
                        super.onSaveError(component, throwable);
                        throwable.printStackTrace();
                        showErrorToast("合成图片失败，" + throwable.getMessage());
                        dismissLoading();
                    }

                    @Override
                    public void onSave(DrawerView drawer, Bitmap bitmap) {
                        super.onSave(drawer, bitmap);
                        // The rendered bitmap is written to a file; saveBitmapSuccess or
                        // saveBitmapError continues the flow.
                        mSaveBitmapPresenter.saveBitmap(bitmap, mContext);
                    }

                    @Override
                    public void onTouchEmpty() {
                        // A tap on empty space posts ITEM_SELECTED with no data, unlike item taps,
                        // which carry the item's DTO.
                        EventManager.post(new Event("ITEM_SELECTED"));
                    }
                });
    }

    /**
     * Comes only from EXTRA_FROM_TASK and is independent of mTask; it decides the commit path and,
     * together with mTask, which list setFields reads.
     */
    private boolean mIsTask;

    public boolean isTask() {
        return mIsTask;
    }

    private boolean isAdmin() {
        return mAdmin;
    }

    // Step-by-step guide around the corner buttons of the selected item; step 4 ends the guide.
    private void showGuide2(int cur) {
        Log.e("TAG", "showGuide      " + cur);
        IBaseSelectableItem selectedItem = mBinding.drawer.getSelectedItem();
        if (selectedItem == null) {
            return;
        }

        // The full-screen layer catches every tap and moves on to step cur + 1. At step 4 the tap
        // also clears the guide and stores the first-use flag; the following call with 5 matches
        // no case and adds nothing.
        Guide guideBg =
                new Guide.Builder(false, true)
                        .addRectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())
                        .setBackgroundAlpha(150)
                        .setOnFocusClickListener(
                                new Guide.OnFocusClickListener() {
                                    @Override
                                    public void onClick(Guide guide, RectF rectF, View view) {
                                        if (cur == 4) {
                                            mBinding.guideView.clearGuide();
                                            CacheHelper.saveFirstUsePanoramicDecorator(false);
                                        }
                                        showGuide2(cur + 1);
                                    }
                                })
                        .createGuide();

        // Each case takes one corner-button bound of the selected item, shifts it by the item
        // location, maps it to view coordinates, pads it by 20 px on every side and adds the
        // drawer's Y so it lines up inside guideView. For example, a bound left of 0 with
        // location.x 100 becomes transformToViewX(100) - 20.
        switch (cur) {
            case 1:
                PointF location = selectedItem.getLocation();
                RectF leftTopBound = ((DecoratorItem) selectedItem).getLeftTopBound();
                leftTopBound.left = mBinding.drawer.transformToViewX(leftTopBound.left + location.x) - 20f;
                leftTopBound.right = mBinding.drawer.transformToViewX(leftTopBound.right + location.x) + 20f;
                leftTopBound.top = mBinding.drawer.transformToViewY(leftTopBound.top + location.y) - 20 + mBinding.drawer.getY();
                leftTopBound.bottom = mBinding.drawer.transformToViewY(leftTopBound.bottom + location.y) + 20f + mBinding.drawer.getY();

                // Circular highlight whose radius is half the padded width, centred on the corner
                // button.
                Guide guideItem =
                        new Guide.Builder(true, false)
                                .addRectF(leftTopBound)
                                .setRadius(leftTopBound.width() / 2)
                                .createGuide();

                Bitmap deleteBorder = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_border);
                int deleteBorderWidth = deleteBorder.getWidth();
                int deleteBorderHeight = deleteBorder.getHeight();
                // The border image is drawn 10 px inside the padded rect, which leaves it 10 px
                // larger than the button on each side. A 40 px button becomes an 80 px padded rect
                // and a 60 px border.
                RectF deleteBorderRect = new RectF(leftTopBound);
                deleteBorderRect.inset(10, 10);

                Guide guide =
                        new Guide.Builder(false, false)
                                .addRectF(deleteBorderRect)
                                .setBitmap(deleteBorder)
                                .createGuide();

                Bitmap deleteLine = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_line);
                int deleteLineWidth = deleteLine.getWidth();
                int deleteLineHeight = deleteLine.getHeight();
                // The line image is centred under the border, 10 dp below it. With a border left
                // of 100, a width of 60 and a 20 px line, lineLeft is 130 - 10 = 120.
                int lineLeft = (int) (deleteBorderRect.left + deleteBorderRect.width() / 2 - deleteLineWidth / 2f);
                int lineTop = (int) (deleteBorderRect.bottom + UiUtils.dip2px(10));
                int lineRight = lineLeft + deleteLineWidth;
                int lineBottom = lineTop + deleteLineHeight;
                Guide line = new Guide.Builder(false, false)
                        .addRectF(lineLeft, lineTop, lineRight, lineBottom)
                        .setBitmap(deleteLine)
                        .createGuide();

                Bitmap deleteText = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_text);
                int deleteTextWidth = deleteText.getWidth();
                int deleteTextHeight = deleteText.getHeight();
                // The text starts a third of its own width left of the line and overlaps the
                // line's last 20 dp.
                int textLeft = lineLeft - deleteTextWidth / 3;
                int textTop = lineBottom - UiUtils.dip2px(20);
                int textRight = textLeft + deleteTextWidth;
                int textBottom = textTop + deleteTextHeight;
                Guide text = new Guide.Builder(false, false)
                        .setBitmap(deleteText)
                        .addRectF(textLeft, textTop, textRight, textBottom)
                        .createGuide();

                mBinding.guideView.reset().addGuide(guideBg)
                        .addGuide(guideItem)
                        .addGuide(guide)
                        .addGuide(line)
                        .addGuide(text);
                break;

            case 2:
                location = selectedItem.getLocation();
                RectF rightTopBound = ((DecoratorItem) selectedItem).getRightTopBound();
                rightTopBound.left = mBinding.drawer.transformToViewX(rightTopBound.left + location.x) - 20f;
                rightTopBound.right = mBinding.drawer.transformToViewX(rightTopBound.right + location.x) + 20f;
                rightTopBound.top = mBinding.drawer.transformToViewY(rightTopBound.top + location.y) - 20f + mBinding.drawer.getY();
                rightTopBound.bottom = mBinding.drawer.transformToViewY(rightTopBound.bottom + location.y) + 20f + mBinding.drawer.getY();

                guideItem =
                        new Guide.Builder(true, false)
                                .addRectF(rightTopBound)
                                .setRadius(rightTopBound.width() / 2)
                                .createGuide();

                deleteBorder = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_border);
                deleteBorderWidth = deleteBorder.getWidth();
                deleteBorderHeight = deleteBorder.getHeight();
                deleteBorderRect = new RectF(rightTopBound);
                deleteBorderRect.inset(10, 10);
                guide =
                        new Guide.Builder(false, false)
                                .addRectF(deleteBorderRect)
                                .setBitmap(deleteBorder)
                                .createGuide();

                deleteLine = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_line);
                deleteLineWidth = deleteLine.getWidth();
                deleteLineHeight = deleteLine.getHeight();
                lineLeft = (int) (deleteBorderRect.left + deleteBorderRect.width() / 2 - deleteLineWidth / 2f);
                lineTop = (int) (deleteBorderRect.bottom + UiUtils.dip2px(10));
                lineRight = lineLeft + deleteLineWidth;
                lineBottom = lineTop + deleteLineHeight;
                line = new Guide.Builder(false, false)
                        .addRectF(lineLeft, lineTop, lineRight, lineBottom)
                        .setBitmap(deleteLine)
                        .createGuide();

                Bitmap moveUpText = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_move_up_text);
                int moveUpTextWidth = moveUpText.getWidth();
                int moveUpTextHeight = moveUpText.getHeight();
                // For the right-hand corner the text is shifted two-thirds of its width to the
                // left so it stays on screen. Integer division runs first, so a width of 90 gives
                // 30 * 2 = 60.
                textLeft = lineLeft - moveUpTextWidth / 3 * 2;
                textTop = lineBottom - UiUtils.dip2px(20);
                textRight = textLeft + moveUpTextWidth;
                textBottom = textTop + moveUpTextHeight;
                text = new Guide.Builder(false, false)
                        .setBitmap(moveUpText)
                        .addRectF(textLeft, textTop, textRight, textBottom)
                        .createGuide();

                mBinding.guideView.reset().addGuide(guideBg)
                        .addGuide(guideItem)
                        .addGuide(guide)
                        .addGuide(line)
                        .addGuide(text);
                break;

            case 3:
                location = selectedItem.getLocation();
                RectF leftBottomBound = ((DecoratorItem) selectedItem).getLeftBottomBound();
                leftBottomBound.left = mBinding.drawer.transformToViewX(leftBottomBound.left + location.x) - 20f;
                leftBottomBound.right = mBinding.drawer.transformToViewX(leftBottomBound.right + location.x) + 20f;
                leftBottomBound.top = mBinding.drawer.transformToViewY(leftBottomBound.top + location.y) - 20f + mBinding.drawer.getY();
                leftBottomBound.bottom =
                        mBinding.drawer.transformToViewY(leftBottomBound.bottom + location.y) + 20f + mBinding.drawer.getY();

                guideItem =
                        new Guide.Builder(true, false)
                                .addRectF(leftBottomBound)
                                .setRadius(leftBottomBound.width() / 2)
                                .createGuide();

                deleteBorder = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_border);
                deleteBorderWidth = deleteBorder.getWidth();
                deleteBorderHeight = deleteBorder.getHeight();
                deleteBorderRect = new RectF(leftBottomBound);
                deleteBorderRect.inset(10, 10);
                guide =
                        new Guide.Builder(false, false)
                                .addRectF(deleteBorderRect)
                                .setBitmap(deleteBorder)
                                .createGuide();

                // The bottom corners put the line above the border instead, ending 10 dp over its
                // top edge.
                deleteLine = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_line1);
                deleteLineWidth = deleteLine.getWidth();
                deleteLineHeight = deleteLine.getHeight();
                lineLeft = (int) (deleteBorderRect.left + deleteBorderRect.width() / 2 - deleteLineWidth / 2f);
                lineTop = (int) (deleteBorderRect.top - deleteLineHeight - UiUtils.dip2px(10));
                lineRight = lineLeft + deleteLineWidth;
                lineBottom = lineTop + deleteLineHeight;
                line = new Guide.Builder(false, false)
                        .addRectF(lineLeft, lineTop, lineRight, lineBottom)
                        .setBitmap(deleteLine)
                        .createGuide();

                Bitmap detailText = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_flip_text);
                int deleteDetailTextWidth = detailText.getWidth();
                int deleteDetailTextHeight = detailText.getHeight();
                textLeft = lineLeft - deleteDetailTextWidth / 3;
                // The text ends exactly where the line begins, so it sits directly above the line.
                textTop = lineTop - deleteDetailTextHeight;
                textRight = textLeft + deleteDetailTextWidth;
                textBottom = textTop + deleteDetailTextHeight;
                text = new Guide.Builder(false, false)
                        .setBitmap(detailText)
                        .addRectF(textLeft, textTop, textRight, textBottom)
                        .createGuide();

                mBinding.guideView.reset().addGuide(guideBg)
                        .addGuide(guideItem)
                        .addGuide(guide)
                        .addGuide(line)
                        .addGuide(text);
                break;

            // Last step; same layout as step 3 but on the right-bottom button, with the text
            // shifted two-thirds left like step 2.
            case 4:
                location = selectedItem.getLocation();
                RectF rightBottomBound = ((DecoratorItem) selectedItem).getRightBottomBound();
                rightBottomBound.left = mBinding.drawer.transformToViewX(rightBottomBound.left + location.x) - 20f;
                rightBottomBound.right = mBinding.drawer.transformToViewX(rightBottomBound.right + location.x) + 20f;
                rightBottomBound.top =
                        mBinding.drawer.transformToViewY(rightBottomBound.top + location.y) - 20f + mBinding.drawer.getY();
                rightBottomBound.bottom =
                        mBinding.drawer.transformToViewY(rightBottomBound.bottom + location.y) + 20f + mBinding.drawer.getY();

                guideItem =
                        new Guide.Builder(true, false)
                                .addRectF(rightBottomBound)
                                .setRadius(rightBottomBound.width() / 2)
                                .createGuide();

                deleteBorder = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_border);
                deleteBorderWidth = deleteBorder.getWidth();
                deleteBorderHeight = deleteBorder.getHeight();
                deleteBorderRect = new RectF(rightBottomBound);
                deleteBorderRect.inset(10, 10);
                guide =
                        new Guide.Builder(false, false)
                                .addRectF(deleteBorderRect)
                                .setBitmap(deleteBorder)
                                .createGuide();

                deleteLine = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_line1);
                deleteLineWidth = deleteLine.getWidth();
                deleteLineHeight = deleteLine.getHeight();
                lineLeft = (int) (deleteBorderRect.left + deleteBorderRect.width() / 2 - deleteLineWidth / 2f);
                lineTop = (int) (deleteBorderRect.top - deleteLineHeight - UiUtils.dip2px(10));
                lineRight = lineLeft + deleteLineWidth;
                lineBottom = lineTop + deleteLineHeight;
                line = new Guide.Builder(false, false)
                        .addRectF(lineLeft, lineTop, lineRight, lineBottom)
                        .setBitmap(deleteLine)
                        .createGuide();

                Bitmap showText = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_move_down_text);
                int showTextWidth = showText.getWidth();
                int showTextHeight = showText.getHeight();
                textLeft = lineLeft - showTextWidth / 3 * 2;
                textTop = lineTop - showTextHeight;
                textRight = textLeft + showTextWidth;
                textBottom = textTop + showTextHeight;
                text = new Guide.Builder(false, false)
                        .setBitmap(showText)
                        .addRectF(textLeft, textTop, textRight, textBottom)
                        .createGuide();

                mBinding.guideView.reset().addGuide(guideBg)
                        .addGuide(guideItem)
                        .addGuide(guide)
                        .addGuide(line)
                        .addGuide(text);
                break;
        }
    }

    private void showLackOfGold() {
        // The positive button opens the recharge route and the negative button opens the VIP
        // route.
        DialogManager.showConfirmDialog(
                getSupportFragmentManager(),
                "金币余额不足，请充值哦\n开通vip免费试用全部素材",
                "充值", "开通vip",
                View.TEXT_ALIGNMENT_CENTER, new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View v) {
                        ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View v) {
                        ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
                    }
                });
    }

    @Override
    protected View getStatusBarOffsetView() {
        // The avatar row is the view ImmersionBar pushes below the status bar through
        // titleBarMarginTop.
        return mBinding.ivAvatar;
    }

    @Override
    protected void initView() {
        super.initView();
        // Three-column grid with 10 px spacing; it stays hidden until a catalogue response opens
        // it.
        mAdapter = new PanoramicRoomTypeAdapter(mContext);
        mBinding.recyclerView2.setAdapter(mAdapter);
        mBinding.recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.recyclerView2.addItemDecoration(new GridItemDecoration(3).space(10, 10));

        // In task mode the room button turns INVISIBLE and keeps its layout space, while the
        // backdrop button is GONE and frees its space.
        mBinding.ivRoomType.setVisibility(mTask == null ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivRoomBackground.setVisibility(mTask == null ? View.VISIBLE : View.GONE);

        ImmersionBar bar = ImmersionBar.with(this).reset().fullScreen(false).keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f).titleBarMarginTop(getStatusBarOffsetView());
        if (hideStatusBar()) {
            bar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        bar.init();

        // DrawerConfig fields are static defaults, so they are set before any item is created.
        initDrawConfig();
        showUser();

        // The flag passed is true only outside task mode.
        mBinding.drawer.setBackgroundBitmap2Scale(mTask == null);

        // The intro guide is anchored on the backdrop button; showGuide1 returns at once when the
        // guide flag is off.
        showGuide1(mBinding.ivRoomBackground);
    }

    private void showUser() {
        // The nickname text is still filled in below, but the view stays hidden.
        mBinding.tvNickName.setVisibility(View.GONE);
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            mBinding.tvGold.setText(String.valueOf(userInfo.getJinbi()));
            if (userInfo.getIcon() == null) {
                mBinding.ivAvatar.setImageResource(R.drawable.ic_launcher);
            } else {
                ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), mBinding.ivAvatar, 1000,
                                           new CenterCrop(), R.drawable.ic_launcher);
            }

            mBinding.tvNickName.setText(userInfo.getUsername());
        } else {
            // With no user, the gold shows "0" and the avatar gets an empty URL, so the loader
            // falls back to the launcher icon.
            mBinding.tvGold.setText("0");
            ImageLoader.loadRoundImage(mContext, "", mBinding.ivAvatar, 100, new CenterCrop(), R.drawable.ic_launcher);
        }
    }

    /**
     * First of three intro steps (showGuide1, then the View overload of showGuide2, then
     * showGuide3). Posting to the target runs the code after layout, so measured sizes and window
     * locations are valid.
     */
    private void showGuide1(View target) {
        if (!CacheHelper.getPanoramicDesignGuide()) {
            return;
        }
        target.post(
                new Runnable() {
                    @Override
                    public void run() {
                        Guide guide0 =
                                new Guide.Builder(false, true)
                                        .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                                        .setBackgroundAlpha(200)
                                        .setOnFocusClickListener(
                                                new Guide.OnFocusClickListener() {
                                                    @Override
                                                    public void onClick(Guide guide, RectF rectF, View view) {
                                                        showGuide2(mBinding.ivDecorator);
                                                    }
                                                })
                                        .createGuide();

                        // The sizes come from ivRoomBackground, the same view initView passes as
                        // target.
                        int w = mBinding.ivRoomBackground.getMeasuredWidth();
                        int h = mBinding.ivRoomBackground.getMeasuredHeight();
                        int[] locations = new int[2];
                        mBinding.ivRoomBackground.getLocationInWindow(locations);
                        Guide.Builder builder =
                                new Guide.Builder(true, false)
                                        .setTargetView(target)
                                        .setMargin(10)
                                        .setLayer(1)
                                        .setRadius(w / 2f);
                        Bitmap lineGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_decorator_line);
                        int width = lineGuide.getWidth();
                        int height = lineGuide.getHeight();
                        LogUtil.e("showGuide3", "lineGuide:   " + width + "  " + height);

                        // The arrow's right edge lies 10 px right of the target's centre. With x
                        // 900 and w 100, (100 + 20) / 2 = 60 gives a right edge of 960, the centre
                        // 950 plus 10.
                        int left1 = locations[0] + (w + 20) / 2 - width;
                        int right1 = left1 + width;
                        // The arrow starts 20 px below the target's bottom edge.
                        int top1 = locations[1] + h + 20;
                        int bottom1 = top1 + height;
                        LogUtil.e("showGuide3", "lineGuide:   " + left1 + "  " + top1 + "  " + right1 + "  " + bottom1);
                        Guide guide1 =
                                new Guide.Builder(false, false)
                                        .setRectF(left1, top1, right1, bottom1)
                                        .setBitmap(lineGuide)
                                        .createGuide();

                        Bitmap contentGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_bg_text1);
                        width = contentGuide.getWidth();
                        height = contentGuide.getHeight();
                        LogUtil.e("showGuide3", "contentGuide:   " + width + "  " + height);
                        // The text ends 10 px left of the arrow, and its top begins two-thirds of
                        // its height above the arrow's bottom, so the two overlap vertically.
                        int right2 = left1 - 10;
                        int left2 = right2 - width;
                        int top2 = bottom1 - (height / 3) * 2;
                        int bottom2 = top2 + height;
                        LogUtil.e("showGuide3", "contentGuide:   " + left2 + "  " + top2 + "  " + right2 + "  " + bottom2);
                        Guide guide2 =
                                new Guide.Builder(false, false)
                                        .setRectF(left2, top2, right2, bottom2)
                                        .setBitmap(contentGuide)
                                        .createGuide();

                        mBinding.guideView.reset().addGuide(guide0).addGuide(builder.createGuide()).addGuide(guide1).addGuide(guide2);
                    }
                });
    }

    /**
     * Second intro step: a rounded rectangle (radius 10) highlights the target, here ivDecorator;
     * a tap moves to showGuide3.
     */
    private void showGuide2(View target) {
        target.post(
                new Runnable() {
                    @Override
                    public void run() {
                        Guide guide0 =
                                new Guide.Builder(false, true)
                                        .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                                        .setBackgroundAlpha(200)
                                        .setOnFocusClickListener(
                                                new Guide.OnFocusClickListener() {
                                                    @Override
                                                    public void onClick(Guide guide, RectF rectF, View view) {
                                                        showGuide3(mBinding.guideView);
                                                    }
                                                })
                                        .createGuide();

                        int w = target.getMeasuredWidth();
                        int h = target.getMeasuredHeight();
                        int[] locations = new int[2];
                        target.getLocationInWindow(locations);
                        Guide.Builder builder =
                                new Guide.Builder(true, false).setTargetView(target).setMargin(10).setLayer(1).setRadius(10);
                        Bitmap lineGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_decorator_arrow);
                        int width = lineGuide.getWidth();
                        int height = lineGuide.getHeight();
                        LogUtil.e("showGuide3", "lineGuide:   " + width + "  " + height);

                        int left1 = locations[0] + (w + 20) / 2 - width;
                        int right1 = left1 + width;
                        // The arrow sits above the target and ends 20 px above it.
                        int top1 = locations[1] - height - 20;
                        int bottom1 = top1 + height;
                        LogUtil.e("showGuide3", "lineGuide:   " + left1 + "  " + top1 + "  " + right1 + "  " + bottom1);
                        Guide guide1 =
                                new Guide.Builder(false, false)
                                        .setRectF(left1, top1, right1, bottom1)
                                        .setBitmap(lineGuide)
                                        .createGuide();

                        Bitmap contentGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_decorator_text);
                        width = contentGuide.getWidth();
                        height = contentGuide.getHeight();
                        LogUtil.e("showGuide3", "contentGuide:   " + width + "  " + height);
                        // The text is centred horizontally on screen and ends 10 px above the
                        // arrow.
                        int left2 = (UiUtils.getScreenWidth() - width) / 2;
                        int right2 = left2 + width;
                        int top2 = top1 - height - 10;
                        int bottom2 = top2 + height;
                        LogUtil.e("showGuide3", "contentGuide:   " + left2 + "  " + top2 + "  " + right2 + "  " + bottom2);
                        Guide guide2 =
                                new Guide.Builder(false, false)
                                        .setRectF(left2, top2, right2, bottom2)
                                        .setBitmap(contentGuide)
                                        .createGuide();

                        mBinding.guideView.reset().addGuide(guide0).addGuide(builder.createGuide()).addGuide(guide1).addGuide(guide2);
                    }
                });
    }

    /**
     * Last intro step. Its tap clears the guide and turns the cached flag off, so showGuide1
     * returns early on later launches.
     */
    private void showGuide3(View target) {
        target.post(
                new Runnable() {
                    @Override
                    public void run() {
                        Guide guide0 =
                                new Guide.Builder(false, true)
                                        .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                                        .setBackgroundAlpha(200)
                                        .setOnFocusClickListener(
                                                new Guide.OnFocusClickListener() {
                                                    @Override
                                                    public void onClick(Guide guide, RectF rectF, View view) {
                                                        mBinding.guideView.clearGuide();
                                                        CacheHelper.setPanoramicDesignGuide(false);
                                                    }
                                                })
                                        .createGuide();

                        // A circle 80% of the screen width, centred. On a 1080x1920 screen: width
                        // 864, left 108, top 528, bottom 1392.
                        int width = (int) (UiUtils.getScreenWidth() * 0.8f);
                        int top = (UiUtils.getScreenHeight() - width) / 2;
                        int left = (UiUtils.getScreenWidth() - width) / 2;
                        int bottom = top + width;
                        int right = left + width;
                        Guide.Builder builder =
                                new Guide.Builder(true, false)
                                        .setMargin(10)
                                        .setRectF(left, top, right, bottom)
                                        .setLayer(1)
                                        .setRadius(width / 2f);
                        Bitmap lineGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_bg);
                        int lineWidth = lineGuide.getWidth();
                        int lineHeight = lineGuide.getHeight();
                        LogUtil.e("showGuide3", "lineGuide:   " + lineWidth + "  " + lineHeight);

                        // The line starts two-thirds across the circle, and its lower edge
                        // (lineBottom) lies on the circle's bottom.
                        int lineLeft = left + (width / 3) * 2;
                        int lineRight = lineLeft + lineWidth;
                        int lineTop = bottom - lineHeight;
                        int lineBottom = lineTop + lineHeight;
                        LogUtil.e("showGuide3", "lineGuide:   " + lineLeft + "  " + lineTop + "  " + lineRight + "  " + lineBottom);
                        Guide guide =
                                new Guide.Builder(false, false)
                                        .setRectF(lineLeft, lineTop, lineRight, lineBottom)
                                        .setBitmap(lineGuide)
                                        .createGuide();

                        Bitmap contentGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_bg_text);
                        int contentWidth = contentGuide.getWidth();
                        int contentHeight = contentGuide.getHeight();
                        LogUtil.e("showGuide3", "contentGuide:   " + contentWidth + "  " + contentHeight);
                        // The text is right-aligned 100 px from the screen edge and starts at the
                        // circle's bottom.
                        int contentLeft = UiUtils.getScreenWidth() - contentWidth - 100;
                        int contentRight = contentLeft + contentWidth;
                        int contentTop = lineBottom;
                        int contentBottom = contentTop + contentHeight;
                        LogUtil.e(
                                "showGuide3",
                                "contentGuide:   " + contentLeft + "  " + contentTop + "  " + contentRight + "  " + contentBottom);
                        Guide contentGuideBuilder =
                                new Guide.Builder(false, false)
                                        .setRectF(contentLeft, contentTop, contentRight, contentBottom)
                                        .setBitmap(contentGuide)
                                        .createGuide();

                        mBinding.guideView.reset().addGuide(guide0).addGuide(builder.createGuide()).addGuide(guide).addGuide(contentGuideBuilder);
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // A passed work's maddr and addr lists are both scanned for background entries: cid 252
        // becomes the room, any other cid the backdrop. Only the first room is applied without a
        // prompt, because changeBackground clears mFirstLoadBackground.
        if (mDecoration != null) {

            List<DecorationDto> maddr = mDecoration.getMaddr();
            if (maddr != null) {
                for (DecorationDto dto : maddr) {
                    if (dto.isBackground()) {
                        if (TextUtils.equals("252", dto.getCid())) {
                            changeBackground(dto, mFirstLoadBackground);
                        } else {
                            mBackground = dto;
                        }
                    }
                }
            }

            List<DecorationDto> addr = mDecoration.getAddr();
            if (addr != null) {
                for (DecorationDto dto : addr) {
                    if (dto.isBackground()) {
                        if (TextUtils.equals("252", dto.getCid())) {
                            changeBackground(dto, mFirstLoadBackground);
                        } else {
                            mBackground = dto;
                        }
                    }
                }
            }

        } else if (mTask == null) {
            // Without a passed work or task, cache slot 2 supplies the backgrounds. mNeedCache is
            // set only when the cache returned a list, so onDestroy writes it back later.
            mEntities = mSaveDesignWorkPresenter.getCache(2);
            if (mEntities != null) {
                for (DecorationEntity entity : mEntities) {
                    DecorationDto dto = new DecorationDto(entity);
                    if (dto.isBackground()) {
                        if (TextUtils.equals("252", dto.getCid())) {
                            changeBackground(dto, mFirstLoadBackground);
                        } else {
                            mBackground = dto;
                        }
                    }
                }
                mNeedCache = true;
            }
        }

        // For example, with an empty cache and no passed work, this is true, and page 1 of cid 252
        // (414 with the task in task mode) is requested with "1". The response starts the chain in
        // getDesignListSuccess.
        mCreate = (mEntities == null || mEntities.isEmpty()) && mDecoration == null;
        if (mCreate) {
            showLoading();
            if(mTask == null) {
                mDesignListPresenter.getDesignList("252", 1, "", false, null, "1");
            } else {
                mDesignListPresenter.getDesignList("414", 1, "", false, mTask,
                        "1");
            }

        } else {
            // Resuming or editing needs no setup chain, so later catalogue responses open the grid
            // directly.
            mInitialized = true;
        }

        // The tips dialog (type 3) is shown for new designs only, and only while the first-entry
        // flag is set.
        if (mDecoration == null && CacheHelper.isFirstInDesign()) {
            DrawerTipsDialog dialog = new DrawerTipsDialog();
            dialog.setType(3);
            dialog.show(getSupportFragmentManager());
        }

        if (mTask != null) {
            mDoTaskPresenter.doTask(mTask.getPid());
        }
    }

    private void loadDesign() {
        // Runs once and never in task mode. Saved DTOs are placed with init = true, so each DTO
        // itself is bound to its item and added at its saved layer.
        if (!mInit) {
            return;
        }
        if (mTask != null) {
            return;
        }
        mInit = false;
        if (mDecoration != null) {
            List<DecorationDto> maddr = mDecoration.getMaddr();
            if (maddr != null) {
                for (DecorationDto dto : maddr) {
                    if (!dto.isBackground()) {
                        // Admin mode overwrites the placement with the first addr or planaddr
                        // entry before the item is placed.
                        if (mAdmin) {
                            setFields(dto);
                        }
                        addImageItem(true, dto);
                    }
                }
            }

            List<DecorationDto> addr = mDecoration.getAddr();
            if (addr != null) {
                for (DecorationDto dto : addr) {
                    if (!dto.isBackground()) {
                        if (mAdmin) {
                            setFields(dto);
                        }
                        addImageItem(true, dto);
                    }
                }
            }

        } else {
            // Reads cache slot 2 again rather than reusing the list from initData.
            mEntities = mSaveDesignWorkPresenter.getCache(2);
            for (DecorationEntity entity : mEntities) {
                DecorationDto dto = new DecorationDto(entity);
                if (!dto.isBackground()) {
                    if (mAdmin) {
                        setFields(dto);
                    }
                    addImageItem(true, dto);
                }
            }
            mNeedCache = true;
        }

        // Reports the drawer's current selection so ITEM_SELECTED listeners match the state after
        // loading.
        if(mBinding.drawer.getSelectedItem() != null) {
            EventManager.post(new Event("ITEM_SELECTED", mBinding.drawer.getSelectedItem().getData()));
        }
    }

    private void initDrawConfig() {
        // These are static DrawerConfig values, so they apply to every drawer created later in the
        // process, not only to this one.
        DrawerConfig.sDefaultDeleteResId = R.drawable.ic_drawer_delete;
        DrawerConfig.sDefaultFlipResId = R.drawable.ic_drawer_flip;
        DrawerConfig.sDefaultTopResId = R.drawable.ic_drawer_move_next_layer;
        DrawerConfig.sDefaultBottomResId = R.drawable.ic_drawer_move_pre_layer;
        DrawerConfig.sDefaultRotateResId = R.drawable.ic_drawer_rotate;
        DrawerConfig.sDefaultCopyResId = R.drawable.ic_drawer_copy;

        // New items start at 0.9 in task mode and 0.8 otherwise, unless a DTO sets its own scale.
        if(mTask != null) {
            DrawerConfig.sDefaultScale = 0.9f;
        } else {
            DrawerConfig.sDefaultScale = 0.8f;
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if ("DECORATION_CLICK".equals(event.getKey())) {
            DecorationDto data = (DecorationDto) event.getData();
            // Order matters here. setFields copies the saved scale first, then applyZoomScale
            // overrides it with the room-specific scale, and only then is a copy placed.
            setFields(data);
            applyZoomScale(data);
            addImageItem(false, data);

        } else if ("INIT_DECORATION".equals(event.getKey())) {
            // Applies the given room through changeBackground, which asks for confirmation once a
            // room has already been loaded.
            DecorationDto decoration = (DecorationDto) event.getData();
            changeBackground(decoration, mFirstLoadBackground);

        } else if ("CLEAR_SEARCH".equals(event.getKey())) {
            // Hides the search row without touching the text field.
            mBinding.llSearch.setVisibility(View.GONE);

        } else if ("SWAP_DECORATOR".equals(event.getKey())) {

        }
    }

    /**
     * Copies left, top, scale, alpha, flip, layer and rotation from the first entry of planaddr
     * (task mode) or addr onto the DTO. A null or empty list leaves the DTO as it is. Flip is
     * stored as "1" or "0", and alpha is stored as a string.
     */
    private void setFields(DecorationDto data) {
        List<DecorationDto> addr;
        if (mTask != null || isTask()) {
            addr = data.getPlanaddr();
        } else {
            addr = data.getAddr();
        }

        if (addr != null && addr.size() > 0) {
            DecorationDto dto = addr.get(0);
            data.setLeft(dto.getLeft());
            data.setTop(dto.getTop());
            data.setScale(dto.getScale());
            data.setImageAlpha(String.valueOf(dto.getImageAlpha()));
            data.setFlip(dto.isFlip() ? "1" : "0");
            data.setLayer(dto.getLayer());
            data.setRotate(dto.getRotate());
        }
    }

    /**
     * The room's zoom value (1 to 4) picks which of the item's zoom1 to zoom4 fields sets the
     * scale. For example, a room zoom of "2" and an item zoom2 of "0.6" give a scale of 0.6. Any
     * other zoom value leaves scale at 0, which keeps the existing scale.
     */
    private void applyZoomScale(DecorationDto data) {
        if (mBgDecoration == null) {
            return;
        }
        int type = NumberUtils.toInt(mBgDecoration.getZoom());
        float scale = 0;
        switch (type) {
            case 1: {
                scale = (float) NumberUtils.toDouble(data.getZoom1());
                break;
            }

            case 2: {
                scale = (float) NumberUtils.toDouble(data.getZoom2());
                break;
            }

            case 3: {
                scale = (float) NumberUtils.toDouble(data.getZoom3());
                break;
            }

            case 4: {
                scale = (float) NumberUtils.toDouble(data.getZoom4());
                break;
            }
        }

        // A non-positive result keeps the scale that setFields or the catalogue already gave.
        if (scale > 0) {
            data.setScale(scale);
        }
    }

    /**
     * Opens the search row with the key filled in and the keyboard shown.
     */
    public void search(String key) {
        mBinding.llSearch.setVisibility(View.VISIBLE);
        mBinding.etSearch.performClick();
        mBinding.etSearch.findFocus();
        mBinding.etSearch.setText(key);
        KeyboardSoftUtils.showSoftInput(mBinding.etSearch);
    }

    private void addImageItem(boolean init, DecorationDto decoration) {
        QLog.e("TAG", "scale:    " + decoration.getScale());
        DecorationDto dto;
        // Saved items bind the DTO itself. New placements use a copy, so repeated clicks on one
        // catalogue entry each give an item with its own placement data.
        if (init) {
            dto = decoration;
        } else {
            dto = decoration.copy();
        }

        showLoading();
        final DecorationDto copy = dto;
        // The download cache key joins mid, id and cid, and the bitmap comes from the image URL,
        // not imgurl as for backgrounds.
        DownloadUtil.instance()
                .downloadBitmap(
                        mContext, dto.getMid() + dto.getId() + dto.getCid(), dto.getImage(),
                        new DownloadUtil.OnDownloadBitmapListener() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                dismissLoading();
                                // A DTO that already carries an item reuses it; otherwise a new
                                // item is built from the bitmap and its width and bound to the
                                // DTO.
                                PanoramicDecoratorItem item = (PanoramicDecoratorItem) copy.getItem();
                                if (item == null) {
                                    item = new PanoramicDecoratorItem(
                                            mBinding.drawer, bitmap, bitmap.getWidth());
                                    copy.setItem(item);
                                }
                                QLog.e("TAG", "scale:    " + copy.getScale());
                                item.setScale(copy.getScale());
                                item.setLayer(copy.getLayer());
                                item.setBorderColor(AppUtils.getColor(R.color.colorFF9AB6));
                                item.setFlip(copy.isFlip());
                                // Every newly placed item starts selected with the pink border.
                                item.setSelected(true);
                                item.setOnItemListener(
                                        new BaseItem.OnItemListener<DecorationDto>() {
                                            @Override
                                            public void onRemove(BaseItem<DecorationDto> item) {

                                            }

                                            @Override
                                            public void onClicked(BaseItem<DecorationDto> item, DecorationDto data) {
                                                // Posts the DTO bound to the item, so for items added
                                                // from a click the receiver gets the copy, not the
                                                // catalogue DTO.
                                                EventManager.post(new Event("ITEM_SELECTED", copy));
                                            }

                                            @Override
                                            public void onMoveUp() {

                                            }

                                            @Override
                                            public void onMoveDown() {

                                            }

                                            @Override
                                            public void onScroll(BaseItem<DecorationDto> item, float dx, float dy) {

                                            }

                                            @Override
                                            public void onDrawAfter(BaseItem<DecorationDto> item) {
                                                // Fires after the item is drawn, once its corner
                                                // bounds can be mapped. The corner guide runs only
                                                // for new designs, the first time ever, and once per
                                                // activity.
                                                if (mShowGuide && mDecoration == null) {
                                                    if (CacheHelper.isFirstUsePanoramicDecorator()) {
                                                        showGuide2(1);
                                                        mShowGuide = false;
                                                    }
                                                }
                                            }
                                        });
                                // Position comes from the DTO. Saved items go back to their stored
                                // layer, while new items use the drawer's default add.
                                item.setLocation(copy.getLeft(), copy.getTop());
                                if (!init) {
                                    mBinding.drawer.addItem(item);
                                } else {
                                    mBinding.drawer.addItem(item, item.getLayer());
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                dismissLoading();
                                showErrorToast(message);
                            }
                        });
    }

    /**
     * The first room is loaded immediately. Every later change waits for the confirm dialog, and
     * the negative button keeps the current room.
     */
    private void changeBackground(DecorationDto decoration, boolean fromInit) {
        if (mFirstLoadBackground) {
            loadBackground(decoration);
            mFirstLoadBackground = false;
        } else {
            new ConfirmDialog.Builder()
                    .setContent("更换户型家具位置需要自行调整哦~")
                    .setPositiveText("确定")
                    .setPositiveClickListener(
                            new ConfirmDialog.OnPositiveClickListener() {
                                @Override
                                public void onPositiveClick(ConfirmDialog dialog, View view) {
                                    loadBackground(decoration);
                                    mFirstLoadBackground = false;
                                }
                            })
                    .setNegativeText("不换了")
                    .build()
                    .show(getSupportFragmentManager());
        }
    }

    private void loadBackground2(DecorationDto decoration) {
        // A null backdrop is ignored; this covers onBackgroundChanged firing before any backdrop
        // is chosen.
        if (decoration == null) {
            return;
        }
        QLog.e("加载背景");
        // The field and background flag are set before the download, so getItems includes this
        // backdrop even if the download fails.
        mBackground = decoration;
        mBackground.setBackground(true);
        DownloadUtil.instance()
                .downloadBitmap(
                        mContext, decoration.getMid() + decoration.getId() + decoration.getCid(), decoration.getImgurl(),
                        new DownloadUtil.OnDownloadBitmapListener() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                LogUtil.e("TAG", "loadBackground2    " + bitmap.getWidth() + "      " + bitmap.getHeight());
                                Matrix matrix = new Matrix();
                                Bitmap roomBitmap = mBinding.drawer.getBackgroundBitmap();
                                // Without a room yet, onBackgroundChanged loads the backdrop again later.
                                if (roomBitmap == null) {
                                    return;
                                }
                                // Scaled evenly to the room's width. A 1000 px backdrop over a
                                // 2000 px room gets a factor of 2.
                                float wScale = roomBitmap.getWidth() * 1.0f / bitmap.getWidth();
                                matrix.setScale(wScale, wScale);
                                Bitmap mBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                // createBitmap can return the source itself when the matrix
                                // changes nothing, so the source is recycled only when a new
                                // bitmap was made.
                                if (mBitmap != bitmap && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                LogUtil.e("TAG", "loadBackground2    " + mBitmap.getWidth() + "      " + mBitmap.getHeight());
                                mBinding.drawer.setBackgroundBitmap2(mBitmap);
                            }

                            @Override
                            public void onFailure(String message) {
                                showErrorToast(message);
                            }
                        });
    }

    /**
     * Sets the room. mBgDecoration is assigned before the download finishes, so applyZoomScale and
     * getItems already see the new room even if the download fails.
     */
    private void loadBackground(DecorationDto decoration) {
        mBgDecoration = decoration;
        decoration.setBackground(true);
        QLog.e("加载户型");
        final DecorationDto dto = decoration;
        DownloadUtil.instance()
                .downloadBitmap(
                        mContext, decoration.getMid() + decoration.getId() + decoration.getCid(), decoration.getImgurl(),
                        new DownloadUtil.OnDownloadBitmapListener() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                if(bitmap == null) {
                                    showErrorToast("下载失败，请重试");
                                    return;
                                }
                                LogUtil.e(
                                        "TAG", dto.getImgurl() + "    loadBackground    " + bitmap.getWidth() + "      " + bitmap.getHeight());
                                // Three width bands. On a 1080x2340 screen: 3000 px is scaled down
                                // to 2340, 2000 px (over 1620) is used as is, and 1200 px is
                                // doubled to 2400.
                                if (bitmap.getWidth() > UiUtils.getScreenHeight()) {
                                    int screenHeight = UiUtils.getScreenHeight();
                                    float scale = (screenHeight * 1.0f) / bitmap.getWidth();
                                    Matrix matrix = new Matrix();
                                    matrix.setScale(scale, scale);
                                    Bitmap mBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    // The scale here is always below 1 (and 2 in the last branch),
                                    // so createBitmap makes a new bitmap and the source can be
                                    // released.
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    LogUtil.e("TAG", "loadBackground    " + mBitmap.getWidth() + "      " + mBitmap.getHeight());
                                    mBinding.drawer.setBackgroundBitmap(mBitmap);
                                } else if(bitmap.getWidth() > UiUtils.getScreenWidth() * 1.5f) {
                                    mBinding.drawer.setBackgroundBitmap(bitmap);
                                } else {
                                    Matrix matrix = new Matrix();
                                    matrix.setScale(2, 2);
                                    Bitmap mBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    LogUtil.e("TAG", "loadBackground    " + mBitmap.getWidth() + "      " + mBitmap.getHeight());
                                    mBinding.drawer.setBackgroundBitmap(mBitmap);
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                showErrorToast(message);
                            }
                        });
    }

    @Override
    public void getDesignListSuccess(List<DecorationDto> list, PageDto page) {
        dismissLoading();
        // A page-1 response replaces the adapter data; later pages are passed with false instead.
        mAdapter.setData(list, page.getPage() == 1);
        if(list != null && !list.isEmpty()) {
            // checkRoom and checkRoom2 look only at page 1 and the first entry's cid (252 or 414).
            // mBgDecoration is still null only until the first room is applied.
            if (mBgDecoration == null && mCreate && checkRoom(list, page)) {
                changeBackground(list.get(0), true);

                if(mTask != null) {
                    mDesignListPresenter.getDesignList("408", 1, "", false, mTask, "1");
                } else {
                    mDesignListPresenter.getDesignList("267", 1, "", false, null, "1");
                }
            } else if (mBgDecoration == null && mCreate && checkRoom2(list, page)) {
                changeBackground(list.get(0), true);

                if(mTask != null) {
                    mDesignListPresenter.getDesignList("408", 1, "", false, mTask, "1");
                } else {
                    mDesignListPresenter.getDesignList("267", 1, "", false, null, "1");
                }
            } else if (mBackground == null && mCreate && checkBackground(list, page)) {
                // The backdrop response (cid 267 or 408) sets mBackground, marks setup done and
                // leaves create mode, so later responses open the grid.
                mBackground = list.get(0);
                loadBackground2(mBackground);
                mInitialized = true;
                mCreate = false;
            } else if (mBackground == null && mCreate && checkBackgroundTask(list, page)) {
                mBackground = list.get(0);
                loadBackground2(mBackground);
                mInitialized = true;
                mCreate = false;
            } else {
                if (mInitialized) {
                    mBinding.recyclerView2.setVisibility(View.VISIBLE);
                    mBinding.viewMark.setVisibility(View.VISIBLE);
                } else {
                    mInitialized = true;
                }
            }

            // Needs are rebuilt from the task on every non-empty response; a null need list
            // returns before anything else runs.
            if(mTask != null && mTask instanceof EntrustGameDataBean) {
                List<Need> needs = ((EntrustGameDataBean) mTask).getNeed();
                if(needs == null) return;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A duplicate mid keeps the last need, as below API 24. On API 24+ the map is
                    // replaced by a fresh one on each call.
                    mNeedMap = needs.stream().collect(Collectors.toMap(Need::getMid, Function.identity(), (a, b) -> b));
                } else {
                    if (mNeedMap == null) {
                        mNeedMap = new HashMap<>();
                    }
                    for(Need need : needs) {
                        mNeedMap.put(need.getMid(), need);
                    }
                }
            }

        } else {
            // An empty list still finishes setup, but the grid is not opened.
            mInitialized = true;
        }

    }

    /**
     * All four checks need page 1 and compare only the first entry's cid.
     */
    private boolean checkRoom(List<DecorationDto> list, PageDto page) {
        return page.getPage() == 1 && !list.isEmpty() && TextUtils.equals("252",
                                                                          list.get(0).getCid());
    }

    private boolean checkRoom2(List<DecorationDto> list, PageDto page) {
        return page.getPage() == 1 && !list.isEmpty() && TextUtils.equals("414",
                list.get(0).getCid());
    }

    private boolean checkBackground(List<DecorationDto> list, PageDto page) {
        return page.getPage() == 1 && !list.isEmpty() && TextUtils.equals("267",
                                                                          list.get(0).getCid());
    }

    private boolean checkBackgroundTask(List<DecorationDto> list, PageDto page) {
        return page.getPage() == 1 && !list.isEmpty() && TextUtils.equals("408",
                list.get(0).getCid());
    }

    @Override
    public void getDesignListError(String message) {
        dismissLoading();
        showErrorToast(message);
    }

    @Override
    public void buyDesignSuccess(DecorationDto decoration, int position) {
        // Routing by cid: 252 replaces the room, 267 becomes the backdrop, and every other cid is
        // placed as a new item from a copy.
        if (TextUtils.equals("252", decoration.getCid())) {
            changeBackground(decoration, true);
        } else if (TextUtils.equals("267", decoration.getCid())) {
            loadBackground2(decoration);
        } else {
            if (mAdmin) {
                setFields(decoration);
            }
            addImageItem(false, decoration);
        }
    }

    @Override
    public void buyDesignError(String message) {
        showErrorToast(message);
    }

    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> classifyDtos) {
        dismissLoading();
        // The first classify entry is dropped before the rest reach the dialog.
        classifyDtos.remove(0);
        PanoramicDecoratorDialog dialog = new PanoramicDecoratorDialog();
        dialog.setClassify(classifyDtos);
        // The dialog receives the current task, which is null outside task mode.
        dialog.setTask(mTask);
        dialog.show(getSupportFragmentManager(), "decorator");
    }

    @Override
    public void getDesignClassifyError(String message) {
        dismissLoading();
        showErrorToast(message);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Non-task designs that are not passed works are written to cache slot 2, so reopening
        // resumes them. Downloads tied to this context are cancelled after the drawer is released.
        if(mDecoration == null && mNeedCache) {
            mSaveDesignWorkPresenter.addCache(2, getItems());
        }
        mBinding.drawer.release();
        DownloadUtil.instance().cancelTask(mContext);
    }

    /**
     * Order: room first, then backdrop, then each drawer item's DTO. A room, a backdrop and three
     * items give five entries; a missing room or backdrop is skipped.
     */
    private List<DecorationDto> getItems() {
        List<IBaseItem> items = mBinding.drawer.getAllItems();
        List<DecorationDto> list = new ArrayList<>();
        if (mBgDecoration != null) {
            list.add(mBgDecoration);
        }
        if (mBackground != null) {
            list.add(mBackground);
        }
        for (IBaseItem item : items) {
            list.add((DecorationDto) item.getData());
        }
        return list;
    }

    @Override
    public void saveBitmapSuccess(File file) {
        dismissLoading();

        // Editing a passed work saves at once with its own title, description and id.
        if(mDecoration != null) {
            showLoading();
            // Like the new-work path in showCommitDialog, the room is named by its mid.
            mSaveDesignWorkPresenter.saveDesignWithPanoramic("11", mDecoration.getTitle(), file,
                    mDecoration.getDescrip(), mDecoration.getId(), getItems(), mReuse, mTask, mBgDecoration.getMid());

        } else {
            showCommitDialog(file);
        }
    }

    private void showCommitDialog(final File file) {
        SaveDecorationWorkDialog dialog = new SaveDecorationWorkDialog();
        // The dialog is shown without classify or background-type selection, so onSave supplies
        // only the title and description.
        dialog.setSelectClassify(false);
        dialog.setBackgroundType(false);
        dialog.setOnSaveDecorationWorkListener(new SaveDecorationWorkDialog.OnSaveDecorationWorkListener(){
            @Override
            public void onSave(String title, String description) {
                showLoading();
                // A new work sends an empty id and, with no room loaded, an empty room mid.
                mSaveDesignWorkPresenter.saveDesignWithPanoramic("11", title, file, description,
                        mDecoration == null ? "" : mDecoration.getId(), getItems(), mReuse, mTask,
                        mBgDecoration == null ? "" : mBgDecoration.getMid());
            }

            @Override
            public void onSelectClassify() {
                // The classify response only dismisses the loading indicator.
                showLoading();
                mSaveClassifyPresenter.getSaveClassify(false);
            }

            @Override
            public void onSelectBackgroundType() {
                super.onSelectBackgroundType();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void saveBitmapError(String message) {
        dismissLoading();
        showErrorToast("保存图鉴图片失败，" + message);
    }

    @Override
    public void saveDesignWorkSuccess() {
        dismissLoading();
        // Clearing slot 2 and mNeedCache keeps onDestroy from writing the saved design back into
        // the cache.
        mSaveDesignWorkPresenter.removeCache(2);
        mNeedCache = false;

        showSuccessToast("保存成功");

        // Task mode reports the items to finishTask; otherwise the works screen opens at position
        // 1 and this activity closes.
        if(mTask != null) {
            mFinishDesignTaskPresenter.finishTask(mTask.getPid(), getItems(), false);
        } else {
            ARouter.getInstance().build("/designWorks/DecorationWorksActivity").withInt("POSITION", 1).navigation();
            finish();
        }
    }

    @Override
    public void saveDesignWorkError(String message) {
        dismissLoading();
        showErrorToast(message);
    }

    @Override
    public void getSaveClassifySuccess(List<DesignWorkClassifyDto> classifyDtos) {
        dismissLoading();
    }

    @Override
    public void getSaveClassifyError(String message) {
        dismissLoading();
        showErrorToast(message);
    }

    @Override
    public void finishSuccess(GameTaskResultDto result) {
        ChallengeSuccessDialog dialog = new ChallengeSuccessDialog();
        dialog.setResult(result);
        dialog.setOnChallengeListener(new ChallengeSuccessDialog.OnChallengeListener() {
            @Override
            public void onBack() {
                // On leaving, user and VIP info are refreshed, since the task result can change
                // them.
                AccountInfoManager.getInstance().updateUserInfo(false);
                AccountInfoManager.getInstance().getUserVipInfo();
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "challenge");
        // mTask is cleared, so later branches that test it take the non-task path.
        mTask = null;
    }

    @Override
    public void finishError(String message) {
        showErrorToast(message);
        // A failed task report still clears the task and closes the editor.
        mTask = null;
        finish();
    }

    @Override
    public void saveDecoratorSuccess() {
        dismissLoading();
        showSuccessToast("提交成功");
        // After a successful submission the drawer items are cleared; mBgDecoration and
        // mBackground are kept in their fields.
        mBinding.drawer.clear();
    }

    @Override
    public void saveDecoratorError(String message) {
        dismissLoading();
        showErrorToast("提交失败，" + message);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }
}
