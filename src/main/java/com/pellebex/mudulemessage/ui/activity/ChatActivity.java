/*
 * Shows a one-to-one message thread where the user can send text, page back through history, clear
 * the conversation and open shared attachments. Either start method fills mUserId, mid and
 * userName in init, and the message, send and delete calls then use those fields. Loaded pages
 * arrive in getMessageListSuccess, which stores mPage for the next pull-to-refresh request. An
 * attachment tap first checks the local book database, and DownloadPresenter or the download
 * dialog is reached only when no usable local copy exists.
 */
package com.pellebex.mudulemessage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.ApkUtils;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.moduleutils.utils.KeyboardSoftUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.DownloadCallBack;
import com.pellebex.common.dialog.DownloadDialog;
import com.pellebex.common.dialog.UnZipDialog;
import com.pellebex.common.dialog.VipHintListener;
import com.pellebex.common.model.db.DbLocalBookDao;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.common.model.dto.IDownloadDto;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.DownloadContract;
import com.pellebex.common.mvp.contract.SendMessageContract;
import com.pellebex.common.mvp.presenter.DownloadPresenter;
import com.pellebex.common.mvp.presenter.SendMessagePresenter;
import com.pellebex.common.utils.DownloadUtil;
import com.pellebex.common.utils.cache.CacheManager;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ActivityChatBinding;
import com.pellebex.mudulemessage.model.dto.ChatListDto;
import com.pellebex.mudulemessage.model.dto.ConversationDto;
import com.pellebex.mudulemessage.model.dto.MessageFileDto;
import com.pellebex.mudulemessage.model.dto.NewMessageDto;
import com.pellebex.mudulemessage.mvp.contract.ChatContract;
import com.pellebex.mudulemessage.mvp.presenter.ChatPresenter;
import com.pellebex.mudulemessage.ui.adapter.ChatMessageAdapter;
import com.pellebex.mudulemessage.ui.dialog.MessageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/message/ChatActivity")
public class ChatActivity extends BaseMvpActivity<ActivityChatBinding> implements SendMessageContract.SendMessageView,
        ChatContract.ChatView, DownloadContract.DownloadView {
    /**
     * Paging info from the last successful list load; it is null until then, so a refresh before
     * any success asks for page 1 again.
     */
    private PageDto mPage;
    private ChatMessageAdapter mAdapter;
    private SendMessagePresenter mSendMessagePresenter;
    private ChatPresenter mChatPresenter;
    /**
     * Conversation id; it stays null when the screen is started by user id only, and is passed as
     * is to the list and delete calls.
     */
    private String mid;
    private String mUserId;
    private String userName;
    /**
     * Message type passed to the adapter and to sendMessage; it defaults to 1 when the extra is
     * absent.
     */
    private int mMessageType;
    private DownloadPresenter mDownloadPresenter;
    /**
     * Attachment from the latest download tap; onActivityResult reuses it to retry
     * prepareDownload, so a tap must have set it before that result arrives.
     */
    private MessageFileDto.DataBean mFile;
    private UnZipDialog mUnZipDialog;
    private static final int REQUEST_CODE_DOWNLOAD_AD = 1;
    /**
     * Clear-conversation confirmation, built on the first tap and reused for later taps.
     */
    private MessageDialog dialog;

    /**
     * Starts a chat from an existing conversation record; init takes the user id, conversation id
     * and display name from this record, so they win over any USER_ID or USER_NAME extras.
     */
    public static void start(Context context, ConversationDto.DataBean data, int messageType) {
        Intent intent = new Intent(context, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_MESSAGE", data);
        intent.putExtra("MESSAGE_TYPE", messageType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts a chat with only a user id and name, so mid stays null for every later presenter
     * call.
     */
    public static void start(Context context, String userId, String userName, int messageType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("USER_ID", userId);
        intent.putExtra("MESSAGE_TYPE", messageType);
        intent.putExtra("USER_NAME", userName);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityChatBinding> getBindingClass() {
        return ActivityChatBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.rlTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The plain extras are read first and a conversation record then replaces them, so both
        // start methods fill the same three fields.
        ConversationDto.DataBean data = getIntent().getParcelableExtra("EXTRA_MESSAGE");
        mMessageType = getIntent().getIntExtra("MESSAGE_TYPE", 1);
        userName = getIntent().getStringExtra("USER_NAME");
        mUserId = getIntent().getStringExtra("USER_ID");
        if (data != null) {
            mUserId = data.getReceive_uid();
            mid = data.getId();
            userName = data.getDisplayName();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleBar();
        mBinding.titleBar.tvTitle.setText(userName);
        mBinding.titleBar.ivRight.setImageResource(R.drawable.ease_mm_title_remove);
        mBinding.titleBar.ivRight.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatMessageAdapter(this, this);
        mAdapter.setMessageType(mMessageType);
        mBinding.recyclerView.setAdapter(mAdapter);
        // The spinner stays on until the first getMessageListSuccess or getMessageListError turns
        // it off.
        mBinding.refreshLayout.setRefreshing(true);
    }

    /**
     * Keeps the status bar out of full screen, lets the layout react to the soft keyboard, uses
     * dark status bar text and pushes the layout's own title bar below the status bar; the status
     * bar is hidden only when hideStatusBar() says so.
     */
    private void setTitleBar() {
        ImmersionBar inbar = ImmersionBar.with(this)
                .reset()
                .fullScreen(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView());
        if (hideStatusBar()) {
            inbar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        inbar.init();
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load asks for page 1 and scrolls to the last item.
        mChatPresenter.getMessageList(mUserId, mid, 1, true);
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // Each presenter is stored in its field while it is registered, so the activity's other
        // methods can call it directly.
        list.add(mSendMessagePresenter = new SendMessagePresenter(this));
        list.add(mChatPresenter = new ChatPresenter(this));
        list.add(mDownloadPresenter = new DownloadPresenter(this));
    }

    @Override
    public void initListener() {
        mBinding.titleBar.tvTitle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance()
                        .build("/design/DesignUserHomeActivity")
                        .withString("USER_ID", mUserId)
                        .navigation();
            }
        });
        mBinding.titleBar.ivRight.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is built once with its message and confirm listener and then reused
                // on later taps.
                if (dialog == null) {
                    dialog = new MessageDialog(mActivity);
                    dialog.setMessage("您确定要清除所有消息么");
                    dialog.setComfirmClick(cleanListener);
                }
                dialog.show();
            }
        });
        mBinding.tvReport.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ReportUserActivity.start(mContext, mUserId);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down asks for the page after the last one loaded and does not jump to
                // the bottom; with mPage still null it asks for page 1.
                mChatPresenter.getMessageList(mUserId, mid, mPage != null ? mPage.getPage() + 1 : 1, false);
            }
        });
        mAdapter.setOnChatListener(new ChatMessageAdapter.OnChatListener() {
            @Override
            public void onDownload(MessageFileDto.DataBean file) {
                mFile = file;
                // Local copies are matched by attachment URL. Several matches open a chooser
                // screen. A single match opens the reader if its book file exists, or the unzip
                // dialog if only the zip exists; a record with neither is deleted and the file is
                // downloaded again.
                List<LocalBook> books = DbLocalBookDao.getInstance().getLocalBookByUrl(file.getAttachurl());
                if (books.size() > 1) {
                    ARouter.getInstance()
                            .build("/invitation/BooksActivity")
                            .withParcelableArrayList("BOOKS", (ArrayList) books)
                            .navigation();
                } else if (books.size() == 1) {
                    LocalBook book = books.get(0);
                    if (book != null) {
                        if (book.getBook() != null) {
                            ARouter.getInstance()
                                    .build("/qmReader/OfflineReaderActivity")
                                    .withString("BOOK_PATH", book.bookPath)
                                    .navigation();
                        } else if (book.getZip() != null) {
                            showZipDialog(book);
                        } else {
                            DbLocalBookDao.getInstance().delLocalBook(book);
                            // Without an aid the file is downloaded straight from its URL; with an
                            // aid the presenter is asked first and answers through the
                            // prepareDownload callbacks.
                            if (TextUtils.isEmpty(mFile.getAid())) {
                                showDownloadDialog(mFile.getName(), mFile.getAid(), mFile.getDownloadUrl());
                            } else {
                                mDownloadPresenter.prepareDownload(mFile, mFile.getCid());
                            }
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(mFile.getAid())) {
                        showDownloadDialog(mFile.getName(), mFile.getAid(), mFile.getDownloadUrl());
                    } else {
                        mDownloadPresenter.prepareDownload(mFile, mFile.getCid());
                    }
                }
            }

            @Override
            public void onPostDetail(String tid) {
                ARouter.getInstance()
                        .build("/invitation/PostDetailActivity")
                        .withInt("EXTRA_TID", NumberUtils.toInt(tid))
                        .withInt("EXTRA_FID", 0)
                        .navigation();
            }

            @Override
            public void onLink(String url) {
                ARouter.getInstance()
                        .build("/common/WebActivity")
                        .withString("EXTRA_URL", url)
                        .navigation();
            }

            @Override
            public void onFile(String url) {
                DownloadDialog downloadDialog = new DownloadDialog(mActivity);
                // Downloads an installer package under a fixed file name and passes the saved file
                // to ApkUtils.installApk; progress and failure are not handled.
                downloadDialog.setLoadUrl("", url, "青蔓插画工坊.apk", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloading(long progress, long total) {

                    }

                    @Override
                    public void onDownloadSuccess(String downloadUrl, String title, String md5, String uri, String filePath) {
                        ApkUtils.installApk(mContext, new File(filePath));
                    }

                    @Override
                    public void onDownloadFailed() {

                    }
                });
                downloadDialog.show();
            }
        });
        mBinding.etSendmessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardSoftUtils.showSoftInput(mBinding.etSendmessage);
                } else {
                    KeyboardSoftUtils.hideSoftInput(mBinding.etSendmessage);
                }
            }
        });
        mBinding.btnSend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                String content = mBinding.etSendmessage.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    mSendMessagePresenter.sendMessage("", content, mMessageType, mUserId);
                }
            }
        });
    }

    /**
     * Built as a field when the activity is created, so it already exists when the dialog is first
     * built. On confirm it deletes the conversation, and deleteConversationSuccess then closes the
     * screen.
     */
    private View.OnClickListener cleanListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mChatPresenter.deleteConversation(mid, mUserId);
        }
    };

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        String key = event.getKey();
        switch (key) {
            case "NEW_MESSAGE":
                // Only string payloads are parsed. A message from another user is ignored; one
                // from the user in this chat clears the list and reloads page 1 with a scroll to
                // the bottom.
                if (event.getData() instanceof String) {
                    NewMessageDto newMessageDto = JsonUtil.getBean((String) event.getData(), NewMessageDto.class);
                    if (newMessageDto != null && TextUtils.equals(newMessageDto.getCreate_uid(), mUserId)) {
                        mAdapter.clear();
                        mChatPresenter.getMessageList(mUserId, mid, 1, true);
                    }
                }
                break;
        }
    }

    private void showZipDialog(LocalBook book) {
        // The unzip dialog is created once and given the current book before each show.
        if (mUnZipDialog == null) {
            mUnZipDialog = new UnZipDialog();
        }
        mUnZipDialog.setLocalBook(book);
        mUnZipDialog.show(getSupportFragmentManager());
    }

    @Override
    public void getMessageListSuccess(ChatListDto data, boolean scrollBottom) {
        dismissLoading();
        // Every successful load, including the pages fetched by pull-to-refresh, posts
        // READED_MESSAGE.
        EventManager.post(new Event("READED_MESSAGE"));
        mPage = data.getPage();
        mBinding.refreshLayout.setRefreshing(false);
        mAdapter.setData(data.getData(), 0);
        // A first load or a reload scrolls to the last item. A refresh load scrolls to the index
        // equal to the number of messages returned, with zero offset. For example, with 20
        // messages returned, index 20 comes to the top, which is the former first item if setData
        // put the new page at index 0.
        if (scrollBottom) {
            mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        } else {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(data.getData().size(), 0);
            }
        }
    }

    @Override
    public void getMessageListError(int code, String msg) {
        dismissLoading();
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void deleteConversationSuccess(Object o) {
        dismissLoading();
        // The list is cleared and the screen closes once the server confirms the delete.
        mAdapter.clear();
        finish();
    }

    @Override
    public void deleteConversationError(String msg) {
        showErrorToast(msg);
        dismissLoading();
    }

    @Override
    public void sendMessageSuccess() {
        dismissLoading();
        mBinding.refreshLayout.setRefreshing(false);
        // The input is emptied and page 1 is reloaded with a scroll to the bottom, so the sent
        // message appears through the server's list instead of being added locally.
        mBinding.etSendmessage.setText("");
        mAdapter.clear();
        mChatPresenter.getMessageList(mUserId, mid, 1, true);
    }

    @Override
    public void sendMessageError(String msg) {
        dismissLoading();
        showErrorToast(msg);
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void prepareDownloadNeedVip() {
        // Called when the presenter reports that a VIP membership is needed for this download; it
        // shows a confirm dialog with a VipHintListener bound to this activity.
        DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "为缓解服务器带宽压力，当前用户组每天可下载6本，开通vip可以免费无限下载哦,在线阅读不限制", "", new VipHintListener(mActivity));
    }

    @Override
    public void prepareDownloadError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public <T extends IDownloadDto> void prepareDownloadSuccess(T data) {
        // A download approved by the presenter uses the same dialog as a direct download.
        showDownloadDialog(data.getName(), data.getAid(), data.getDownloadUrl());
    }

    private void showDownloadDialog(String title, String aid, String downloadUrl) {
        DownloadDialog downloadDialog = new DownloadDialog(mActivity);
        // A downloadUrl that does not start with http is joined to HttpConfig.BASE_DOWNLOAD_URL
        // with File.separator, so files/a.zip becomes BASE_DOWNLOAD_URL/files/a.zip. Anything
        // starting with http, including https, is used unchanged.
        downloadDialog.setLoadUrl(aid, !downloadUrl.startsWith("http") ? HttpConfig.BASE_DOWNLOAD_URL + File.separator + downloadUrl : downloadUrl, title,
                new DownloadCallBack(getSupportFragmentManager()));
        downloadDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the REQUEST_CODE_DOWNLOAD_AD request returns RESULT_OK, a DOWNLOAD_COUNT of 4 is
        // cached and the last tapped attachment is requested again.
        if (requestCode == REQUEST_CODE_DOWNLOAD_AD && resultCode == RESULT_OK) {
            CacheManager.putInteger("DOWNLOAD_COUNT", 4);
            mDownloadPresenter.prepareDownload(mFile, mFile.getCid());
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        // The layout has its own title bar, so the base one is turned off.
        return false;
    }
}
