/*
 * Shows one forum post and handles what a reader can do with it. The post is loaded by tid, and a
 * TieziDetailAdapter is filled with a header row, book rows, optional article rows and a paged
 * comment section. From there the reader can follow authors, like, collect, share, reply, add the
 * post to book lists, read attachments online or download them. Most actions show a loading
 * spinner and call one of the six presenters created in createPresenter; the matching view
 * callback then dismisses the spinner and updates the adapter or routes elsewhere with ARouter.
 * mTiezi, set when the detail request succeeds, is the state most actions read, and mFid taken
 * from it decides the VIP checks.
 */
package com.pellebex.invitation.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.ActivityStack;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.DownloadCallBack;
import com.pellebex.common.dialog.DownloadDialog;
import com.pellebex.common.dialog.UnZipDialog;
import com.pellebex.common.dialog.VipHintDialog;
import com.pellebex.common.dialog.VipHintListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.db.DbLocalBookDao;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.contract.SendMessageContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.common.mvp.presenter.SendMessagePresenter;
import com.pellebex.common.utils.ToastHelper;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ActivityPostDetailBinding;
import com.pellebex.invitation.model.dto.Article;
import com.pellebex.invitation.model.dto.BookItem;
import com.pellebex.invitation.model.dto.BookType;
import com.pellebex.invitation.model.dto.InvitationDetailDto;
import com.pellebex.invitation.model.dto.InvitationDto;
import com.pellebex.invitation.model.dto.OnlineBooksDto;
import com.pellebex.invitation.model.dto.PostDetailItem;
import com.pellebex.invitation.model.dto.TieziOtherLikeDto;
import com.pellebex.invitation.mvp.contract.OnlineBooksContract;
import com.pellebex.invitation.mvp.contract.PostDetailContract;
import com.pellebex.invitation.mvp.presenter.OnlineBooksPresenter;
import com.pellebex.invitation.mvp.presenter.PostDetailPresenter;
import com.pellebex.invitation.ui.adapter.TieziDetailAdapter;
import com.pellebex.invitation.ui.dialog.AIReadDialog;
import com.pellebex.invitation.ui.dialog.AddBookListDialog;
import com.pellebex.invitation.ui.dialog.AddBookTipDialog;
import com.pellebex.invitation.ui.dialog.BookListDialog;
import com.pellebex.invitation.ui.dialog.MaskDialog;
import com.pellebex.qmlikecommon.model.dto.AiReadListDto;
import com.pellebex.qmlikecommon.model.dto.IStatisticDownload;
import com.pellebex.qmlikecommon.mvp.contract.CollectPostContract;
import com.pellebex.qmlikecommon.mvp.contract.DownloadStatisticContract;
import com.pellebex.qmlikecommon.mvp.presenter.CollectPostPresenter;
import com.pellebex.qmlikecommon.mvp.presenter.DownloadStatisticPresenter;
import com.pellebex.qmlikecommon.ui.dialog.ShareWithFriendDialog;
import com.pellebex.qmlikedatabase.model.db.DatabaseHelper;
import com.pellebex.qmlikedatabase.model.db.entity.PostHistoryEntity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@Route(path = "/invitation/PostDetailActivity")
public class PostDetailActivity extends BaseMvpActivity<ActivityPostDetailBinding> implements OnlineBooksContract.OnlineBooksView, SendMessageContract.EmptySendMessageView, FollowContract.FollowView, PostDetailContract.PostDetailView, CollectPostContract.CollectPostView, DownloadStatisticContract.DownloadStatisticView {
    /**
     * TAG
     */
    private static final String TAG = PostDetailActivity.class.getSimpleName();

    /**
     * Forum id compared with mFid in initView to decide whether the adapter starts with article
     * rows shown.
     */
    public static final int WOMEN_FID = 533;

    /**
     * Intent extra keys read in init. EXTRA_TID is also reused as the ARouter key when opening
     * chapter and reader screens.
     */
    private static final String EXTRA_TID = "EXTRA_TID";
    private static final String EXTRA_FID = "EXTRA_FID";
    private static final String EXTRA_TAG = "EXTRA_TAG";
    private static final String EXTRA_FROM = "EXTRA_FROM";
    private static final String EXTRA_CLOSE = "EXTRA_CLOSE";
    private static final String EXTRA_CREATE_BOOK_LIST = "EXTRA_CREATE_BOOK_LIST";
    /**
     * Request codes checked in onActivityResult. A RESULT_OK for the first resumes the attachment
     * download, and one for the second resumes online reading.
     */
    private static final int REQUEST_CODE_DOWNLOAD_AD_FOR_OFFLINE = 0x01;
    private static final int REQUEST_CODE_LIST_DOWNLOAD_AD_FOR_ONLINE = 0x02;
    /**
     * 在线读接口
     */
    private OnlineBooksPresenter mOnlineBooksPresenter;
    /**
     * 关注
     */
    private FollowPresenter mFollowPresenter;
    /**
     * 发消息
     */
    private SendMessagePresenter mSendMessagePresenter;

    private PostDetailPresenter mPostDetailPresenter;

    /**
     * Null until getInvitationDetailSuccess receives a post. doShare and digSuccess check for
     * null, while the download, local-file and online-read paths expect it to be set already.
     */
    private InvitationDto mTiezi;

