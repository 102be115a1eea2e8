/*
 * Shows one decoration work, passed as a parcelable extra, together with its comments, and handles
 * the like, collect, reply, follow and delete actions through two presenters. init reads the work
 * and the optional reuse cost from the intent. initView builds the recycler adapter and the reply
 * bar, initListener wires up the buttons, and initData seeds the adapter with a content row and
 * asks for comment page 1. The presenters answer through the Success and Error callbacks, which
 * show toasts, reset the reply bar and feed rows into the adapter. Other screens are opened
 * through ARouter paths, and each one gets the work under the EXTRA_DECORATION key.
 */
package com.pellebex.designworks.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.KeyboardSoftUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.ActivityDecorationWorkDetailBinding;
import com.pellebex.designworks.model.dto.DecorationCommentDto;
import com.pellebex.designworks.model.dto.DecorationWorkDetailDto;
import com.pellebex.designworks.mvp.contract.DecorationWorkDetailContract;
import com.pellebex.designworks.mvp.presenter.DecorationWorkDetailPresenter;
import com.pellebex.designworks.ui.adapter.DecorationWorkDetailAdapter;
import com.pellebex.designworks.ui.dialog.DecorationDetailDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the work-detail view contract and the follow view contract, so each presenter
 * created in createPresenter calls back into this activity.
 */
