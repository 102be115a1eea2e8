/*
 * Hosts a four-tab pager of collection screens and drives the fragments' edit, cloud and
 * select-all modes by posting string-keyed events through EventManager, not by calling the
 * fragments. Three pieces of state, mPosition, isEdit and mCloud, decide which bottom buttons
 * show. updateView recomputes those buttons from that state, and the handlers that change it call
 * updateView afterwards. init must run before initView, because it creates the TabsAdapter and
 * reads the starting tab and new-user flag that initView uses. A row of shortcut labels switches
 * between two sets according to the new-user flag, and each label opens a routed screen.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityMyCollectionBinding;
import com.pellebex.account.ui.fragment.MyPostCollectionFragment;
import com.pellebex.account.ui.fragment.MyWebCollectionFragment;
import com.pellebex.account.ui.fragment.ShuQianFragment;
import com.pellebex.common.adapter.TabsAdapter;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.ShareDialog;
import com.pellebex.common.dialog.VipHintListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.utils.cache.CacheManager;
import com.pellebex.qmlikecommon.ui.fragment.MyDownloadFragment;

import java.util.List;

public class MyCollectionActivity extends BaseMvpActivity<ActivityMyCollectionBinding> {
    /**
     * Intent extra key for the starting tab index; startActivity(Context) leaves it out, so init
     * falls back to 0, the first tab.
     */
    private static final String EXTRA_POSITION = "position";

    private TabsAdapter mTabsAdapter;
    /**
     * Edit mode for the current tab; it is reset to false on every page selection and when cloud
     * mode is entered, and it is the payload of the delete event.
     */
    public boolean isEdit = false;
    /**
     * Index of the selected tab, in the order the tabs are added in initView; in updateView, index
     * 2 (the downloads tab) alone shows the download bar and the cloud button.
     */
    private int mPosition;
    /**
     * Cloud-selection mode, entered from btnCloud after the first-time guide and left through
     * tvEdit, btnAddCloud or a page selection.
     */
    private boolean mCloud;
    /**
     * Computed once in init, so the shortcut labels are not swapped again while the activity stays
     * open.
     */
    private boolean mNewUser;

    @Override
    protected Class<ActivityMyCollectionBinding> getBindingClass() {
        return ActivityMyCollectionBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    public static void startActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyCollectionActivity.class));
        }
    }

    /**
     * A null context is ignored and nothing is started; position becomes the initial tab, for
     * example 2 opens on the downloads tab.
     */
    public static void startActivity(Context context, int position) {
        if (context != null) {
            Intent intent = new Intent(context, MyCollectionActivity.class);
            intent.putExtra(EXTRA_POSITION, position);
            context.startActivity(intent);
        }
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.llHead;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // With no extra the default 0 opens the first tab.
        mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // The adapter exists from here on, and initView adds the tabs to it, so init has to run
        // first.
        mTabsAdapter = new TabsAdapter(this, mBinding.tabLayout, mBinding.viewPager, null);
        mNewUser = isNewUser();
    }

    @Override
    protected void initView() {
        super.initView();
        // The same empty Bundle instance is passed with all four tabs, so no tab is given a type
        // or other argument here.
        Bundle bundle = new Bundle();
        mTabsAdapter.addTab("书签", ShuQianFragment.class, bundle);
        mTabsAdapter.addTab("帖子", MyPostCollectionFragment.class, bundle);
        mTabsAdapter.addTab("我的下载", MyDownloadFragment.class, bundle);
        mTabsAdapter.addTab("网址", MyWebCollectionFragment.class, bundle);
        // Applied only after all four tabs exist; index 2 selects MyDownloadFragment.
        mBinding.viewPager.setCurrentItem(mPosition);
        updateVersionView();
        // On the first call isEdit and mCloud are both false, so starting on tab 2 shows the
        // upload/export bar, the download bar, the save button and the cloud button.
        updateView();
    }

    /**
     * Each shortcut slot holds a pair of labels: new users see the first of each pair and other
     * users the second. Labels not handled here, such as tvImages and tvRank, keep the visibility
     * the layout gives them.
     */
    private void updateVersionView() {
        mBinding.tvRecommend.setVisibility(mNewUser ? View.VISIBLE : View.GONE);
        mBinding.tvRanking.setVisibility(mNewUser ? View.GONE : View.VISIBLE);
        mBinding.tvAnime.setVisibility(mNewUser ? View.VISIBLE : View.GONE);
        mBinding.tvNovel.setVisibility(mNewUser ? View.GONE : View.VISIBLE);
        mBinding.tvAnime.setVisibility(mNewUser ? View.VISIBLE : View.GONE);
        mBinding.tvNovel.setVisibility(mNewUser ? View.GONE : View.VISIBLE);
        mBinding.tvWallpaper.setVisibility(mNewUser ? View.VISIBLE : View.GONE);
        mBinding.tvTopic.setVisibility(mNewUser ? View.GONE : View.VISIBLE);
        mBinding.tvAntiquity.setVisibility(mNewUser ? View.VISIBLE : View.GONE);
        mBinding.tvCollection.setVisibility(mNewUser ? View.GONE : View.VISIBLE);
        mBinding.tvFoodMenu.setVisibility(mNewUser ? View.VISIBLE : View.GONE);
        mBinding.tvFile.setVisibility(mNewUser ? View.GONE : View.VISIBLE);
    }

    // A user counts as new when not logged in or when the uid is above the cached bookcase id
    private boolean isNewUser() {
        // An empty uid short-circuits before any parsing. Otherwise, for example, uid "1200"
        // against a cached BOOKCASE_ID of 1000 gives true, and uid "800" gives false.
        return TextUtils.isEmpty(AccountInfoManager.getInstance().getCurrentAccountUId())
                || NumberUtils.toInt(AccountInfoManager.getInstance().getCurrentAccountUId()) > CacheManager.getInt("BOOKCASE_ID");
    }

    /**
     * No presenters are registered; this screen reaches its fragments only through EventManager
     * events.
     */
    @Override
    protected void createPresenter(List presenters) {

    }

    @Override
    public void initListener() {
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving a tab also leaves edit and cloud mode, so the new tab's buttons are
                // computed from a clean state.
                isEdit = false;
                mPosition = position;
                mCloud = false;
                updateView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Every scroll-state change posts edit=false so the fragments leave edit mode,
                // while isEdit here is reset only in onPageSelected.
                EventManager.post(new Event("MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT", false));
            }
        });
        mBinding.btnDeleteBookMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both delete buttons post the same event with isEdit. updateView shows
                // btnDeleteBookMark while editing on tabs other than 2, and btnDeletePost whenever
                // editing outside cloud mode.
                EventManager.post(new Event("MY_COLLECTION_DELETE_EVENT", isEdit));
            }
        });
        mBinding.btnDeletePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.post(new Event("MY_COLLECTION_DELETE_EVENT", isEdit));
            }
        });
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.tvEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // While cloud mode is on, tvEdit only leaves cloud mode and does not toggle
                // isEdit; entering cloud mode already cleared isEdit, so afterwards the label goes
                // back to its edit text.
                if (mCloud) {
                    mCloud = false;
                    updateView();
                    EventManager.post(new Event("MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT", mCloud));
                } else {
                    isEdit = !isEdit;
                    updateView();
                    mBinding.tvEdit.setText(isEdit ? getString(R.string.done) : "编辑");
                    // Fragments learn the new edit state only from this event's payload.
                    EventManager.post(new Event("MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT", isEdit));
                }
            }
        });
        mBinding.tvSet.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EditShuJiaActivity.startActivity(mContext);
            }
        });
        mBinding.ivShare.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                String uid = AccountInfoManager.getInstance().getCurrentAccountUId();
                ShareDialog dialog = new ShareDialog();
                dialog.setTitle("我分享了这些好书给你，快打开看看吧");
                dialog.setShareContent("您的好友邀请您来阅读啦~~");
                // The share link carries the current uid in both query parameters.
                dialog.setShareUrl("http://www.share-site.example/share.php?uid=" + uid + "&u=" + uid);
                dialog.show(getSupportFragmentManager());
            }
        });
        mBinding.btnSave.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Export opens only for VIP accounts; other users get a confirmation dialog
                // instead, with a VipHintListener bound to this activity.
                if (AccountInfoManager.getInstance().isVip()) {
                    ARouter.getInstance().build("/cloudBookcase/SelectDownloadFileActivity").navigation();
                } else {
                    DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "开通vip可以导出书籍哦", "", new VipHintListener(mActivity));
                }
            }
        });
        mBinding.btnUpload.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/section/PublishFileActivity").navigation();
            }
        });
        mBinding.btnSelectAll.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The payload is true while the button shows the select-all text, and the text is
                // then flipped, so successive taps post true, false, true. The text is read before
                // it is flipped; swapping the two steps would invert the payload.
                EventManager.post(new Event("MY_COLLECTION_SELECT_ALL_EVENT", "全选".equals(mBinding.btnSelectAll.getText().toString())));
                if (mBinding.btnSelectAll.getText().equals("全选")) {
                    mBinding.btnSelectAll.setText("取消全选");
                } else {
                    mBinding.btnSelectAll.setText("全选");
                }
            }
        });
        mBinding.btnCloud.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The first tap shows only the guide overlay and clears the flag, so cloud mode
                // starts on the next tap; tapping ivGuide hides the overlay again.
                if (CacheHelper.getFirstInCloud()) {
                    mBinding.ivGuide.setVisibility(View.VISIBLE);
                    mBinding.rlMask.setVisibility(View.VISIBLE);
                    CacheHelper.setFirstInCloud(false);
                } else {
                    mCloud = true;
                    // Cloud and edit modes exclude each other; clearing isEdit keeps updateView
                    // from showing the delete buttons alongside the add-to-cloud button.
                    isEdit = false;
                    updateView();
                    EventManager.post(new Event("MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT", mCloud));
                }
            }
        });
        mBinding.btnAddCloud.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mCloud = false;
                updateView();
                EventManager.post(new Event("MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT", mCloud));
                // Cloud mode is left before either event is posted, so both events carry false;
                // listeners tell them apart by event name.
                EventManager.post(new Event("MY_COLLECTION_ADD_CLOUD_BOOKCASE_NOTIFY_EVENT", mCloud));
            }
        });
        mBinding.ivGuide.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.ivGuide.setVisibility(View.GONE);
                mBinding.rlMask.setVisibility(View.GONE);
            }
        });
        mBinding.tvCloudBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/cloudBookcase/CloudBookcaseActivity").navigation();
            }
        });
        mBinding.tvRank.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ShuJiaRankActivity.startActivity(mContext, AccountInfoManager.getInstance().getCurrentAccountUId(), 0);
            }
        });
        mBinding.tvFile.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/community/AllFileActivity").navigation();
            }
        });
        mBinding.tvImages.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/label/ClassifyActivity").withInt("POSITION", 1).navigation();
            }
        });
        mBinding.tvNovel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/label/ShoppingLabelActivity").withString("EXTRA_TAG", "小说插画").navigation();
            }
        });
        mBinding.tvTopic.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/topic/HotTopicActivity").navigation();
            }
        });
        mBinding.tvRanking.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/bookstore/RankActivity").navigation();
            }
        });
        mBinding.tvCollection.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/section/SectionActivity").withInt("EXTRA_FID", 637).withString("EXTRA_NAME", "合集").navigation();
            }
        });
        // The tag shortcuts all open the same route and differ only in the EXTRA_TAG value.
        mBinding.tvRecommend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/label/TagPostActivity").withString("EXTRA_TAG", "推剧").navigation();
            }
        });
        mBinding.tvAnime.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/label/TagPostActivity").withString("EXTRA_TAG", "动漫").navigation();
            }
        });
        mBinding.tvWallpaper.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/label/TagPostActivity").withString("EXTRA_TAG", "壁纸").navigation();
            }
        });
        mBinding.tvAntiquity.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/label/TagPostActivity").withString("EXTRA_TAG", "古风").navigation();
            }
        });
        mBinding.tvFoodMenu.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/label/TagPostActivity").withString("EXTRA_TAG", "菜谱").navigation();
            }
        });
    }

    /**
     * Derives the mode-dependent controls from mPosition, isEdit and mCloud. On tab 2: when idle,
     * upload/export, save and cloud show; when editing, delete-post replaces save and
     * upload/export; in cloud mode, add-to-cloud shows and save and both delete buttons are
     * hidden.
     */
    private void updateView() {
        mBinding.llUploadAndExport.setVisibility((mPosition == 2 && !isEdit && !mCloud) ? View.VISIBLE : View.GONE);
        mBinding.tvEdit.setText(isEdit ? getString(R.string.done) : "编辑");
        mBinding.rlDownload.setVisibility(mPosition == 2 ? View.VISIBLE : View.GONE);
        mBinding.btnSave.setVisibility((!isEdit && !mCloud) ? View.VISIBLE : View.GONE);
        mBinding.btnDeletePost.setVisibility((isEdit && !mCloud) ? View.VISIBLE : View.GONE);
        mBinding.btnAddCloud.setVisibility((!isEdit && mCloud) ? View.VISIBLE : View.GONE);
        mBinding.btnDeleteBookMark.setVisibility((isEdit && mPosition != 2) ? View.VISIBLE : View.GONE);
        mBinding.btnCloud.setVisibility(mPosition == 2 ? View.VISIBLE : View.GONE);
        // The final label reads done whenever editing or in cloud mode, so tvEdit is the exit from
        // both modes.
        mBinding.tvEdit.setText((mCloud || isEdit) ? "完成" : "编辑");
    }
}