    /**
     * Cached book lists for the "select existing list" dialog. It is refreshed by
     * getBookTypeListSuccess and refetched when hasNewBookType says it may be stale.
     */
    private List<BookType> mBookTypeList;
    /**
     * 解压
     */
    private UnZipDialog mUnZipDialog;

    private TieziDetailAdapter mAdapter;

    /**
     * Both default to 0 when the extra is missing. mFid is overwritten with the server's value
     * once the post detail arrives.
     */
    private int mTid;
    private int mFid;

    /**
     * Defaults to true when the caller passes no EXTRA_CLOSE.
     */
    private boolean isCloseTiezi = true;
    /**
     * When true, initView opens the new-book-list dialog right after the page is built.
     */
    private boolean isCreateBookList = false;
    /**
     * 收藏
     */
    private CollectPostPresenter mCollectPostPresenter;

    private DownloadStatisticPresenter mDownloadStatisticPresenter;

    /**
     * Leaves EXTRA_CLOSE and EXTRA_CREATE_BOOK_LIST unset, so init falls back to true and false. A
     * null context does nothing.
     */
    public static void startActivity(Context context, int tid, int fid, CharSequence tag, CharSequence from) {
        if (context != null) {
            Intent intent = new Intent(context, PostDetailActivity.class);
            intent.putExtra(EXTRA_TID, tid);
            intent.putExtra(EXTRA_FID, fid);
            intent.putExtra(EXTRA_FROM, from);
            intent.putExtra(EXTRA_TAG, tag);
            context.startActivity(intent);
        }
    }

    /**
     * Same as the shorter overload but sets EXTRA_CLOSE. Book-list creation still defaults to
     * false.
     */
    public static void startActivity(Context context, int tid, int fid, CharSequence tag, CharSequence from, boolean isClose) {
        if (context != null) {
            Intent intent = new Intent(context, PostDetailActivity.class);
            intent.putExtra(EXTRA_TID, tid);
            intent.putExtra(EXTRA_FID, fid);
            intent.putExtra(EXTRA_FROM, from);
            intent.putExtra(EXTRA_TAG, tag);
            intent.putExtra(EXTRA_CLOSE, isClose);
            context.startActivity(intent);
        }
    }

    /**
     * Full form that also sets EXTRA_CREATE_BOOK_LIST. Passing true makes the page open the
     * new-book-list dialog as soon as its views exist.
     */
    public static void startActivity(Context context, int tid, int fid, CharSequence tag, CharSequence from, boolean isCreateBookList, boolean isClose) {
        if (context != null) {
            Intent intent = new Intent(context, PostDetailActivity.class);
            intent.putExtra(EXTRA_TID, tid);
            intent.putExtra(EXTRA_FID, fid);
            intent.putExtra(EXTRA_FROM, from);
            intent.putExtra(EXTRA_TAG, tag);
            intent.putExtra(EXTRA_CLOSE, isClose);
            intent.putExtra(EXTRA_CREATE_BOOK_LIST, isCreateBookList);
            context.startActivity(intent);
        }
    }