public class DecorationWorkDetailActivity extends BaseMvpActivity<ActivityDecorationWorkDetailBinding> implements
        DecorationWorkDetailContract.DecorationWorkDetailView, FollowContract.FollowView {
    private DecorationWorkDetailPresenter mDecorationWorkDetailPresenter;
    private FollowPresenter mFollowPresenter;
    /**
     * The work on display. It is null only when the launching intent lacked EXTRA_DECORATION; init
     * then finishes the activity, and initView and initData guard against null.
     */
    private DecorationDto mDecoration;
    private DecorationWorkDetailAdapter mAdapter;
    /**
     * Coin cost set by the three-argument start and used only in the use-confirmation message. It
     * stays null when the two-argument start launched the screen.
     */
    private String mReuseMoney;

    /**
     * Launches with only the work, so no REUSE_MONEY extra is set.
     */
    public static void start(Context context, DecorationDto decorationDto) {
        Intent intent = new Intent(context, DecorationWorkDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DECORATION", decorationDto);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument start, but it also stores the reuse cost under REUSE_MONEY for the
     * use-confirmation dialog.
     */
    public static void start(Context context, DecorationDto decorationDto, String reuseMoney) {
        Intent intent = new Intent(context, DecorationWorkDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DECORATION", decorationDto);
        bundle.putString("REUSE_MONEY", reuseMoney);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityDecorationWorkDetailBinding> getBindingClass() {
        return ActivityDecorationWorkDetailBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decoration_work_detail;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Sets up the status bar with dark icons and keyboard-aware layout, and pushes the head
        // layout from getStatusBarOffsetView below the status bar.
        ImmersionBar bar = ImmersionBar.with(this)
                .reset()
                .fullScreen(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView());

        if (hideStatusBar()) {
            bar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        // The builder's settings, including the optional hide flag, take effect only when init is
        // called, so this call comes last.
        bar.init();
        mDecoration = getIntent().getParcelableExtra("EXTRA_DECORATION");
        mReuseMoney = getIntent().getStringExtra("REUSE_MONEY");
        // A missing work shows a toast and finishes the screen; the later setup methods check for
        // null themselves.
        if (mDecoration == null) {
            showErrorToast("图鉴不存在");
            finish();
        }

    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        // Assigning inside add keeps a field reference for direct calls while the list hands each
        // presenter to the base class.
        presenterList.add(mDecorationWorkDetailPresenter = new DecorationWorkDetailPresenter(this));
        presenterList.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    protected View getStatusBarOffsetView() {
        // llHead is the view that init offsets below the status bar.
        return mBinding.llHead;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.titleBar.tvTitle.setText("图鉴详情");
        mBinding.titleBar.ivRight.setVisibility(View.VISIBLE);
        mBinding.titleBar.tvRight.setVisibility(View.GONE);
        mBinding.titleBar.ivRight.setImageResource(R.drawable.ic_collect_classify);

        mAdapter = new DecorationWorkDetailAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (mDecoration != null) {
            // The like count is shown as the raw string stored on the work.
            mBinding.replyLayout.zanCount.setText(mDecoration.getDig());
        }
        // The use button appears only when a work exists and its canUse() returns true.
        mBinding.tvUse.setVisibility(mDecoration == null || !mDecoration.canUse() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A usable work first gets a confirmation dialog that quotes mReuseMoney, and its
        // navigation, which also passes EXTRA_REUSE, sits in onNegativeClick. Any other work opens
        // FixedDesignActivity directly.
        mBinding.tvUse.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mDecoration != null && mDecoration.canUse()) {
                    DialogManager.showConfirmDialog(getSupportFragmentManager(), "使用一次模板需要消耗" + mReuseMoney + "金币",
                            "取消", "确定", new ConfirmDialog.OnConfirmDialogListener() {
                                @Override
                                public void onPositiveClick(ConfirmDialog dialog, View v) {

                                }

                                @Override
                                public void onNegativeClick(ConfirmDialog dialog, View v) {
                                    ARouter.getInstance().build("/design/FixedDesignActivity")
                                            .withParcelable("EXTRA_DECORATION", mDecoration)
                                            .withBoolean("EXTRA_REUSE", mDecoration.canUse())
                                            .navigation();
                                }
                            });
                } else {
                    // This branch passes only the work and no EXTRA_REUSE flag.
                    ARouter.getInstance().build("/design/FixedDesignActivity")
                            .withParcelable("EXTRA_DECORATION", mDecoration)
                            .navigation();
                }
            }
        });
        mBinding.titleBar.ivLeft.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // Opens the operations popup under the right title icon. x is fixed at 10dp, and y is the
        // icon's top in the window plus its measured height, so a top of 60px and a height of 48px
        // give y = 108px.
        mBinding.titleBar.ivRight.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mDecoration == null) {
                    showErrorToast("图鉴为空");
                    return;
                }
                int[] location = new int[2];
                v.getLocationInWindow(location);
                DecorationDetailDialog dialog = new DecorationDetailDialog();
                // A work counts as a task when plan_id is non-empty and not "0". The popup also
                // gets the level flag and whether the signed-in account uid equals the work's uid.
                dialog.setTask(!TextUtils.isEmpty(mDecoration.getPlan_id()) && !TextUtils.equals(mDecoration.getPlan_id(), "0"));
                dialog.setLevel(mDecoration.isLevelDesign());
                dialog.setCreator(TextUtils.equals(mDecoration.getUid(),
                        AccountInfoManager.getInstance().getCurrentAccountUId()));
                dialog.setLocation(UiUtils.dip2px(10.0F), location[1] + v.getMeasuredHeight());
                dialog.setOnDecorationDetailOperateListener(new DecorationDetailDialog.OnDecorationDetailOperateListener() {
                    @Override
                    public void onOperate(int index) {
                        // Index 1 shows the original image, 2 opens the work in a screen picked by
                        // which id is set, and 3 deletes it. Any other index does nothing.
                        switch (index) {
                            case 1:
                                // 原图
                                ArrayList<String> imgUrls = new ArrayList<>();
                                // The big-photo screen gets a one-item URL list starting at
                                // position 0, plus the work id as pid.
                                imgUrls.add(mDecoration.getImgurl());
                                ARouter.getInstance().build("/common/BigPhotoActivity")
                                        .withInt("POSITION", 0)
                                        .withString("pid", mDecoration.getId())
                                        .withStringArrayList("imageUrls", imgUrls).navigation();
                                break;
                            case 2:
                                // panorama_id takes precedence over account_id. When neither is
                                // set to something other than empty or "0", the work falls back to
                                // FixedDesignActivity.
                                if (!TextUtils.isEmpty(mDecoration.getPanorama_id())
                                        && !TextUtils.equals(mDecoration.getPanorama_id(), "0")) {
                                    ARouter.getInstance().build("/design/PanoramicRoomActivity")
                                            .withParcelable("EXTRA_DECORATION", mDecoration)
                                            .navigation();
                                } else if (!TextUtils.isEmpty(mDecoration.getAccount_id())
                                        && !TextUtils.equals(mDecoration.getAccount_id(), "0")) {
                                    ARouter.getInstance().build("/design/NoteDrawerActivity")
                                            .withParcelable("EXTRA_DECORATION", mDecoration)
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/design/FixedDesignActivity")
                                            .withParcelable("EXTRA_DECORATION", mDecoration)
                                            .navigation();
                                }
                                break;
                            case 3:
                                // The result comes back in deleteDecorationWorkSuccess or
                                // deleteDecorationWorkError.
                                mDecorationWorkDetailPresenter.deleteDecorationWork(mDecoration.getId());
                                break;
                        }
                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        });
        mBinding.replyLayout.btnSend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                reply();
            }
        });
        // Swaps the collapsed bar for the edit row and focuses the input so the user can type
        // straight away.
        mBinding.replyLayout.btnEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.replyLayout.editLayout.setVisibility(View.VISIBLE);
                mBinding.replyLayout.visibleLayout.setVisibility(View.GONE);
                mBinding.replyLayout.commentInput.requestFocus();
            }
        });
        // Cancel and the outside area behave the same way: each collapses the bar and throws away
        // the typed text.
        mBinding.replyLayout.btnCancel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.replyLayout.editLayout.setVisibility(View.GONE);
                mBinding.replyLayout.visibleLayout.setVisibility(View.VISIBLE);
                mBinding.replyLayout.commentInput.setText("");
            }
        });
        mBinding.replyLayout.btnOutSize.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.replyLayout.editLayout.setVisibility(View.GONE);
                mBinding.replyLayout.visibleLayout.setVisibility(View.VISIBLE);
                mBinding.replyLayout.commentInput.setText("");
            }
        });
        // Tapping the count sends a like; the shown number changes only in
        // digDecorationWorkSuccess.
        mBinding.replyLayout.zanCount.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mDecorationWorkDetailPresenter.digDecorationWork(mDecoration.getId());
            }
        });
        mBinding.replyLayout.shouchang.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mDecorationWorkDetailPresenter.collectDecorationWork(mDecoration.getId());
            }
        });
        // The keyboard's send action submits just like the send button. Other actions return
        // false, which leaves them to the default editor handling.
        mBinding.replyLayout.commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    reply();
                    return true;
                }
                return false;
            }
        });
        // Follow and unfollow go to the follow presenter, whose success callbacks update the work
        // and redraw row 0. An avatar tap opens that user's home page by user id.
        mAdapter.setFollowUserListener(new FollowUserListener<IFollow>() {
            @Override
            public void onFollow(IFollow user) {
                mFollowPresenter.followUser(user);
            }

            @Override
            public void onUnFollow(IFollow user) {
                mFollowPresenter.unFollowUser(user);
            }

            @Override
            public void onUserAvatarClicked(IFollow user) {
                ARouter.getInstance().build("/design/DesignUserHomeActivity")
                        .withString("USER_ID", user.getUserId())
                        .navigation();
            }
        });

        // Previous, next and direct page jumps all reload comments for the page number the adapter
        // passes in.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                mDecorationWorkDetailPresenter.getComment(mDecoration.getId(), page);
            }

            @Override
            public void onNext(int page) {
                mDecorationWorkDetailPresenter.getComment(mDecoration.getId(), page);
            }

            @Override
            public void onPage(int page) {
                mDecorationWorkDetailPresenter.getComment(mDecoration.getId(), page);
            }
        });
    }

    /**
     * Sends the input text as a reply to the current work. Empty text shows a toast and sends
     * nothing, but text made only of spaces is not empty and is sent.
     */
    private void reply() {
        String content = mBinding.replyLayout.commentInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showErrorToast("回复不能为空");
            return;
        }
        mDecorationWorkDetailPresenter.replyDecorationWork(mDecoration.getId(), content);
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDecoration == null) {
            return;
        }
        // The content row goes in before the first comment request, so the work is visible while
        // comments load.
        mAdapter.setData(new DecorationWorkDetailDto(DecorationWorkDetailDto.TYPE_CONTENT, mDecoration));
        mDecorationWorkDetailPresenter.getComment(mDecoration.getId(), 1);
        // Records the view in history under the work's id and title.
        mDecorationWorkDetailPresenter.saveHistory(mDecoration.getId(), mDecoration.getTitle());
    }

    @Override
    public void getCommentSuccess(List<DecorationCommentDto.DataBean> list, PageDto pageDto) {
        // Page info is set first so the adapter knows which page the following rows belong to.
        mAdapter.setPage(pageDto);
        // For page 1 the content row is added again with the true flag ahead of the comments;
        // other pages add only the comment row.
        if (pageDto.getPage() == 1) {
            mAdapter.setData(new DecorationWorkDetailDto(DecorationWorkDetailDto.TYPE_CONTENT, mDecoration), true);
        }
        mAdapter.setData(new DecorationWorkDetailDto(DecorationWorkDetailDto.TYPE_COMMENT, list));
    }

    @Override
    public void getCommentError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void replyDecorationWorkSuccess() {
        showSuccessToast("回复成功");
        mBinding.replyLayout.editLayout.setVisibility(View.GONE);
        mBinding.replyLayout.visibleLayout.setVisibility(View.VISIBLE);
        KeyboardSoftUtils.hideSoftInput(mBinding.replyLayout.editLayout);
        // Reloads page 1 so the new reply appears, and that response also re-adds the content row.
        mDecorationWorkDetailPresenter.getComment(mDecoration.getId(), 1);
    }

    @Override
    public void replyDecorationWorkError(String msg) {
        // On failure the bar is collapsed and the keyboard hidden, but the typed text is kept.
        showErrorToast(msg);
        mBinding.replyLayout.editLayout.setVisibility(View.GONE);
        mBinding.replyLayout.visibleLayout.setVisibility(View.VISIBLE);
        KeyboardSoftUtils.hideSoftInput(mBinding.replyLayout.editLayout);
    }

    @Override
    public void digDecorationWorkSuccess(String id) {
        showSuccessToast("点赞成功");
        mBinding.replyLayout.zanCount.setSelected(true);
        // Shows the stored count plus one, so "12" becomes "13". The dig value held in mDecoration
        // is left unchanged.
        mBinding.replyLayout.zanCount.setText(String.valueOf(NumberUtils.toInt(mDecoration.getDig()) + 1));
    }

    @Override
    public void digDecorationWorkError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void deleteDecorationWorkSuccess() {
        showSuccessToast("删除成功");
        // Broadcasts DELETE_DECORATOR through EventManager before this screen closes.
        EventManager.post(new Event("DELETE_DECORATOR"));
        finish();
    }

    @Override
    public void deleteDecorationWorkError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void collectDecorationWorkSuccess() {
        showSuccessToast("收藏成功");
        // Marks the collect icon as selected; no count is kept for collections.
        mBinding.replyLayout.shouchang.setSelected(true);
    }

    @Override
    public void collectDecorationWorkError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void followSuccess(IFollow baseInfo) {
        // The followed item is cast to DecorationDto and its attention is set to "1", then row 0,
        // the content row, is redrawn.
        showSuccessToast("关注成功");
        ((DecorationDto) baseInfo).setAttention("1");
        mAdapter.notifyItemChanged(0);
    }

    @Override
    public void followError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow baseInfo) {
        // Mirrors followSuccess: attention becomes "0" and row 0 is redrawn.
        showSuccessToast("取消关注成功");
        ((DecorationDto) baseInfo).setAttention("0");
        mAdapter.notifyItemChanged(0);
    }

    @Override
    public void unFollowError(String msg) {
        showErrorToast(msg);
    }
}
