/*
 * Runs a panoramic room editor. A drawer view shows a room-layout bitmap, a second background
 * bitmap scaled to that layout's width, and decoration items the user places, transforms and
 * saves. Seven presenters report back through the view callbacks here: list results fill a
 * three-column picker grid, purchases route the bought entry by category id, and saving renders
 * the drawer, stores the bitmap, saves the work and may finish a task. On start the scene comes
 * from an opened design, from cache slot 2 or from an automatic first-page layout request, and
 * onDestroyView writes a new design back to that cache. Overlay guides lead first-time users
 * across the buttons and then around a placed item's corner controls.
 */
package com.pellebex.designlevel.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.forward.androids.utils.LogUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.drawerlib.DrawerView;
import com.cybetix.drawerlib.core.DrawerConfig;
import com.cybetix.drawerlib.core.IBaseItem;
import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.event.SingleDrawerListener;
import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.guide.GuideView;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.KeyboardSoftUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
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
import com.pellebex.designlevel.mvp.contract.FinishDesignTaskContract;
import com.pellebex.designlevel.mvp.contract.SaveClassifyContract;
import com.pellebex.designlevel.mvp.contract.SaveDesignWorkContract;
import com.pellebex.designlevel.mvp.presenter.BuyDesignPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignListPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignPresenter;
import com.pellebex.designlevel.mvp.presenter.FinishDesignTaskPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveClassifyPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveDesignWorkPresenter;
import com.pellebex.designlevel.ui.activity.PanoramicRoomActivity;
import com.pellebex.appqmworkshop.ui.activity.DesignUserHomeActivity;
import com.pellebex.designlevel.ui.adapter.PanoramicRoomTypeAdapter;
import com.pellebex.designlevel.ui.dialog.DrawerTipsDialog;
import com.pellebex.designlevel.ui.dialog.PanoramicDecoratorDialog;
import com.pellebex.designlevel.widget.PanoramicDecoratorItem;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.ui.dialog.BuyDecorationDialog;
import com.pellebex.designworks.ui.dialog.ChallengeSuccessDialog;
import com.pellebex.designworks.ui.dialog.SaveDecorationWorkDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Each presenter is built in createPresenter with this fragment as its view, so every success and
 * error callback below runs here and must dismiss any loading that its request showed.
 */