    @Override
    protected View getStatusBarOffsetView() {
        // The title bar is pushed below the status bar through titleBarMarginTop in init.
        return mBinding.clTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The extras are read before the base class builds views and listeners, because initView
        // and the click handlers depend on mTid, mFid and isCreateBookList.
        mTid = getIntent().getIntExtra(EXTRA_TID, 0);
        mFid = getIntent().getIntExtra(EXTRA_FID, 0);
        isCloseTiezi = getIntent().getBooleanExtra(EXTRA_CLOSE, true);
        isCreateBookList = getIntent().getBooleanExtra(EXTRA_CREATE_BOOK_LIST, false);
        // Resets any bar state left by a previous screen, keeps the layout out of full screen,
        // lets the keyboard push content for the reply box, and uses dark status-bar text. The
        // 0.2f alpha applies when dark font is unsupported.
        ImmersionBar barConfig = ImmersionBar.with(this)
                .reset()
                .fullScreen(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView());
        // The status bar is hidden only when the base-class hook asks for it, and the flag must be
        // set before init() applies the configuration.
        if (hideStatusBar()) {
            barConfig.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        barConfig.init();
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts two requests: the "they also like" list, and a quiet prefetch of book lists so
        // that choosing an existing list can often show immediately.
        theyLike();
        getBookTypeList(true, false);
        mAdapter = new TieziDetailAdapter(this, this);
        // Stable ids and a zero change duration stop rows from flashing when notifyItemChanged or
        // notifyDataSetChanged redraws them after likes, follows or new comment pages.
        mAdapter.setHasStableIds(true);
        mAdapter.setShowArticle(mFid == WOMEN_FID);
        mBinding.listLayout.setAdapter(mAdapter);
        mBinding.listLayout.getRecyclerView().getItemAnimator().setChangeDuration(0);
        mBinding.listLayout.setLayoutManager(new LinearLayoutManager(this));
        // Comments are paged by explicit previous, next and jump buttons in the adapter, so the
        // list's own load-more is turned off.
        mBinding.listLayout.setEnableLoadMore(false);
        mBinding.listLayout.setAutoLoadMore(false);
        // The AI-read entry starts hidden; its click handler is still wired in initListener.
        mBinding.tvAiRead.setVisibility(View.GONE);
        if (isCreateBookList) {
            createNewBookList();
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // Each presenter is added to the base list and kept in a field, so requests can be made
        // directly while the base class manages the list.
        mPresenters.add(mOnlineBooksPresenter = new OnlineBooksPresenter(this));
        mPresenters.add(mFollowPresenter = new FollowPresenter(this));
        mPresenters.add(mSendMessagePresenter = new SendMessagePresenter(this));
        mPresenters.add(mPostDetailPresenter = new PostDetailPresenter(this));
        mPresenters.add(mCollectPostPresenter = new CollectPostPresenter(this));
        mPresenters.add(mDownloadStatisticPresenter = new DownloadStatisticPresenter(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Caps stacked detail pages. When opening, for example, a sixth PostDetailActivity makes
        // the list hold 6, the first activity in the list is finished, leaving 5.
        List<Activity> activities = ActivityStack.getActivities(PostDetailActivity.class);
        if (activities.size() > 5) {
            activities.get(0).finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DOWNLOAD_AD_FOR_OFFLINE) {
            if (resultCode == Activity.RESULT_OK) {
                downLoad();
            }
        } else if (requestCode == REQUEST_CODE_LIST_DOWNLOAD_AD_FOR_ONLINE) {
            if (resultCode == Activity.RESULT_OK) {
                fileOnLineRead();
            }
        }
    }

    /**
     * Looks for attachments already stored locally under the post's download URL and opens them
     * instead of downloading. Several matches go to the book list screen. One match with a book
     * file opens the offline reader, and one with only a zip opens the unzip dialog. It returns
     * false when nothing usable is found, so the caller goes on to download. mTiezi and its
     * attachment must be non-null.
     */
    private boolean checkFileExists() {
        List<LocalBook> localBookList = DbLocalBookDao.getInstance().getLocalBookByUrl(mTiezi.getDownattach().getDownLoadUrl());
        if (localBookList.size() > 1) {
            //多本书
            ARouter.getInstance().build("/invitation/BooksActivity").withParcelableArrayList("BOOKS", new ArrayList<>(localBookList)).navigation();
            return true;
        } else if (localBookList.size() == 1) {
            LocalBook localBook = localBookList.get(0);
            if (localBook != null) {
                if (localBook.getBook() != null) {
                    ARouter.getInstance().build("/qmReader/OfflineReaderActivity")
                            .withString("BOOK_PATH", localBook.bookPath)
                            .navigation();
                    return true;
                } else if (localBook.getZip() != null) {
                    showZipDialog(localBook);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // The whole page is driven by this request. Its success fills the adapter and then
        // triggers the first comment page.
        mPostDetailPresenter.getInvitationDetail(mTid);
    }

    @Override
    public void initListener() {
        mAdapter.setArticleItemClickListener(new OnItemClickListener<Article>() {
            @Override
            public void onItemClicked(List<Article> list, int position) {
                // Row 0 is the heading of the article list and does nothing. The last row opens
                // the chapter list, and any row in between opens the reader. For example, in a
                // 5-item list, taps on 1 to 3 open the reader, titled with row 0's subject, and a
                // tap on 4 opens the chapter screen.
                if (position == 0) {
                    return;
                }
                if (position == list.size() - 1) {
                    // to ChapterActivity
                    ARouter.getInstance().build("/invitation/ChapterActivity")
                            .withInt(EXTRA_TID, mTid)
                            .withString("EXTRA_TITLE", list.get(position).getSubject())
                            .navigation();
                } else {
                    Article article = list.get(position);
                    ARouter.getInstance().build("/qmReader/FemaleReaderActivity")
                            .withInt(EXTRA_TID, mTid)
                            .withString("EXTRA_FID", article.getFid())
                            .withString("EXTRA_TITLE", list.get(0).getSubject())
                            .navigation();
                }
            }
        });
        // Tapping outside the reply box and tapping cancel both collapse it back to the action bar
        // and drop the typed text.
        mBinding.replyLayout.btnOutSize.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.replyLayout.editLayout.setVisibility(View.GONE);
                mBinding.replyLayout.visibleLayout.setVisibility(View.VISIBLE);
                mBinding.replyLayout.commentInput.setText("");
            }
        });
        mBinding.replyLayout.btnCancel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.replyLayout.editLayout.setVisibility(View.GONE);
                mBinding.replyLayout.visibleLayout.setVisibility(View.VISIBLE);
                mBinding.replyLayout.commentInput.setText("");
            }
        });
        mBinding.replyLayout.btnSend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                comment();
            }
        });
        // Expands the reply box and focuses the input so the keyboard can come up.
        mBinding.replyLayout.btnEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.replyLayout.visibleLayout.setVisibility(View.GONE);
                mBinding.replyLayout.editLayout.setVisibility(View.VISIBLE);
                mBinding.replyLayout.commentInput.requestFocus();
            }
        });
        mBinding.tvSaveImage.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.rlSaveImage.setVisibility(View.VISIBLE);
            }
        });
        mBinding.btnOk.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.rlSaveImage.setVisibility(View.GONE);
            }
        });
        mBinding.btnReaded.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.rlGoRead.setVisibility(View.GONE);
            }
        });
        mBinding.tvAiRead.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The first tap ever shows a guide mask placed at the button's on-screen position
                // and clears the first-time flag, so the AI-read request is only made from the
                // second tap on. The UPDATE_AI_READ event also triggers the request.
                if (CacheHelper.getFirstInAiRead()) {
                    int[] location = new int[2];
                    mBinding.tvAiRead.getLocationOnScreen(location);
                    MaskDialog maskDialog = new MaskDialog();
                    maskDialog.setX(location[0]);
                    maskDialog.setY(location[1]);
                    maskDialog.setFrom(MaskDialog.FROM_AI_READ);
                    maskDialog.show(getSupportFragmentManager());
                    CacheHelper.setFirstInAiRead(false);
                } else {
                    showLoading();
                    mPostDetailPresenter.getAiRead(mTid);
                }
            }
        });
        mAdapter.setOnTieZiDetailListener(new TieziDetailAdapter.OnTieZiDetailListener() {
            @Override
            public void onFollow() {
                showLoading();
                mFollowPresenter.followUser(mTiezi);
            }

            @Override
            public void onChildFollow(TieziOtherLikeDto item) {
                showLoading();
                mFollowPresenter.followUser(item);
            }

            @Override
            public void onChildUnFollow(TieziOtherLikeDto item) {
                showLoading();
                mFollowPresenter.unFollowUser(item);
            }

            @Override
            public void onUnFollow() {
                showLoading();
                mFollowPresenter.unFollowUser(mTiezi);
            }

            @Override
            public void onLike(BookItem bookItem) {
                doLike();
            }

            @Override
            public void onOnLineRead() {
                // Online reading in forum 637 needs VIP; non-VIP users get the VIP dialog instead.
                // All other forums read directly.
                if (mFid == 637) {
                    if (!AccountInfoManager.getInstance().isVip()) {
                        DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "开通vip一键解锁", "",
                                new VipHintListener(mActivity));
                    } else {
                        fileOnLineRead();
                    }
                } else {
                    fileOnLineRead();
                }
            }

            @Override
            public void onPrepareDownLoad() {
                // Local copies are checked first; a download starts only when checkFileExists
                // finds nothing. In forum 637 a VIP user's download count is queried before
                // downLoad runs.
                if (!checkFileExists()) {
                    if (mFid == 637) {
                        if (!AccountInfoManager.getInstance().isVip()) {
                            DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "开通vip一键解锁", "",
                                    new VipHintListener(mActivity));
                        } else {
                            AccountInfoManager.getInstance().getListDownloadCount();
                            downLoad();
                        }
                    } else {
                        downLoad();
                    }
                }
            }

            @Override
            public void onAddBookList() {
                addBookList();
            }

            @Override
            public void onDoCollect() {
                doCollect();
            }

            @Override
            public void onDoLike() {
                doLike();
            }

            @Override
            public void onJumpAd() {
                // The ad-skip action only offers VIP.
                DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "开通VIP可去除广告", "", new VipHintListener(mActivity));
            }

            @Override
            public void onWebRead(InvitationDto dto, String typeName) {
                // Opening the original page requires login. Otherwise the dialog's left button
                // leads to login and its right button to registration.
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    ARouter.getInstance().build("/common/WebActivity").withString("EXTRA_URL", dto.getOriginal_read()).withString("EXTRA_TITLE", typeName).navigation();
                } else {
                    DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "请登陆后使用哦", "", new VipHintDialog.OnVipHintDialogListener() {

                        @Override
                        public void onLeftClicked() {
                            ARouter.getInstance().build("/auth/LoginActivity").navigation();
                        }

                        @Override
                        public void onRightClicked() {
                            ARouter.getInstance().build("/auth/RegisterActivity").navigation();
                        }
                    });
                }
            }

            @Override
            public void onOnRead(InvitationDto dto) {
                // The first time only, this shows the reading tip and clears the flag. Later taps
                // open a web search for the post subject, which Uri.encode makes safe to put into
                // the query string.
                if (CacheHelper.getFirstInPost()) {
                    CacheHelper.setFirstInPost(false);
                    showGoReadTip();
                } else {
                    ARouter.getInstance().build("/common/WebActivity")
                            .withString("EXTRA_URL", "https://m.sm.cn/s?q=" + Uri.encode(dto.getSubject()) + "&from=smor&safe=1&tomode=center")
                            .withString("EXTRA_TITLE", "神马搜索")
                            .navigation();
                }
            }


        });
        mAdapter.setReviewLoadListener(new TieziDetailAdapter.ReviewLoadListener() {
            @Override
            public void needScrollHolder(int position) {
                // Lets the adapter scroll the list to a holder position it picks, for example when
                // a comment page finishes loading.
                mBinding.listLayout.scrollToPosition(position);
            }
        });
        mBinding.replyLayout.commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sending from the keyboard behaves like the send button. Returning true consumes
                // the action so the IME does not process it further.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    comment();
                    return true;
                }
                return false;
            }
        });
        // 点赞
        RxView.clicks(mBinding.replyLayout.zanCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                doLike();
            }
        });
        // 收藏
        RxView.clicks(mBinding.replyLayout.shouchang).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                doCollect();
            }
        });
        // The share button is hidden, but it keeps its listener so that showing it again enables
        // sharing.
        mBinding.tvRight.setVisibility(View.GONE);
        mBinding.tvRight.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                doShare();
            }
        });
        // 返回
        mBinding.ivLeft.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // An UPDATE_AI_READ event refetches the AI-read list for this post, with the spinner shown
        // until getAiReadSuccess or getAiReadError.
        switch (event.getKey()) {
            case "UPDATE_AI_READ":
                showLoading();
                mPostDetailPresenter.getAiRead(mTid);
                break;
            default:
                break;
        }
    }


    public void showGoReadTip() {
        mBinding.rlGoRead.setVisibility(View.VISIBLE);
    }


    private void theyLike() {
        mPostDetailPresenter.theyLike(mTid);
    }


    /**
     * Always asks for page 1. It is called after the post detail loads and after a reply succeeds,
     * so a new comment is seen from the first page.
     */
    private void listComment() {
        mPostDetailPresenter.getReplyList(mTid, 1);

    }

    @Override
    protected Class<ActivityPostDetailBinding> getBindingClass() {
        return ActivityPostDetailBinding.class;
    }

    /**
     * 点赞
     */
    public void doLike() {
        // The spinner is dismissed in digSuccess or digError. The shown count is only changed on
        // success.
        showLoading();
        mPostDetailPresenter.dig(mTid);
    }

    /**
     * 分享
     */
    public void doShare() {
        if (mTiezi == null) {
            showErrorToast("帖子不存在！");
            return;
        }
        // The share link is built from mTid alone, so it works even when the post subject is
        // empty.
        String shareUrl = "https://www.forum.example/read-htm-tid-" + mTid + ".html";
        new ShareWithFriendDialog.Builder().setShareTitle(mTiezi.getSubject()).setShareContent(mTiezi.getSubject()).setShareUrl(shareUrl).setShow(true).setOnShareListener(new ShareWithFriendDialog.OnShareListener() {
            @Override
            public void shareToFriend() {
                // Sharing to a friend opens the follow list with the title and link. Sharing to
                // the circle goes to the server, and shareToFriendSuccess then posts
                // PUBLISH__TIEZI_SUCCESS.
                super.shareToFriend();
                ARouter.getInstance().build("/account/MyFollowActivity").withString("EXTRA_TITLE", mTiezi.getSubject()).withString("EXTRA_URL", shareUrl).navigation();
            }

            @Override
            public void shareToFriendCircle() {
                super.shareToFriendCircle();
                mPostDetailPresenter.shareToFriend(mTid);

            }
        }).build().show(getSupportFragmentManager());
    }


    /**
     * 收藏
     */
    public void doCollect() {
        showLoading();
        mCollectPostPresenter.collectPost(String.valueOf(mTid));
    }


    private void showZipDialog(LocalBook localBook) {
        if (mUnZipDialog == null) {
            mUnZipDialog = new UnZipDialog();
        }
        mUnZipDialog.setLocalBook(localBook);
        mUnZipDialog.show(getSupportFragmentManager());
    }

    /**
     * 附件下载
     */
    public void downLoad() {
        // Download runs in three steps: storage permission, then a server-side download-count
        // statistic, then the DownloadDialog opened from statisticDownloadCountSuccess. A VIP
        // limit on the statistic stops the chain there.
        if (TextUtils.isEmpty(mTiezi.getDownattach().getDownLoadUrl())) {
            return;
        }
        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    mDownloadStatisticPresenter.statisticDownloadCount(mTiezi);
                } else {
                    showErrorToast("无法下载，未授予读写权限");
                }
            }
        });
    }

    /**
     * 在线阅读
     */
    public void fileOnLineRead() {
        // Without an attachment id there is nothing to read online. Otherwise the presenter
        // fetches the readable paths and getBooksSuccess routes to the reader.
        if (TextUtils.isEmpty(mTiezi.getDownattach().getDownLoadAid())) {
            return;
        }
        mOnlineBooksPresenter.getBooks(mTiezi.getDownattach().getDownLoadAid());

    }

    public void addBookList() {
        AddBookTipDialog bookTipDialog = new AddBookTipDialog();
        bookTipDialog.setOnItemClickListener(new AddBookTipDialog.OnItemClickListener() {
            @Override
            public void onAddNewBookList() {
                createNewBookList();
            }

            @Override
            public void onSelectBookList() {
                // The cached book lists are reused unless none were fetched yet or a new list was
                // created since the last fetch. In that case a non-quiet fetch with needShow=true
                // opens the dialog once the data arrives.
                if (mBookTypeList == null || hasNewBookType) {
                    getBookTypeList(false, true);
                } else {
                    showBookTypeList();
                }

            }

            @Override
            public void onSure() {

            }
        });
        bookTipDialog.show(getSupportFragmentManager());
    }

    /**
     * 创建新的书单
     */
    private void createNewBookList() {
        // Creating a list sends the post id along with the name and description. Success marks
        // hasNewBookType so the next "select existing list" refetches.
        AddBookListDialog addBookListDialog = new AddBookListDialog();
        addBookListDialog.setOnAddBookTypeListener(new AddBookListDialog.OnAddBookTypeListener() {
            @Override
            public void onAddBookType(String typeName, String typeDesc) {
                showLoading();
                mPostDetailPresenter.addBookTypeUrl(mTid, typeName, typeDesc);

            }
        });
        addBookListDialog.show(getSupportFragmentManager());
    }

    /**
     * 加入到书单
     *
     * @param typeId 书单id
     */
    public void addToBookList(String typeId) {
        // Adds this post to the chosen list id, with the result toasted by likeBookListSuccess or
        // likeBookListError.
        showLoading();
        mPostDetailPresenter.likeBookList(mTid, typeId);
    }

    @Override
    public void likeBookListSuccess(Object o) {
        dismissLoading();
        showSuccessToast(R.string.add_book_list_success);
    }

    @Override
    public void likeBookListError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    private void showBookTypeList() {
        BookListDialog bookListDialog = new BookListDialog();
        bookListDialog.setList(mBookTypeList);
        bookListDialog.setOnItemClickListener(new BookListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(BookType bookType) {
                addToBookList(bookType.getId());
            }
        });
        bookListDialog.show(getSupportFragmentManager());
    }

    /**
     * 评论
     */
    public void comment() {
        // Empty text is rejected before any UI change. Otherwise the reply box is collapsed and
        // cleared before the request, so the text is not kept if the reply fails.
        String content = mBinding.replyLayout.commentInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showErrorToast("内容不能为空");
            return;
        }
        mBinding.replyLayout.editLayout.setVisibility(View.GONE);
        mBinding.replyLayout.visibleLayout.setVisibility(View.VISIBLE);
        mBinding.replyLayout.commentInput.setText("");
        showLoading();
        mPostDetailPresenter.replyPost(mTid, mFid, content);
    }

    @Override
    public void replyPostSuccess(Object o) {
        showSuccessToast("回复成功");
        dismissLoading();
        // After a successful reply the comment section is reloaded from page 1.
        mBinding.replyLayout.commentInput.setText("");
        listComment();
    }

    @Override
    public void replyPostError(String msg) {
        showErrorToast(msg);
        dismissLoading();
    }

    /**
     * Requests the post's book name; getBookNameSuccess then turns on the adapter's read button
     * with that name.
     */
    private void geBookName() {
        mPostDetailPresenter.getBookName(mTid);
    }


    private void saveHistory() {
    }


    @Override
    public void getBookNameSuccess(String bookName) {
        // The adapter fields are set directly, so a full notifyDataSetChanged is needed for rows
        // to show the button.
        mAdapter.isShowReadBtn = true;
        mAdapter.bookName = bookName;
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void getBookNameListError(String msg) {
    }


    @Override
    public void digSuccess() {
        dismissLoading();
        showSuccessToast(R.string.dianzan_success);
        if (mTiezi != null) {
            // The like count is stored as a string: "12" becomes "13", and an empty or non-numeric
            // value goes through NumberUtils.toInt before adding one. The post author is then
            // messaged with message type 10 under the current nickname.
            mTiezi.setDig(String.valueOf(NumberUtils.toInt(mTiezi.getDig()) + 1));
            mBinding.replyLayout.zanCount.setText(String.valueOf(mTiezi.getDig()));
            String currentNickName = AccountInfoManager.getInstance().getCurrentAccountNickName();
            //发送消息给对方
            mSendMessagePresenter.sendMessage(currentNickName, (currentNickName + "点赞了你的" + mTiezi.getSubject() + "帖子去看看吧"), 10, mTiezi.getAuthorid());
        }
    }

    @Override
    public void digError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void getInvitationDetailSuccess(InvitationDetailDto dto) {
        if (dto != null) {
            // mFid is replaced by the post's real forum before the history entry is saved, so
            // history records the server value rather than the launch extra.
            mTiezi = dto.getInvitation();
            if (mTiezi != null) {
                mFid = mTiezi.getFid();
                mAdapter.setTitle(mTiezi.getSubject());
                DatabaseHelper.savePostHistory(new PostHistoryEntity(String.valueOf(mTid), String.valueOf(mFid), mTiezi.getSubject(), getIntent().getStringExtra(EXTRA_TAG)));
                // The detail object itself becomes the header row, added with true, then book
                // items are tagged as book rows and appended with false. The order of these
                // setData calls sets the row order.
                dto.setMultipleType(TieziDetailAdapter.VIEW_TYPE_HEAD);
                mAdapter.setData(dto, true);
                if (!dto.getBookItems().isEmpty()) {
                    List<BookItem> list = dto.getBookItems();
                    for (BookItem item : list) {
                        item.setMultipleType(TieziDetailAdapter.VIEW_TYPE_BOOK);
                    }
                    mAdapter.setData(list, false);
                }
                mBinding.replyLayout.zanCount.setText(String.valueOf(mTiezi.getDig()));
                List<Article> articles = dto.getArticlelist();
                // When the server returns an article list, article rows are shown whatever the
                // launch fid was, and the list is attached to mTiezi for the adapter to read.
                if (articles != null) {
                    mAdapter.setShowArticle(true);
                    mTiezi.setArticles(articles);
                    mAdapter.notifyDataSetChanged();
                }
                // Comments are requested only after the header and books are in place, so the
                // comment head row is added after them.
                listComment();
                dto.getRead_category();
            } else {
                showErrorToast("该帖子不存在");
            }
        }
    }


    @Override
    public void followSuccess(IFollow iFollow) {
        dismissLoading();
        showSuccessToast(R.string.follow_success_tip);
        refreshFollowState(iFollow);
    }

    @Override
    public void followError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        dismissLoading();
        showSuccessToast(R.string.unfollow_success_tip);
        refreshFollowState(iFollow);
    }

    /**
     * Updates the followed object's attention flag locally so the adapter redraws without a new
     * request. InvitationDto is tested on its own, then PostDetailItem or TieziOtherLikeDto. For
     * TieziOtherLikeDto, any value other than "0" becomes "0", and "0" becomes "1". Only the
     * comment-head row is redrawn there, since the they-like list is drawn in that row.
     */
    private void refreshFollowState(IFollow iFollow) {
        if (iFollow instanceof InvitationDto) {
            InvitationDto invitationDto = (InvitationDto) iFollow;
            invitationDto.setAttention(invitationDto.isAttention() ? "0" : "1");
            mAdapter.notifyDataSetChanged();
        }
        if (iFollow instanceof PostDetailItem) {
            PostDetailItem postDetailItem = (PostDetailItem) iFollow;
            postDetailItem.setAttention(postDetailItem.getAttention() ? "1" : "0");
            mAdapter.notifyDataSetChanged();
        } else if (iFollow instanceof TieziOtherLikeDto) {
            TieziOtherLikeDto tieziOtherLikeDto = (TieziOtherLikeDto) iFollow;
            tieziOtherLikeDto.setAttention(!TextUtils.equals("0", tieziOtherLikeDto.getAttention()) ? "0" : "1");
            mAdapter.notifyItemChanged(mAdapter.commentHeadPosition);
        }
    }

    @Override
    public void unFollowError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void getAiReadSuccess(List<AiReadListDto> dtoList) {
        dismissLoading();
        AIReadDialog aiReadDialog = new AIReadDialog();
        aiReadDialog.refreshData(dtoList);
        aiReadDialog.show(getSupportFragmentManager());
    }

    @Override
    public void getAiReadError(int code, String msg) {
        dismissLoading();
        // Code 50000 shows the server message in the VIP dialog. Any other code is a plain error
        // toast.
        if (code == 50000) {
            DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), msg, "", new VipHintListener(mActivity));
        } else {
            showErrorToast(msg);
        }
    }

    @Override
    public void theyLikeSuccess(List<TieziOtherLikeDto> tieziOtherLikeDtoList) {
        // The adapter's list is refilled in place and only the comment-head row is redrawn. A null
        // result leaves the previous list and logs a parse error.
        if (tieziOtherLikeDtoList != null) {
            mAdapter.tieziLikedatas.clear();
            mAdapter.tieziLikedatas.addAll(tieziOtherLikeDtoList);
            mAdapter.notifyItemChanged(mAdapter.commentHeadPosition);
        } else {
            QLog.e(TAG, "帖子详细页书单上面加个他们也喜欢这本书接口解析异常");
        }
    }

    @Override
    public void theyLikeError(String msg) {
        dismissLoading();
    }

    @Override
    public void getInvitationDetailError(String msg) {
        showErrorToast(msg);
    }


    @Override
    public void getInvitationDetailNeedVip(String msg) {
        // The server's message is shown as the VIP prompt.
        DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), msg, "", new VipHintListener(mActivity));
    }


    @Override
    public void collectPostSuccess() {
        dismissLoading();
        showSuccessToast(R.string.shoucang_success);
    }

    @Override
    public void collectPostError(int code, String msg) {
        dismissLoading();
        // Code 50000 shows a fixed VIP prompt about the collection limit. Other codes toast the
        // server message.
        if (code == 50000) {
            DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "您当前所在用户组可以收藏50个帖，开通vip即可解锁限制", "", new VipHintListener(mActivity));
        } else {
            ToastHelper.showToast(msg);
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    public void addBookTypeUrlSuccess() {
        dismissLoading();
        showSuccessToast(R.string.add_book_list_type_success);
        // Marks the cached book lists as stale so that onSelectBookList fetches again instead of
        // showing mBookTypeList.
        hasNewBookType = true;
    }


    /**
     * Starts true, so the first "select existing list" fetches even if the quiet prefetch has not
     * returned. getBookTypeListSuccess clears it and addBookTypeUrlSuccess sets it again.
     */
    boolean hasNewBookType = true;

    /**
     * When isQuiet is false, a loading spinner is shown here, and the success callback later
     * dismisses it and toasts. When it is true, the fetch runs silently. initView prefetches with
     * (true, false), while choosing an existing list uses (false, true).
     */
    public void getBookTypeList(boolean isQuiet, boolean needShow) {
        if (!isQuiet) {
            showLoading();
        }
        // The flags are passed through the presenter and come back unchanged in the success or
        // error callback, which decides on spinner, toast and dialog.
        mPostDetailPresenter.getBookTypeList(mTid, isQuiet, needShow);
    }

    @Override
    public void getBookTypeListSuccess(List<BookType> bookTypes, boolean isQuiet, boolean needShow) {
        if (!isQuiet) {
            dismissLoading();
            showSuccessToast(R.string.add_book_list_success);
        }
        // The cache is replaced on every successful fetch, quiet or not, and marked fresh.
        mBookTypeList = bookTypes;
        hasNewBookType = false;
        if (needShow) {
            showBookTypeList();
        }
    }

    @Override
    public void getBookTypeListError(String msg, boolean isQuiet) {
        // A quiet prefetch fails silently and leaves mBookTypeList as it was.
        if (!isQuiet) {
            dismissLoading();
            showErrorToast(msg);
        }
    }

    @Override
    public void addBookTypeUrlNeedVip(String msg) {
        dismissLoading();
        // Shows a fixed prompt about the user group's add limit instead of the server message.
        DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "您当前所在的用户组添加功能已经达到上限，开通vip立即解锁全部权限\n",
                "", new VipHintListener(mActivity));
    }

    @Override
    public void addBookTypeUrlError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void getReplyListError(String msg) {

    }

    @Override
    public void getReplyListSuccess(List<InvitationDto> invitationDtoList, PageDto page) {
        // An empty or missing page leaves the previous comments and page callbacks untouched.
        if (invitationDtoList == null || invitationDtoList.isEmpty() || page == null) {
            return;
        }
        // On page 1 the first entry is dropped and the total is lowered to match. For example, a
        // total of 21 shows 20 comments, and with 3 total pages the hint reads "1/3".
        if (page.getPage() == 1) {
            mAdapter.totalComent = page.getTotal() - 1;
            invitationDtoList.remove(0);
        }
        mAdapter.pageHint = page.getPage() + "/" + page.getTotalPage();
        // Comments of the loaded page replace what the adapter already holds.
        mAdapter.commentList.clear();
        mAdapter.commentList.addAll(invitationDtoList);
        // A commentHeadPosition of -1 means the comment head row has not been added yet. It is
        // added once, and later pages only redraw it.
        if (mAdapter.commentHeadPosition == -1) {
            mAdapter.setData(new MultipleDto(TieziDetailAdapter.VIEW_TYPE_COMMENT_HEAD), false);
        }
        if (mAdapter.commentHeadPosition > 0) {
            mAdapter.notifyItemChanged(mAdapter.commentHeadPosition);
        }

        mAdapter.setOnItemClickListener(new OnItemClickListener<MultipleDto>() {
            @Override
            public void onItemClicked(List<MultipleDto> list, int position) {
                MultipleDto multipleDto = list.get(position);
                if (multipleDto instanceof InvitationDetailDto) {
                    multipleDto.getMultipleType();
                }
            }
        });
        // The callbacks are set again on every load and capture this response's page, so previous
        // and next are worked out from the last loaded page. For example, on page 2 of 3 previous
        // asks for 1 and next for 3, while on page 3 next does nothing.
        mAdapter.setClickCallBack(new TieziDetailAdapter.ClickCallBack() {
            @Override
            public void onPrePage() {
                if (page.getPage() > 1) {
                    mPostDetailPresenter.getReplyList(mTid, page.getPage() - 1);
                }
            }

            @Override
            public void onNextPage() {
                if (page.getPage() < page.getTotalPage()) {
                    mPostDetailPresenter.getReplyList(mTid, page.getPage() + 1);
                }
            }

            @Override
            public void onConfrim(String comment) {
                // The typed page text goes through NumberUtils.toInt and is requested as it is.
                mPostDetailPresenter.getReplyList(mTid, NumberUtils.toInt(comment));
            }
        });
    }

    @Override
    public void shareToFriendSuccess() {
        dismissLoading();
        showSuccessToast("分享成功");
        EventManager.post(new Event("PUBLISH__TIEZI_SUCCESS"));
    }

    @Override
    public void shareToFriendError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    /**
     * 读取在线书籍回调
     */
    @Override
    public void getBooksSuccess(String aid, List<OnlineBooksDto.PathDbBean> pathDbBeans) {
        // One list-download use is consumed as soon as the readable paths arrive, before routing.
        AccountInfoManager.getInstance().useListDownloadCount();
        if (pathDbBeans != null && pathDbBeans.size() > 0) {
            // A single path opens the online reader directly. Several paths become LocalBook
            // entries carrying the aid, path id and name, and are listed on the books screen so
            // the user can pick one.
            if (pathDbBeans.size() == 1) {
                ARouter.getInstance().build("/qmReader/OnlineReaderActivity")
                        .withString("EXTRA_AID", mTiezi.getDownattach().getDownLoadAid())
                        .withString("EXTRA_PATH_ID", pathDbBeans.get(0).getId())
                        .withString("EXTRA_NAME", mTiezi.getSubject())
                        .navigation();
            } else {
                List<LocalBook> list = new ArrayList<>();
                for (OnlineBooksDto.PathDbBean bean : pathDbBeans) {
                    LocalBook localBooks = new LocalBook();
                    localBooks.aid = aid;
                    localBooks.pathId = bean.getId();
                    localBooks.cid = "1";
                    localBooks.bookName = bean.getName();
                    list.add(localBooks);
                }
                ARouter.getInstance().build("/invitation/BooksActivity").withParcelableArrayList("BOOKS", new ArrayList<>(list)).navigation();
            }
        } else {
            showErrorToast("不包含可阅读文件");
        }
    }

    @Override
    public void getBooksError(String msg) {
        showErrorToast(msg);
    }


    @Override
    public void statisticDownloadCountSuccess(IStatisticDownload statisticData) {
        QLog.e(TAG, mTiezi.getDownattach().getDownLoadUrl());
        // Reached only after the download statistic succeeds. The dialog gets the attachment id,
        // URL and file name, and DownloadCallBack handles completion.
        DownloadDialog downloadDialog = new DownloadDialog(mActivity);
        downloadDialog.setLoadUrl(mTiezi.getDownattach().getDownLoadAid(), mTiezi.getDownattach().getDownLoadUrl(), mTiezi.getDownattach().getDownLoadName(), new DownloadCallBack(getSupportFragmentManager()));
        downloadDialog.show();
    }

    @Override
    public void statisticDownloadNeedVip(int code, String msg) {
        // The server message is replaced by a fixed prompt about the daily download limit for the
        // user's group.
        DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "为缓解服务器带宽压力，当前用户组每天可下载6本，开通vip可以免费无限下载哦,在线阅读不限制", "", new VipHintListener(mActivity));
    }

    @Override
    public void statisticDownloadCountError(int code, String msg) {
        showErrorToast(msg);
    }
}