public class PanoramicRoomFragment extends BaseMvpFragment<ActivityPanoramicRoomBinding>
    implements DesignListContract.DesignListView, BuyDesignContract.DesignView, DesignContract.DesignView,
    SaveDesignWorkContract.SaveDesignWorkView, SaveBitmapContract.SaveBitmapView,
    SaveClassifyContract.SaveClassifyView, FinishDesignTaskContract.FinishDesignTaskView {

    /**
     * Design opened for editing, read from EXTRA_DECORATION. When non-null it supplies the layout,
     * background and items, stops both cache restore and cache writes, and makes a save reuse its
     * title, description and id instead of asking.
     */
    private DecorationDto mDecoration;
    /**
     * Adapter of the picker grid. Its contents are replaced by getDesignListSuccess, and
     * initListener dereferences it to attach the click handler, so it has to exist before the
     * listeners are wired.
     */
    private PanoramicRoomTypeAdapter mAdapter;
    private DesignListPresenter mDesignListPresenter;
    private BuyDesignPresenter mBuyDesignPresenter;
    private DesignPresenter mClassifyPresenter;
    private SaveDesignWorkPresenter mSaveDesignWorkPresenter;
    private SaveBitmapPresenter mSaveBitmapPresenter;
    private SaveClassifyPresenter mSaveClassifyPresenter;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    /**
     * Entities read from cache slot 2. A non-empty list at initData means the scene is restored
     * from the cache instead of requesting a default layout.
     */
    private List<DecorationEntity> mEntities;
    /**
     * Read from EXTRA_REUSE with a default of false, and passed unchanged to every
     * saveDesignWithPanoramic call.
     */
    private boolean mReuse;
    private boolean mInitialized;
    /**
     * Second background: any background entry whose category is not "252". loadBackground2 draws
     * it, onBackgroundChanged redraws it after each layout change, and getItems saves it after the
     * layout.
     */
    private DecorationDto mBackground;
    /**
     * Current room layout. loadBackground sets it before the download starts; applyZoomScale reads
     * its zoom, getItems lists it first, and both save calls take an id from it.
     */
    private DecorationDto mBgDecoration;
    /**
     * Task from EXTRA_TASK. While it is set, cache restore is skipped, the automatic list requests
     * and saves carry it, and a successful save calls finishTask. Both finish callbacks set it
     * back to null.
     */
    private GameDataBean mTask;
    /**
     * Tells onDestroyView to write the scene to cache slot 2. Set when an item is added or the
     * cache is read; cleared only after a successful save.
     */
    private boolean mNeedCache;
    /**
     * One-shot guard for loadDesign, so stored items are added on the first background change only
     * and later layout changes do not add them a second time.
     */
    private boolean mInit = true;
    /**
     * Lets the item-control guide start at most once per fragment instance, from the first item
     * that draws.
     */
    private boolean mShowGuide = true;

    /**
     * Opens the hosting activity with no extras, so nothing reaches init through this entry point.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PanoramicRoomActivity.class));
    }

    /**
     * Puts the classify DTO under "data" and the task under "EXTRA_TASK". init reads the task from
     * the fragment arguments under that same key.
     */
    public static void start(Context context, DesignClassifyDto classifyDto, GameDataBean gameData) {
        Intent intent = new Intent(context, PanoramicRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", classifyDto);
        bundle.putParcelable("EXTRA_TASK", gameData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static Fragment newInstance(boolean init) {
        return new PanoramicRoomFragment();
    }

    /**
     * Reads the three optional arguments. A missing EXTRA_REUSE gives false, and a missing
     * parcelable leaves its field null; that null is what selects the cache path or the
     * fresh-layout path in initData.
     */
    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mDecoration = arguments.getParcelable("EXTRA_DECORATION");
        mReuse = arguments.getBoolean("EXTRA_REUSE", false);
        mTask = arguments.getParcelable("EXTRA_TASK");
    }

    /**
     * Adds each presenter to the base-class list and keeps a field reference to it, so the click
     * handlers and callbacks can call it directly.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mDesignListPresenter = new DesignListPresenter(this));
        presenters.add(mBuyDesignPresenter = new BuyDesignPresenter(this));
        presenters.add(mClassifyPresenter = new DesignPresenter(this));
        presenters.add(mSaveDesignWorkPresenter = new SaveDesignWorkPresenter(this));
        presenters.add(mSaveBitmapPresenter = new SaveBitmapPresenter(this));
        presenters.add(mSaveClassifyPresenter = new SaveClassifyPresenter(this));
        presenters.add(mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this));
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
        super.initListener();
        // The avatar opens the current account's home page. Both gold views and several dialog
        // buttons lead to the same recharge route.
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
        // Clearing empties the drawer only. mBgDecoration, mBackground and mNeedCache are
        // untouched, so getItems still lists the layout and background afterwards, and leaving
        // caches the cleared scene.
        mBinding.ivClear.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.drawer.clear();
            }
        });
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
        mBinding.ivSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The field text is read and posted before setText empties it. Keyboard hide and
                // bar collapse follow, so the bar is closed whatever the search produces.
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
                // Requests page 1 of category "252" with a null task and a final argument of "0",
                // whereas the automatic requests in initData and getDesignListSuccess pass mTask
                // and "1". With mCreate false the result opens the picker grid.
                mDesignListPresenter.getDesignList("252", 1, "", false, null, "0");
            }
        });
        mBinding.ivRoomBackground.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showLoading();
                // Same request for category "267". The grid then shows background entries, and a
                // pick goes to loadBackground2 because its category is not "252".
                mDesignListPresenter.getDesignList("267", 1, "", false, null, "0");
            }
        });
        mBinding.ivDecorator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // getDesignClassifySuccess removes the first classify entry and opens the
                // decorator dialog with the rest.
                mClassifyPresenter.getDesignClassify(true, false);
            }
        });
        // A pick closes the grid first. An entry that is free or already paid is applied at once:
        // category "252" through changeBackground, any other category as the second background. An
        // unowned entry opens a purchase dialog only when its price is non-zero; at price 0 the
        // tap does nothing more.
        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> items, int position) {
                DecorationDto decoration = items.get(position);
                mBinding.viewMark.setVisibility(View.GONE);
                mBinding.recyclerView2.setVisibility(View.GONE);
                if (decoration.getFree() || decoration.getIfpay()) {
                    if (TextUtils.equals("252", decoration.getCid())) {
                        changeBackground(items.get(position), true);
                    } else {
                        loadBackground2(decoration);
                    }
                } else {
                    if (decoration.getPaymoney() != 0) {
                        BuyDecorationDialog dialog = new BuyDecorationDialog();
                        dialog.setDecoration(decoration);
                        dialog.setOnBuyDecorationListener(new BuyDecorationDialog.OnBuyDecorationListener() {
                            @Override
                            public void onBuy(DecorationDto decoration) {
                                // Gold above zero buys at once. With no gold the other balance
                                // decides: for example gold 0 and balance "5" open a confirm
                                // dialog whose message ends with that balance, while "0" opens the
                                // lack-of-gold dialog.
                                if (AccountInfoManager.getInstance().getUserInfo().getJinbi() > 0) {
                                    // The grid position travels with the purchase, but
                                    // buyDesignSuccess routes only by the entry's category.
                                    mBuyDesignPresenter.buyDesign(decoration, false, false, position);
                                } else {
                                    if (NumberUtils.toInt(AccountInfoManager.getInstance().getUserInfo().getDarenbi()) <= 0) {
                                        showLackOfGold();
                                    } else {
                                        String text =
                                            "当前金币不足自动为您扣除达人币，当前达人币" + AccountInfoManager.getInstance().getUserInfo().getDarenbi();
                                        // The positive button runs the same purchase as the gold
                                        // path; the negative button opens recharge instead.
                                        DialogManager.showConfirmDialog(getChildFragmentManager(), text, "确认", "充值",
                                            new ConfirmDialog.OnConfirmDialogListener() {
                                                @Override
                                                public void onPositiveClick(ConfirmDialog dialog, View view) {
                                                    mBuyDesignPresenter.buyDesign(decoration, false, false, position);
                                                }

                                                @Override
                                                public void onNegativeClick(ConfirmDialog dialog, View view) {
                                                    ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                                                }
                                            });
                                    }
                                }
                            }

                            @Override
                            public void onVip(DecorationDto decoration) {
                                ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation(mActivity);
                            }

                            @Override
                            public void onCool(DecorationDto decoration) {
                                super.onCool(decoration);
                            }
                        });
                        dialog.show(getChildFragmentManager());
                    }
                }
            }
        });
        // Tapping the dim mask closes the picker grid, hiding the same pair of views that a pick
        // hides.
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
                showLoading();
                // Saving has several steps. save() renders the drawer and onSave stores the
                // bitmap. saveBitmapSuccess then saves the work. The loading shown here is
                // dismissed by onSaveError, saveBitmapError or saveBitmapSuccess.
                mBinding.drawer.save();
            }
        });
        // Drawer callbacks drive both the restore flow and the save flow. A background change
        // redraws the second background and restores stored items, and onSave hands the rendered
        // bitmap on to the bitmap presenter.
        mBinding.drawer.setOnDrawerListener(new SingleDrawerListener<DrawerView>() {
            @Override
            public void onInitialized(DrawerView drawerView) {
                super.onInitialized(drawerView);
                Log.e("TAG", "onInitialized      ");
            }

            @Override
            public void onBackgroundChanged(DrawerView drawerView) {
                super.onBackgroundChanged(drawerView);
                Log.e("TAG", "onBackgroundChanged      ");
                // loadBackground2 returns on a null mBackground, so a layout with no second
                // background passes through. Otherwise the stored background is downloaded again
                // and rescaled to the new layout's width.
                loadBackground2(mBackground);
                // loadDesign checks mInit itself, so only the first background change adds the
                // stored items, and only after a layout bitmap is set.
                loadDesign();
            }

            @Override
            public void onSaveError(DrawerView drawerView, Throwable err) {
                super.onSaveError(drawerView, err);
                // The loading shown by the commit button is dismissed here, after the error toast
                // with the failure message.
                err.printStackTrace();
                showErrorToast("合成图片失败，" + err.getMessage());
                dismissLoading();
            }

            @Override
            public void onSave(DrawerView drawerView, Bitmap bitmap) {
                super.onSave(drawerView, bitmap);
                mSaveBitmapPresenter.saveBitmap(bitmap, mContext);
            }

            @Override
            public void onTouchEmpty() {
                // Posts ITEM_SELECTED with no data, whereas an item tap posts the item's DTO.
                EventManager.post(new Event("ITEM_SELECTED"));
            }
        });
    }

    /**
     * Shows one step of the four-step guide around the selected item. Each step circles one corner
     * control of the DecoratorItem and adds a border icon, a line image and a caption image.
     * Tapping the backdrop calls the next step; at step 4 the guide is cleared and the first-use
     * flag stored as false, and the call with 5 matches no case, so nothing more is added.
     */
    private void showGuide2(int step) {
        Log.e("TAG", "showGuide      " + step);
        IBaseSelectableItem selectableItem = mBinding.drawer.getSelectedItem();
        // With no selected item there is nothing to anchor to, and the chain stops, also partway
        // through if the selection is lost.
        if (selectableItem == null) {
            return;
        }
        // Full-screen backdrop. Its focus click listener is what advances the steps, and every
        // case adds it first.
        GuideView.Guide backgroundGuide = new GuideView.Guide.Builder(false, true)
            .addRectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())
            .setBackgroundAlpha(150)
            .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                @Override
                public void onClick(GuideView.Guide guide, RectF guideRect, View view) {
                    if (step == 4) {
                        mBinding.guideView.clearGuide();
                        CacheHelper.saveFirstUsePanoramicDecorator(false);
                    }
                    showGuide2(step + 1);
                }
            })
            .createGuide();
        switch (step) {
            case 1:
                // Corner bounds are relative to the item's location. Adding the location and
                // transforming gives view coordinates, and the drawer's y offset in its parent is
                // added on top. The 20-pixel pad widens each side, so a 40x40 bound becomes an
                // 80x80 square that the half-width radius draws as a circle of radius 40.
                PointF location = selectableItem.getLocation();
                RectF rect = ((DecoratorItem)selectableItem).getLeftTopBound();
                rect.set(mBinding.drawer.transformToViewX(rect.left + location.x) - 20,
                    mBinding.drawer.transformToViewY(rect.top + location.y) - 20 + mBinding.drawer.getY(),
                    mBinding.drawer.transformToViewX(rect.right + location.x) + 20,
                    mBinding.drawer.transformToViewY(rect.bottom + location.y) + 20 + mBinding.drawer.getY());
                GuideView.Guide controlGuide = new GuideView.Guide.Builder(true, false)
                    .addRectF(rect)
                    .setRadius(rect.width() / 2.0f)
                    .createGuide();
                Bitmap controlIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_border);
                int iWidth = controlIcon.getWidth();
                int iHeight = controlIcon.getHeight();
                // The border icon sits 10 pixels inside the highlight on every side.
                RectF iconRect = new RectF(rect);
                iconRect.inset(10, 10);
                GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false)
                    .addRectF(iconRect)
                    .setBitmap(controlIcon)
                    .createGuide();
                Bitmap lineBitmap = BitmapFactory.decodeResource(getResources() ,R.drawable.ic_guide_panoramic_delete_line);
                int xLineItemWidth = lineBitmap.getWidth();
                int xLineItemHeight = lineBitmap.getHeight();
                // Centres the line image on the icon and starts it 10 dp below the icon. For
                // example, icon left 100 and width 60 with a 20-wide line gives a line left of 100
                // + 30 - 10 = 120.
                int xLineItemLeft = (int) (iconRect.left + iconRect.width() / 2.0f - xLineItemWidth / 2.0f);
                int xLineItemTop = (int) (iconRect.bottom  + UiUtils.dip2px(10));
                GuideView.Guide xLineGuide =
                    new GuideView.Guide.Builder(false, false)
                        .addRectF(xLineItemLeft,
                            xLineItemTop,
                            xLineItemLeft + xLineItemWidth,
                            xLineItemTop + xLineItemHeight)
                        .setBitmap(lineBitmap)
                        .createGuide();
                Bitmap contentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_text);
                int xContentItemWidth = contentBitmap.getWidth();
                int xContentItemHeight = contentBitmap.getHeight();
                // The caption starts a third of its own width left of the line and overlaps the
                // line's bottom 20 dp. A 300-wide caption therefore starts 100 pixels left of the
                // line.
                int xContentItemLeft = xLineItemLeft - (xContentItemWidth / 3);
                int xContentItemTop = xLineItemTop + xLineItemHeight - UiUtils.dip2px(20);
                GuideView.Guide contentGuide = new GuideView.Guide.Builder(false, false)
                    .setBitmap(contentBitmap)
                    .addRectF(xContentItemLeft, xContentItemTop, xContentItemLeft + xContentItemWidth,
                        xContentItemTop + xContentItemHeight)
                    .createGuide();
                // reset() removes the previous step's guides before the five new ones are added in
                // this order.
                mBinding.guideView.reset()
                    .addGuide(backgroundGuide)
                    .addGuide(controlGuide)
                    .addGuide(borderGuide)
                    .addGuide(xLineGuide)
                    .addGuide(contentGuide);
                break;
            case 2:
                location = selectableItem.getLocation();
                // Step 2 uses the right-top control. Its caption shifts two thirds of its width
                // left, computed with integer division, so widths 300 and 301 both give a
                // 200-pixel shift.
                rect = ((DecoratorItem)selectableItem).getRightTopBound();
                rect.set(mBinding.drawer.transformToViewX(rect.left + location.x) - 20,
                    mBinding.drawer.transformToViewY(rect.top + location.y) - 20 + mBinding.drawer.getY(),
                    mBinding.drawer.transformToViewX(rect.right + location.x) + 20,
                    mBinding.drawer.transformToViewY(rect.bottom + location.y) + 20 + mBinding.drawer.getY());
                controlGuide = new GuideView.Guide.Builder(true, false)
                    .addRectF(rect)
                    .setRadius(rect.width() / 2.0f)
                    .createGuide();
                controlIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_border);
                iWidth = controlIcon.getWidth();
                iHeight = controlIcon.getHeight();
                iconRect = new RectF(rect);
                iconRect.inset(10, 10);
                borderGuide = new GuideView.Guide.Builder(false, false)
                    .addRectF(iconRect)
                    .setBitmap(controlIcon)
                    .createGuide();
                lineBitmap = BitmapFactory.decodeResource(getResources() ,R.drawable.ic_guide_panoramic_delete_line);
                xLineItemWidth = lineBitmap.getWidth();
                xLineItemHeight = lineBitmap.getHeight();
                xLineItemLeft = (int) (iconRect.left + iconRect.width() / 2.0f - xLineItemWidth / 2.0f);
                xLineItemTop = (int) (iconRect.bottom  + UiUtils.dip2px(10));
                xLineGuide =
                    new GuideView.Guide.Builder(false, false)
                        .addRectF(xLineItemLeft,
                            xLineItemTop,
                            xLineItemLeft + xLineItemWidth,
                            xLineItemTop + xLineItemHeight)
                        .setBitmap(lineBitmap)
                        .createGuide();
                contentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_move_up_text);
                xContentItemWidth = contentBitmap.getWidth();
                xContentItemHeight = contentBitmap.getHeight();
                xContentItemLeft = xLineItemLeft - (xContentItemWidth / 3 * 2);
                xContentItemTop = xLineItemTop + xLineItemHeight - UiUtils.dip2px(20);
                contentGuide = new GuideView.Guide.Builder(false, false)
                    .setBitmap(contentBitmap)
                    .addRectF(xContentItemLeft, xContentItemTop, xContentItemLeft + xContentItemWidth,
                        xContentItemTop + xContentItemHeight)
                    .createGuide();
                mBinding.guideView.reset()
                    .addGuide(backgroundGuide)
                    .addGuide(controlGuide)
                    .addGuide(borderGuide)
                    .addGuide(xLineGuide)
                    .addGuide(contentGuide);
                break;
            case 3:
                location = selectableItem.getLocation();
                // Step 3 uses the left-bottom control and draws above it: the line ends 10 dp
                // above the icon top, and the caption sits directly on top of the line.
                rect = ((DecoratorItem)selectableItem).getLeftBottomBound();
                rect.set(mBinding.drawer.transformToViewX(rect.left + location.x) - 20,
                    mBinding.drawer.transformToViewY(rect.top + location.y) - 20 + mBinding.drawer.getY(),
                    mBinding.drawer.transformToViewX(rect.right + location.x) + 20,
                    mBinding.drawer.transformToViewY(rect.bottom + location.y) + 20 + mBinding.drawer.getY());
                controlGuide = new GuideView.Guide.Builder(true, false)
                    .addRectF(rect)
                    .setRadius(rect.width() / 2.0f)
                    .createGuide();
                controlIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_border);
                iWidth = controlIcon.getWidth();
                iHeight = controlIcon.getHeight();
                iconRect = new RectF(rect);
                iconRect.inset(10, 10);
                borderGuide = new GuideView.Guide.Builder(false, false)
                    .addRectF(iconRect)
                    .setBitmap(controlIcon)
                    .createGuide();
                lineBitmap = BitmapFactory.decodeResource(getResources() ,R.drawable.ic_guide_panoramic_line1);
                xLineItemWidth = lineBitmap.getWidth();
                xLineItemHeight = lineBitmap.getHeight();
                xLineItemLeft = (int) (iconRect.left + iconRect.width() / 2.0f - xLineItemWidth / 2.0f);
                xLineItemTop = (int) (iconRect.top  - xLineItemHeight - UiUtils.dip2px(10));
                xLineGuide =
                    new GuideView.Guide.Builder(false, false)
                        .addRectF(xLineItemLeft,
                            xLineItemTop,
                            xLineItemLeft + xLineItemWidth,
                            xLineItemTop + xLineItemHeight)
                        .setBitmap(lineBitmap)
                        .createGuide();
                contentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_flip_text);
                xContentItemWidth = contentBitmap.getWidth();
                xContentItemHeight = contentBitmap.getHeight();
                xContentItemLeft = xLineItemLeft - (xContentItemWidth / 3);
                xContentItemTop = xLineItemTop - xContentItemHeight;
                contentGuide = new GuideView.Guide.Builder(false, false)
                    .setBitmap(contentBitmap)
                    .addRectF(xContentItemLeft, xContentItemTop, xContentItemLeft + xContentItemWidth,
                        xContentItemTop + xContentItemHeight)
                    .createGuide();
                mBinding.guideView.reset()
                    .addGuide(backgroundGuide)
                    .addGuide(controlGuide)
                    .addGuide(borderGuide)
                    .addGuide(xLineGuide)
                    .addGuide(contentGuide);
                break;
            case 4:
                location = selectableItem.getLocation();
                // Step 4 uses the right-bottom control, with the caption above as in step 3 and
                // shifted two thirds of its width left as in step 2.
                rect = ((DecoratorItem)selectableItem).getRightBottomBound();
                rect.set(mBinding.drawer.transformToViewX(rect.left + location.x) - 20,
                    mBinding.drawer.transformToViewY(rect.top + location.y) - 20 + mBinding.drawer.getY(),
                    mBinding.drawer.transformToViewX(rect.right + location.x) + 20,
                    mBinding.drawer.transformToViewY(rect.bottom + location.y) + 20 + mBinding.drawer.getY());
                controlGuide = new GuideView.Guide.Builder(true, false)
                    .addRectF(rect)
                    .setRadius(rect.width() / 2.0f)
                    .createGuide();
                controlIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_delete_border);
                iWidth = controlIcon.getWidth();
                iHeight = controlIcon.getHeight();
                iconRect = new RectF(rect);
                iconRect.inset(10, 10);
                borderGuide = new GuideView.Guide.Builder(false, false)
                    .addRectF(iconRect)
                    .setBitmap(controlIcon)
                    .createGuide();
                lineBitmap = BitmapFactory.decodeResource(getResources() ,R.drawable.ic_guide_panoramic_line1);
                xLineItemWidth = lineBitmap.getWidth();
                xLineItemHeight = lineBitmap.getHeight();
                xLineItemLeft = (int) (iconRect.left + iconRect.width() / 2.0f - xLineItemWidth / 2.0f);
                xLineItemTop = (int) (iconRect.top  - xLineItemHeight - UiUtils.dip2px(10));
                xLineGuide =
                    new GuideView.Guide.Builder(false, false)
                        .addRectF(xLineItemLeft,
                            xLineItemTop,
                            xLineItemLeft + xLineItemWidth,
                            xLineItemTop + xLineItemHeight)
                        .setBitmap(lineBitmap)
                        .createGuide();
                contentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_panoramic_move_down_text);
                xContentItemWidth = contentBitmap.getWidth();
                xContentItemHeight = contentBitmap.getHeight();
                xContentItemLeft = xLineItemLeft - (xContentItemWidth / 3 * 2);
                xContentItemTop = xLineItemTop - xContentItemHeight;
                contentGuide = new GuideView.Guide.Builder(false, false)
                    .setBitmap(contentBitmap)
                    .addRectF(xContentItemLeft, xContentItemTop, xContentItemLeft + xContentItemWidth,
                        xContentItemTop + xContentItemHeight)
                    .createGuide();
                mBinding.guideView.reset()
                    .addGuide(backgroundGuide)
                    .addGuide(controlGuide)
                    .addGuide(borderGuide)
                    .addGuide(xLineGuide)
                    .addGuide(contentGuide);
                break;
        }
    }

    /**
     * Positive button opens the gold recharge route and negative button the VIP purchase route;
     * the message is centred.
     */
    private void showLackOfGold() {
        DialogManager.showConfirmDialog(getChildFragmentManager(), "金币余额不足，请充值哦\n开通vip免费试用全部素材", "充值",
            "开通vip", View.TEXT_ALIGNMENT_CENTER, new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onPositiveClick(ConfirmDialog dialog, View view) {
                    ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                }

                @Override
                public void onNegativeClick(ConfirmDialog dialog, View view) {
                    ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
                }
            });
    }

    @Override
    protected View getStatusBarOffsetView() {
        // The avatar is the view the base class offsets for the status bar.
        return mBinding.ivAvatar;
    }

    @Override
    protected void initView() {
        super.initView();
        // The grid must exist here because initListener attaches its click handler. Three columns
        // with 10-pixel spacing.
        mAdapter = new PanoramicRoomTypeAdapter(mContext);
        mBinding.recyclerView2.setAdapter(mAdapter);
        mBinding.recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.recyclerView2.addItemDecoration(new GridItemDecoration(3).space(10, 10));
        // Drawer defaults are set here, before any item is created by loadDesign or a pick.
        initDrawConfig();
        showUser();
        // Starts the first-run button guide chain at the room-background button; showGuide1
        // returns at once once the cached flag is off.
        showGuide1(mBinding.ivRoomBackground);
    }

    /**
     * Fills gold and avatar from the cached user. The nickname is set but the view stays hidden.
     * With no user, gold shows 0 and the avatar loads an empty URL, with the launcher icon as
     * fallback.
     */
    private void showUser() {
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
            mBinding.tvGold.setText("0");
            ImageLoader.loadRoundImage(mContext, "", mBinding.ivAvatar, 100, new CenterCrop(), R.drawable.ic_launcher);
        }
    }

    /**
     * First of three button guides, shown only while the cached panoramic-guide flag is set.
     * Tapping the backdrop opens showGuide2(View) on the decorator button, then showGuide3, and
     * tapping that one clears the guide and sets the flag to false.
     */
    private void showGuide1(View targetView) {
        if (!CacheHelper.getPanoramicDesignGuide()) {
            return;
        }
        // Runs after the pending layout pass, so the measured size and window location read below
        // are filled in.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                GuideView.Guide backgroundGuide = new GuideView.Guide.Builder(false, true)
                        .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                        .setBackgroundAlpha(200)
                        .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                            @Override
                            public void onClick(GuideView.Guide guide, RectF guideRect, View view) {
                                showGuide2(mBinding.ivDecorator);
                            }
                        })
                        .createGuide();
                // Sizes and location come from ivRoomBackground itself, which matches targetView
                // because initView passes that button.
                int targetWidth = mBinding.ivRoomBackground.getMeasuredWidth();
                int targetHeight = mBinding.ivRoomBackground.getMeasuredHeight();
                int[] location = new int[2];
                mBinding.ivRoomBackground.getLocationInWindow(location);
                int margin = 10;
                GuideView.Guide.Builder builder = new GuideView.Guide.Builder(true, false)
                    .setTargetView(targetView)
                    .setMargin(margin)
                    .setLayer(1)
                    .setRadius(targetWidth / 2.0f);
                Bitmap lineGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_decorator_line);
                int lineGuideWeight = lineGuide.getWidth();
                int lineGuideHeight = lineGuide.getHeight();
                LogUtil.e("showGuide3", "lineGuide:   " + lineGuideWeight + "  " + lineGuideHeight);
                // The line's right edge sits at the centre of the padded target, and the line
                // starts just below the padding. For example, target x 100, width 60, margin 10
                // and line width 50 give left 100 + 40 - 50 = 90.
                int lineGuideLeft = location[0] + (targetWidth + 2 * margin) / 2 - lineGuideWeight;
                int lineGuideRight = lineGuideLeft + lineGuideWeight;
                int lineGuideTop = location[1] + targetHeight + 2 * margin;
                int lineGuideBottom = lineGuideTop + lineGuideHeight;
                LogUtil.e("showGuide3", "lineGuide:   " + lineGuideLeft + "  " + lineGuideTop + "  " + lineGuideRight + "  " + lineGuideBottom);
                GuideView.Guide line = new GuideView.Guide.Builder(false, false)
                    .setRectF(lineGuideLeft, lineGuideTop, lineGuideRight, lineGuideBottom)
                    .setBitmap(lineGuide)
                    .createGuide();
                Bitmap contentGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_bg_text1);
                int contentGuideWeight = contentGuide.getWidth();
                int contentGuideHeight = contentGuide.getHeight();
                LogUtil.e("showGuide3", "contentGuide:   " + contentGuideWeight + "  " + contentGuideHeight);
                // The caption ends 10 pixels left of the line and rises two thirds of its own
                // height above the line's bottom, so a 90-high caption has its top 60 pixels above
                // lineGuideBottom.
                int contentGuideRight = lineGuideLeft - 10;
                int contentGuideLeft = contentGuideRight - contentGuideWeight;
                int contentGuideTop = lineGuideBottom - contentGuideHeight / 3 * 2;
                int contentGuideBottom = contentGuideTop + contentGuideHeight;
                LogUtil.e("showGuide3", "contentGuide:   " + contentGuideLeft + "  " + contentGuideTop + "  " + contentGuideRight + "  " + contentGuideBottom);
                GuideView.Guide content = new GuideView.Guide.Builder(false, false)
                    .setRectF(contentGuideLeft, contentGuideTop, contentGuideRight, contentGuideBottom)
                    .setBitmap(contentGuide)
                    .createGuide();
                mBinding.guideView.reset()
                    .addGuide(backgroundGuide)
                    .addGuide(builder.createGuide())
                    .addGuide(line)
                    .addGuide(content);
            }
        });
    }

    /**
     * Highlights the given view with a radius-10 rounded rectangle and places an arrow and a
     * caption above it. It overloads showGuide2(int), which walks through an item's controls.
     */
    private void showGuide2(View targetView) {
        targetView.post(new Runnable() {
            @Override
            public void run() {
                GuideView.Guide backgroundGuide = new GuideView.Guide.Builder(false, true)
                        .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                        .setBackgroundAlpha(200)
                        .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                            @Override
                            public void onClick(GuideView.Guide guide, RectF guideRect, View view) {
                                showGuide3(mBinding.guideView);
                            }
                        })
                        .createGuide();
                int targetWidth = targetView.getMeasuredWidth();
                int targetHeight = targetView.getMeasuredHeight();
                int[] location = new int[2];
                targetView.getLocationInWindow(location);
                int margin = 10;
                GuideView.Guide.Builder builder = new GuideView.Guide.Builder(true, false)
                    .setTargetView(targetView)
                    .setMargin(margin)
                    .setLayer(1)
                    .setRadius(10);
                Bitmap lineGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_decorator_arrow);
                int lineGuideWeight = lineGuide.getWidth();
                int lineGuideHeight = lineGuide.getHeight();
                LogUtil.e("showGuide3", "lineGuide:   " + lineGuideWeight + "  " + lineGuideHeight);
                // The arrow ends at the target's padded centre and sits 2 * margin above the
                // target's top. The caption is centred on the screen and placed 10 pixels above
                // the arrow.
                int lineGuideLeft = location[0] + (targetWidth + 2 * margin) / 2 - lineGuideWeight;
                int lineGuideRight = lineGuideLeft + lineGuideWeight;
                int lineGuideTop = location[1] - lineGuideHeight - 2 * margin;
                int lineGuideBottom = lineGuideTop + lineGuideHeight;
                LogUtil.e("showGuide3", "lineGuide:   " + lineGuideLeft + "  " + lineGuideTop + "  " + lineGuideRight + "  " + lineGuideBottom);
                GuideView.Guide line = new GuideView.Guide.Builder(false, false)
                    .setRectF(lineGuideLeft, lineGuideTop, lineGuideRight, lineGuideBottom)
                    .setBitmap(lineGuide)
                    .createGuide();
                Bitmap contentGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_decorator_text);
                int contentGuideWeight = contentGuide.getWidth();
                int contentGuideHeight = contentGuide.getHeight();
                LogUtil.e("showGuide3", "contentGuide:   " + contentGuideWeight + "  " + contentGuideHeight);
                int contentGuideLeft = (UiUtils.getScreenWidth() - contentGuideWeight) / 2;
                int contentGuideRight = contentGuideLeft + contentGuideWeight;
                int contentGuideTop = lineGuideTop - contentGuideHeight - 10;
                int contentGuideBottom = contentGuideTop + contentGuideHeight;
                LogUtil.e("showGuide3", "contentGuide:   " + contentGuideLeft + "  " + contentGuideTop + "  " + contentGuideRight + "  " + contentGuideBottom);
                GuideView.Guide content = new GuideView.Guide.Builder(false, false)
                    .setRectF(contentGuideLeft, contentGuideTop, contentGuideRight, contentGuideBottom)
                    .setBitmap(contentGuide)
                    .createGuide();
                mBinding.guideView.reset()
                    .addGuide(backgroundGuide)
                    .addGuide(builder.createGuide())
                    .addGuide(line)
                    .addGuide(content);
            }
        });
    }

    /**
     * Final button step. It circles a square of 80% of the screen width centred on the screen; the
     * passed view is only used to post the runnable.
     */
    private void showGuide3(View targetView) {
        targetView.post(new Runnable() {
            @Override
            public void run() {
                GuideView.Guide backgroundGuide = new GuideView.Guide.Builder(false, true)
                        .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                        .setBackgroundAlpha(200)
                        .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                            @Override
                            public void onClick(GuideView.Guide guide, RectF guideRect, View view) {
                                mBinding.guideView.clearGuide();
                                CacheHelper.setPanoramicDesignGuide(false);
                            }
                        })
                        .createGuide();
                // On a 1080x1920 screen the square is 864 wide, with left (1080 - 864) / 2 = 108
                // and top (1920 - 864) / 2 = 528.
                int targetWidth = (int)(UiUtils.getScreenWidth() * 0.8f);
                int targetHeight = targetWidth;
                int targetTop = (UiUtils.getScreenHeight() - targetHeight) / 2;
                int targetBottom = targetTop + targetHeight;
                int targetLeft = (UiUtils.getScreenWidth() - targetWidth) / 2;
                int targetRight = targetLeft + targetWidth;
                GuideView.Guide.Builder builder = new GuideView.Guide.Builder(true, false)
                    .setMargin(10)
                    .setRectF(targetLeft, targetTop, targetRight, targetBottom)
                    .setLayer(1)
                    .setRadius(targetWidth / 2.0f);
                Bitmap lineGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_bg);
                int lineGuideWeight = lineGuide.getWidth();
                int lineGuideHeight = lineGuide.getHeight();
                LogUtil.e("showGuide3", "lineGuide:   " + lineGuideWeight + "  " + lineGuideHeight);
                // The image starts two thirds across the square and rests on its bottom edge, so
                // 864 gives 108 + 576 = 684. The caption sits right under it, with its right edge
                // 100 pixels in from the screen's right edge.
                int lineGuideLeft = targetLeft + targetWidth / 3 * 2;
                int lineGuideRight = lineGuideLeft + lineGuideWeight;
                int lineGuideBottom = targetBottom;
                int lineGuideTop = lineGuideBottom - lineGuideHeight;
                LogUtil.e("showGuide3", "lineGuide:   " + lineGuideLeft + "  " + lineGuideTop + "  " + lineGuideRight + "  " + lineGuideBottom);
                GuideView.Guide line = new GuideView.Guide.Builder(false, false)
                    .setRectF(lineGuideLeft, lineGuideTop, lineGuideRight, lineGuideBottom)
                    .setBitmap(lineGuide)
                    .createGuide();
                Bitmap contentGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_panoramic_bg_text);
                int contentGuideWeight = contentGuide.getWidth();
                int contentGuideHeight = contentGuide.getHeight();
                LogUtil.e("showGuide3", "contentGuide:   " + contentGuideWeight + "  " + contentGuideHeight);
                int contentGuideLeft = UiUtils.getScreenWidth() - contentGuideWeight - 100;
                int contentGuideRight = contentGuideLeft + contentGuideWeight;
                int contentGuideTop = lineGuideBottom;
                int contentGuideBottom = contentGuideTop + contentGuideHeight;
                LogUtil.e("showGuide3", "contentGuide:   " + contentGuideLeft + "  " + contentGuideTop + "  " + contentGuideRight + "  " + contentGuideBottom);
                GuideView.Guide content = new GuideView.Guide.Builder(false, false)
                    .setRectF(contentGuideLeft, contentGuideTop, contentGuideRight, contentGuideBottom)
                    .setBitmap(contentGuide)
                    .createGuide();
                mBinding.guideView.reset()
                    .addGuide(backgroundGuide)
                    .addGuide(builder.createGuide())
                    .addGuide(line)
                    .addGuide(content);
            }
        });

    }

    /**
     * Restores only the background choices, reading an opened design's maddr list and then its
     * addr list, or else the cache when there is no task. Items wait for loadDesign, which runs
     * once a layout bitmap is set.
     */
    @Override
    protected void initData() {
        super.initData();
        if (mDecoration != null) {
            List<DecorationDto> addr = mDecoration.getMaddr();
            if (addr != null) {
                for (DecorationDto ad : addr) {
                    if (ad.isBackground()) {
                        // Category "252" entries go to changeBackground. The first one loads
                        // without a prompt; a second one in the same data asks for confirmation.
                        if (TextUtils.equals("252", ad.getCid())) {
                            changeBackground(ad, mFirstLoadBackground);
                        } else {
                            // Other background entries are only recorded here; onBackgroundChanged
                            // draws them once a layout exists. When there are several, the last
                            // one seen wins.
                            mBackground = ad;
                        }
                    }
                }
            }
            addr = mDecoration.getAddr();
            if (addr != null) {
                for (DecorationDto ad : addr) {
                    if (ad.isBackground()) {
                        if (TextUtils.equals("252", ad.getCid())) {
                            changeBackground(ad, mFirstLoadBackground);
                        } else {
                            mBackground = ad;
                        }
                    }
                }
            }
        } else if (mTask == null){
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
                // Set whenever the cache returned a list, even an empty one, so leaving writes the
                // scene back.
                mNeedCache = true;
            }
        }
        // True only with no opened design and no cached entities. It is static, so a later
        // instance recomputes it here.
        mCreate = (mEntities == null || mEntities.isEmpty()) && mDecoration == null;
        if (this.mCreate) {
            showLoading();
            // Starts the automatic chain. getDesignListSuccess applies the first layout entry and
            // then asks for the "267" list.
            mDesignListPresenter.getDesignList("252", 1, "", false, mTask, "1");
        }

        if (mDecoration == null && CacheHelper.isFirstInDesign()) {
            DrawerTipsDialog tipsDialog = new DrawerTipsDialog();
            tipsDialog.setType(3);
            tipsDialog.show(getChildFragmentManager());
        }
    }

    /**
     * Adds non-background entries as drawer items in the same source order as initData, with init
     * true so each DTO keeps its bound item and layer. It then posts the current selection, if
     * there is one.
     */
    private void loadDesign() {
        if (!mInit) {
            return;
        }
        mInit = false;
        if (mDecoration != null) {
            List<DecorationDto> addr = mDecoration.getMaddr();
            if (addr != null) {
                for (DecorationDto ad : addr) {
                    if (!ad.isBackground()) {
                        addImageItem(true, ad);
                    }
                }
            }
            addr = mDecoration.getAddr();
            if (addr != null) {
                for (DecorationDto ad : addr) {
                    if (!ad.isBackground()) {
                        addImageItem(true, ad);
                    }
                }
            }
        } else if (mTask == null) {
            // Reads the cache again instead of reusing mEntities. mNeedCache is set even when the
            // cache returns null, so leaving writes the scene.
            mEntities = mSaveDesignWorkPresenter.getCache(2);
            if (mEntities != null) {
                for (DecorationEntity entity : mEntities) {
                    DecorationDto dto = new DecorationDto(entity);
                    if (!dto.isBackground()) {
                        addImageItem(true, dto);
                    }
                }
            }
            mNeedCache = true;
        }
        // addImageItem finishes in a download callback, so items requested above may not be in the
        // drawer yet when the selection is read.
        if (mBinding.drawer.getSelectedItem() != null) {
            EventManager.post(new Event("ITEM_SELECTED", mBinding.drawer.getSelectedItem().getData()));
        }
    }

    /**
     * DrawerConfig fields are static, so these icon resources become the defaults for every drawer
     * in the process, not only this one.
     */
    private void initDrawConfig() {
        DrawerConfig.sDefaultDeleteResId = R.drawable.ic_drawer_delete;
        DrawerConfig.sDefaultFlipResId = R.drawable.ic_drawer_flip;
        DrawerConfig.sDefaultTopResId = R.drawable.ic_drawer_move_next_layer;
        DrawerConfig.sDefaultBottomResId = R.drawable.ic_drawer_move_pre_layer;
        DrawerConfig.sDefaultRotateResId = R.drawable.ic_drawer_rotate;
        DrawerConfig.sDefaultCopyResId = R.drawable.ic_drawer_copy;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // DECORATION_CLICK places a scaled copy as a new item, INIT_DECORATION applies a layout,
        // CLEAR_SEARCH hides the search bar, and other keys, SWAP_DECORATOR included, change
        // nothing.
        if ("DECORATION_CLICK".equals(event.getKey())) {
            DecorationDto dto = (DecorationDto) event.getData();
            // The scale is written into the event's DTO before addImageItem makes its copy.
            applyZoomScale(dto);
            addImageItem(false, dto);
        } else if ("INIT_DECORATION".equals(event.getKey())) {
            DecorationDto dto = (DecorationDto) event.getData();
            changeBackground(dto, mFirstLoadBackground);
        } else if ("CLEAR_SEARCH".equals(event.getKey())) {
            mBinding.llSearch.setVisibility(View.GONE);
        } else if ("SWAP_DECORATOR".equals(event.getKey())) {
        }
    }

    /**
     * Without a layout there is no zoom level, so the DTO keeps its scale. For example, layout
     * zoom "2" with zoom2 "0.6" sets scale 0.6.
     */
    private void applyZoomScale(DecorationDto decoration) {
        if (mBgDecoration == null) {
            return;
        }
        float scale = 0;
        // the room layout's zoom level picks which of the decoration's scales applies
        switch (NumberUtils.toInt(mBgDecoration.getZoom())) {
            case 1:
                scale = (float) NumberUtils.toDouble(decoration.getZoom1());
                break;
            case 2:
                scale = (float) NumberUtils.toDouble(decoration.getZoom2());
                break;
            case 3:
                scale = (float) NumberUtils.toDouble(decoration.getZoom3());
                break;
            case 4:
                scale = (float) NumberUtils.toDouble(decoration.getZoom4());
                break;
            case 0:
            default:
                break;
        }

        // A parsed scale of 0 or less, like zoom 0 or any unlisted zoom, leaves the DTO's existing
        // scale in place.
        if (scale > 0) {
            decoration.setScale(scale);
        }
    }

    /**
     * Opens the search bar prefilled with s and raises the keyboard. The ivSearch click later
     * posts whatever text is in the field.
     */
    public void search(String s) {
        mBinding.llSearch.setVisibility(View.VISIBLE);
        mBinding.etSearch.performClick();
        mBinding.etSearch.findFocus();
        mBinding.etSearch.setText(s);
        KeyboardSoftUtils.showSoftInput(mBinding.etSearch);
    }

    /**
     * With init true the restore path uses the DTO as it is, reuses any item already bound to it
     * and inserts at its stored layer. With init false the DTO is copied first, so repeated
     * placements of one catalog entry stay independent, and the item is added without a layer.
     */
    private void addImageItem(boolean init, DecorationDto decoration) {
        QLog.e("TAG", "scale:    " + decoration.getScale());
        mNeedCache = true;
        final DecorationDto dto = init ? decoration : decoration.copy();
        showLoading();
        // The download cache key is built from mid, id and cid, and the image comes from getImage,
        // whereas backgrounds use getImgurl.
        DownloadUtil.instance().downloadBitmap(mContext, dto.getMid() + dto.getId() + dto.getCid(),
            dto.getImage(), new DownloadUtil.OnDownloadBitmapListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    dismissLoading();
                    // A DTO restored earlier may already carry its item; that item is reused
                    // rather than rebuilt from the new bitmap.
                    PanoramicDecoratorItem item = (PanoramicDecoratorItem) dto.getItem();
                    if (item == null) {
                        item = new PanoramicDecoratorItem(mBinding.drawer, bitmap, bitmap.getWidth());
                        dto.setItem(item);
                    }
                    QLog.e("TAG", "scale:    " + dto.getScale());
                    // Scale, layer, flip and location are taken from the DTO each time, so a
                    // reused item is reset to the stored values.
                    item.setScale(dto.getScale());
                    item.setLayer(dto.getLayer());
                    item.setBorderColor(AppUtils.getColor(R.color.colorFF9AB6));
                    item.setFlip(dto.isFlip());
                    item.setSelected(true);
                    item.setOnItemListener(new BaseItem.OnItemListener<DecorationDto>() {
                        @Override
                        public void onClicked(BaseItem<DecorationDto> item, DecorationDto data) {
                            // This posts the DTO bound to the item. For a new placement that is
                            // the copy held by dto, not the catalog entry.
                            EventManager.post(new Event("ITEM_SELECTED", dto));
                        }

                        @Override
                        public void onRemove(BaseItem<DecorationDto> item) {

                        }

                        @Override
                        public void onScroll(BaseItem<DecorationDto> item, float dx, float dy) {

                        }

                        @Override
                        public void onMoveUp() {

                        }

                        @Override
                        public void onMoveDown() {

                        }

                        @Override
                        public void onDrawAfter(BaseItem<DecorationDto> item) {
                            // Only a new design triggers the item-control guide, and only while
                            // the first-use flag is set; step 4 of showGuide2 stores that flag as
                            // false.
                            if (mShowGuide && mDecoration == null && CacheHelper.isFirstUsePanoramicDecorator()) {
                                showGuide2(1);
                                mShowGuide = false;
                            }
                        }
                    });
                    item.setLocation(dto.getLeft(), dto.getTop());
                    if (!init) {
                        mBinding.drawer.addItem(item);
                    } else {
                        // Passing the stored layer keeps the saved stacking order of restored
                        // items.
                        mBinding.drawer.addItem(item, item.getLayer());
                    }
                }

                @Override
                public void onFailure(String err) {
                    dismissLoading();
                    showErrorToast(err);
                }
            });
    }

    /**
     * True until the first layout is applied. The first layout loads without a prompt; every later
     * one asks first, whatever the `first` argument holds.
     */
    private boolean mFirstLoadBackground = true;

    /**
     * A later layout change needs confirmation. Only the positive button has a listener, so
     * choosing the other button loads nothing and the current layout stays.
     */
    private void changeBackground(DecorationDto decoration, boolean first) {
        if (mFirstLoadBackground) {
            loadBackground(decoration);
            mFirstLoadBackground = false;
            return;
        }
        new ConfirmDialog.Builder()
            .setContent("更换户型家具位置需要自行调整哦~")
            .setPositiveText("确定")
            .setPositiveClickListener(new ConfirmDialog.OnPositiveClickListener() {
                @Override
                public void onPositiveClick(ConfirmDialog dialog, View view) {

                    loadBackground(decoration);
                    mFirstLoadBackground = false;
                }
            })
            .setNegativeText("不换了")
            .build()
            .show(getChildFragmentManager());

    }

    /**
     * Records the entry as mBackground and flags it as a background before downloading, so
     * getItems saves it even if the download fails. The layout bitmap must already be set, because
     * its width sets the scale.
     */
    private void loadBackground2(DecorationDto decoration) {
        if (decoration == null) {
            return;
        }
        QLog.e("加载背景");
        showLoading();
        mBackground = decoration;
        decoration.setBackground(true);
        DownloadUtil.instance().downloadBitmap(mContext, decoration.getMid() + decoration.getId() + decoration.getCid(),
            decoration.getImgurl(), new DownloadUtil.OnDownloadBitmapListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    dismissLoading();
                    LogUtil.e("TAG", "loadBackground2    " + bitmap.getWidth() + "      " + bitmap.getHeight());
                    // scale the background to the width of the room layout bitmap
                    Matrix matrix = new Matrix();
                    // A 2000-wide image over a 1000-wide layout gives scale 0.5, so the result is
                    // 1000 wide and its height is halved too.
                    float scale = mBinding.drawer.getBackgroundBitmap().getWidth() * 1.0f / bitmap.getWidth();
                    matrix.setScale(scale, scale);
                    Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true);
                    // createBitmap can hand back the source itself when nothing changes, for
                    // example at scale 1, so the source is recycled only when a new bitmap was
                    // made.
                    if (bitmap != bitmap2 && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    LogUtil.e("TAG", "loadBackground2    " + bitmap2.getWidth() + "      " + bitmap2.getHeight());
                    mBinding.drawer.setBackgroundBitmap2(bitmap2);
                }

                @Override
                public void onFailure(String err) {
                    dismissLoading();
                    showErrorToast(err);
                }
            });
    }

    /**
     * Sets mBgDecoration and the background flag, then downloads and fits the layout bitmap.
     * setBackgroundBitmap leads to onBackgroundChanged, which brings in the second background and
     * the stored items.
     */
    private void loadBackground(DecorationDto decoration) {
        // This is recorded before the download, so applyZoomScale and getItems see the new layout
        // even while it is loading or if the download fails.
        mBgDecoration = decoration;
        decoration.setBackground(true);
        QLog.e("加载户型");
        showLoading();
        DownloadUtil.instance().downloadBitmap(mContext, decoration.getMid() + decoration.getId() + decoration.getCid(),
            decoration.getImgurl(), new DownloadUtil.OnDownloadBitmapListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    dismissLoading();
                    LogUtil.e("TAG", decoration.getImgurl() + "    loadBackground    " + bitmap.getWidth() + "      " + bitmap.getHeight());
                    // On a 1080x1920 screen a 3840-wide image is scaled by 0.5 to 1920, an
                    // 1800-wide one is kept because it exceeds 1620, and a 1000-wide one is
                    // doubled to 2000.
                    if (bitmap.getWidth() > UiUtils.getScreenHeight()) {
                        float scale = UiUtils.getScreenHeight() * 1.0f / bitmap.getWidth();
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix, true);
                        // Scaling by any factor other than 1 makes a new bitmap, so the downloaded
                        // one is freed.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        LogUtil.e("TAG", "loadBackground    " + scaled.getWidth() + "      " + scaled.getHeight());
                        mBinding.drawer.setBackgroundBitmap(scaled);
                    } else if (bitmap.getWidth() > UiUtils.getScreenWidth() * 1.5f) {
                        mBinding.drawer.setBackgroundBitmap(bitmap);
                    } else {
                        Matrix matrix = new Matrix();
                        matrix.setScale(2, 2);
                        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix, true);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        LogUtil.e("TAG", "loadBackground    " + scaled.getWidth() + "      " + scaled.getHeight());
                        mBinding.drawer.setBackgroundBitmap(scaled);
                    }
                }

                @Override
                public void onFailure(String err) {
                    dismissLoading();
                    showErrorToast(err);
                }
            });
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    /**
     * Public and static, so its value outlives this instance; initData recomputes it on each
     * start, and the first-load chain sets it to false.
     */
    public static boolean mCreate;

    /**
     * A result gets one of three outcomes. While mCreate holds, a layout page applies its first
     * entry and asks for the "267" list, and a background page records its first entry and ends
     * the chain. Any other result, such as a button request, opens the picker grid.
     */
    @Override
    public void getDesignListSuccess(List<DecorationDto> decorations, PageDto page) {
        dismissLoading();
        mAdapter.setData(decorations, page.getPage() == 1);
        // mBgDecoration is set synchronously by loadBackground, so the background page that
        // follows cannot reach this branch again.
        if (mBgDecoration == null && mCreate && checkRoom(decorations, page)) {
            changeBackground(decorations.get(0), true);
            mDesignListPresenter.getDesignList("267", 1, "", false, mTask, "1");
        } else if (mBackground == null && mCreate && checkBackground(decorations, page)){
            mBackground = decorations.get(0);
            // Drawn now only if the layout bitmap has arrived; otherwise onBackgroundChanged draws
            // mBackground once it does.
            if (mBinding.drawer.getBackgroundBitmap() != null) {
                loadBackground2(mBackground);
            }
            // Clearing mCreate makes later list results open the grid.
            mCreate = false;
        } else {
            mBinding.recyclerView2.setVisibility(View.VISIBLE);
            mBinding.viewMark.setVisibility(View.VISIBLE);
        }
    }

    // category "252" holds the room layouts
    private boolean checkRoom(List<DecorationDto> decorations, PageDto page) {
        return page.getPage() == 1 && !decorations.isEmpty() && TextUtils.equals("252", decorations.get(0).getCid());
    }

    // category "267" holds the room backgrounds
    private boolean checkBackground(List<DecorationDto> decorations, PageDto page) {
        return page.getPage() == 1 && !decorations.isEmpty() && TextUtils.equals("267", decorations.get(0).getCid());
    }

    @Override
    public void getDesignListError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    public void buyDesignSuccess(DecorationDto dto, int pos) {
        // Routes the bought entry as a pick routes an owned one: "252" to changeBackground, "267"
        // to the second background, anything else to a new drawer item copied from the DTO.
        if (TextUtils.equals("252", dto.getCid())) {
            changeBackground(dto, true);
        } else if (TextUtils.equals("267", dto.getCid())) {
            loadBackground2(dto);
        } else {
            addImageItem(false, dto);
        }
    }

    @Override
    public void buyDesignError(String error) {
        showErrorToast(error);
    }

    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> classifies) {
        dismissLoading();
        // Drops the first classify entry from the list passed in, which is changed in place,
        // before the rest fill the dialog.
        classifies.remove(0);
        PanoramicDecoratorDialog dialog = new PanoramicDecoratorDialog();
        dialog.setClassify(classifies);
        dialog.show(getChildFragmentManager(), "decorator");
    }

    @Override
    public void getDesignClassifyError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    public void onDestroyView() {
        // Caches a new design's scene before release, because getItems reads the drawer's items.
        // Pending downloads for this context are then cancelled.
        if (mDecoration == null && mNeedCache) {
            mSaveDesignWorkPresenter.addCache(2, getItems());
        }
        mBinding.drawer.release();
        DownloadUtil.instance().cancelTask(mContext);
        super.onDestroyView();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * The order is layout, second background, then each drawer item's DTO. The first two carry the
     * background flag, which is how initData and loadDesign tell them apart again on restore.
     */
    private List<DecorationDto> getItems() {
        List<IBaseItem> items = mBinding.drawer.getAllItems();
        List<DecorationDto> temp = new ArrayList<>();
        if (mBgDecoration != null) {
            temp.add(mBgDecoration);
        }
        if (mBackground != null) {
            temp.add(mBackground);
        }
        for (IBaseItem item : items) {
            // Each drawer item must carry a DecorationDto as its data, or this cast throws.
            temp.add((DecorationDto) item.getData());
        }
        return temp;
    }

    @Override
    public void saveBitmapSuccess(File file) {
        // An opened design saves at once with its own title, description and id, plus the layout's
        // id. A new design first asks for a title and description; both paths send the stored
        // image file and the items from getItems.
        dismissLoading();
        if (mDecoration != null) {
            showLoading();
            mSaveDesignWorkPresenter.saveDesignWithPanoramic("11",
                mDecoration.getTitle(), file, mDecoration.getDescrip(), mDecoration.getId(),
                getItems(), mReuse, mTask, mBgDecoration.getId());
        } else {
            SaveDecorationWorkDialog saveDecorationWorkDialog = new SaveDecorationWorkDialog();
            saveDecorationWorkDialog.setSelectClassify(false);
            saveDecorationWorkDialog.setBackgroundType(false);
            saveDecorationWorkDialog.setOnSaveDecorationWorkListener(
                new SaveDecorationWorkDialog.OnSaveDecorationWorkListener() {
                    @Override
                    public void onSave(String title, String desc) {
                        showLoading();
                        // A new design sends an empty design id and the layout's mid, or an
                        // empty mid when no layout is set.
                        mSaveDesignWorkPresenter.saveDesignWithPanoramic("11",
                            title, file, desc, mDecoration == null ? "" : mDecoration.getId(), getItems(),
                            mReuse, mTask, mBgDecoration == null ? "" : mBgDecoration.getMid());
                    }

                    @Override
                    public void onSelectClassify() {
                        showLoading();
                        // The classify result only dismisses the loading; nothing else is done
                        // with the list.
                        mSaveClassifyPresenter.getSaveClassify(false);
                    }

                    @Override
                    public void onSelectBackgroundType() {
                        super.onSelectBackgroundType();
                    }
                });
            saveDecorationWorkDialog.show(getChildFragmentManager());

        }
    }

    @Override
    public void saveBitmapError(String error) {
        dismissLoading();
        showErrorToast("保存图鉴图片失败，" + error);
    }

    @Override
    public void saveDesignWorkSuccess() {
        dismissLoading();
        // Clearing the cache slot and the flag together keeps onDestroyView from caching the scene
        // that was just saved.
        mSaveDesignWorkPresenter.removeCache(2);
        mNeedCache = false;
        showSuccessToast("保存成功");
        if (mTask != null) {
            // A task save reports its items to finishTask; without a task the works list opens at
            // position 1.
            mFinishDesignTaskPresenter.finishTask(mTask.getPid(), getItems(), false);
        } else {
            ARouter.getInstance()
                .build("/designWorks/DecorationWorksActivity")
                .withInt("POSITION", 1)
                .navigation();
        }
    }

    @Override
    public void saveDesignWorkError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    public void getSaveClassifySuccess(List<DesignWorkClassifyDto> classifies) {
        dismissLoading();
    }

    @Override
    public void getSaveClassifyError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    public void finishSuccess(GameTaskResultDto result) {
        // Going back from the result dialog refreshes the user and VIP info, since the task may
        // have changed balances.
        ChallengeSuccessDialog dialog = new ChallengeSuccessDialog();
        dialog.setResult(result);
        dialog.setOnChallengeListener(new ChallengeSuccessDialog.OnChallengeListener() {
            @Override
            public void onBack() {
                AccountInfoManager.getInstance().updateUserInfo(false);
                AccountInfoManager.getInstance().getUserVipInfo();
            }
        });
        dialog.show(getChildFragmentManager(), "challenge");
        // Clearing the task makes a later save open the works list instead of finishing this task
        // again.
        mTask = null;
    }


    @Override
    public void finishError(String error) {
        showErrorToast(error);
        // Cleared on failure as well, so the next save does not retry finishing the task.
        mTask = null;
    }
}
