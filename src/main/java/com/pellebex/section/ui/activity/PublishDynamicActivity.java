/*
 * Runs the compose-and-publish screen for a post. The post can hold text with emoji, "#" and
 * "@name" insertions, images in a four-column grid, one chosen .txt/.rar/.zip file and a topic
 * with an optional type. Tapping the header tip runs commit, which gathers image paths and the
 * chosen file into UploadItem entries and asks PublishPresenter to upload them. When
 * uploadInvitationFilesSuccess fires, it calls publishInvitation with the topic id, type id,
 * trimmed text and mUploadedFiles. Results from the image, file and friend pickers all come back
 * through onActivityResult and are routed by request code.
 */
package com.pellebex.section.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.utils.Log;
import android.view.View;
import android.widget.EditText;
import android.widgets.CheckSoftInputLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.KeyboardSoftUtils;
import com.cybetix.moduleutils.utils.Utils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.common.mvp.presenter.UploadFilePresenter;
import com.pellebex.qmlikecommon.model.dto.TopicType;
import com.pellebex.section.R;
import com.pellebex.section.ThreadInfoManager;
import com.pellebex.section.databinding.ActivityPublishDynamicBinding;
import com.pellebex.section.model.dto.AddImage;
import com.pellebex.section.model.dto.Topic;
import com.pellebex.section.model.dto.UploadItem;
import com.pellebex.section.mvp.contract.PublishContract;
import com.pellebex.section.mvp.presenter.PublishPresenter;
import com.pellebex.section.ui.adapter.AddImageAdapter;
import com.pellebex.section.ui.adapter.FirstAdapter;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class PublishDynamicActivity extends BaseMvpActivity<ActivityPublishDynamicBinding> implements PublishContract.PublishView {
    /**
     * Request codes that onActivityResult switches on to route each picker result to its handler.
     */
    private static final int ADD_IMAGE_LIST_RESULT = 1;
    private static final int FILE_SELECT_CODE = 2;
    private static final int SELECT_FRIEND_REQUEST_CODE = 3;
    private static final String TAG = "FbTieziActivity";
    private static final String EXTRA_IS_FROM_DRAFT = "EXTRA_IS_FROM_DRAFT";
    private static final String EXTRA_DRAFT = "EXTRA_DRAFT";
    private static final String AITE = "@";
    /**
     * Static, so it stays true across instances: EmojiManager.install runs once per process,
     * however often this screen opens.
     */
    private static boolean sIsInitEmoji;
    private EmojiPopup mEmojiPopup;
    /**
     * The file picked through the chooser. It is null until a pick passes every check in
     * onFileChoose, and each later valid pick replaces it with a new one-element list.
     */
    List<File> mSelectFiles;
    // 已上传文件
    Map<String, String> mUploadedIds = new ArrayMap<>();
    private AddImageAdapter mAddImageAdapter;
    private static final String URL = HttpConfig.BASE_URL + "/m/release.php?q=thread";
    private PublishPresenter mPublishPresenter;
    private UploadFilePresenter mUploadFilePresenter;

    /**
     * Topic list; getFid and getPType read its selection flags at publish time.
     */
    FirstAdapter mFirstAdapter;

    /**
     * Opens a new post with EXTRA_IS_FROM_DRAFT set to false; a null context does nothing.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, PublishDynamicActivity.class);
            intent.putExtra(EXTRA_IS_FROM_DRAFT, false);
            context.startActivity(intent);
        }
    }

    /**
     * Same as above but carries the draft id in EXTRA_DRAFT and sets EXTRA_IS_FROM_DRAFT to true.
     */
    public static void startActivity(Context context, int draftId) {
        if (context != null) {
            Intent intent = new Intent(context, PublishDynamicActivity.class);
            intent.putExtra(EXTRA_DRAFT, draftId);
            intent.putExtra(EXTRA_IS_FROM_DRAFT, true);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityPublishDynamicBinding> getBindingClass() {
        return ActivityPublishDynamicBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (!sIsInitEmoji) {
            sIsInitEmoji = true;
            EmojiManager.install(new IosEmojiProvider());
        }
        initInput();
        initAddImage();
        initTopic();
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // Only PublishPresenter is registered; its results arrive through the PublishView
        // callbacks at the end of this class.
        mPublishPresenter = new PublishPresenter(this);
        mPresenters.add(mPublishPresenter);
    }

    @Override
    public void initListener() {
        // The header's tip acts as the send button.
        mBinding.head.setTipOnClickListener(v -> {
            commit();
        });
        RxView.clicks(mBinding.addFile).subscribe(aVoid -> {
            Utils.showFileChooser(PublishDynamicActivity.this, FILE_SELECT_CODE);
        });
    }

    /**
     * Set false whenever the text, images or chosen file change, and true after a successful
     * publish.
     */
    boolean isFbSuccess = true;

    private void initInput() {
        mBinding.inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isFbSuccess = false;
            }
        });
        // The popup is built on a separate EmojiEditText, not on inputContent, so createEmojiPopup
        // forwards emoji and backspace clicks to inputContent itself.
        mEmojiPopup = createEmojiPopup(new EmojiEditText(PublishDynamicActivity.this));
        mBinding.footLayout.emoji.setOnClickListener(v -> mEmojiPopup.toggle());
        RxView.clicks(mBinding.footLayout.addChar).subscribe(view -> {
            // append always adds at the end of the text, not at the cursor.
            mBinding.inputContent.append("#");
        });
        RxView.clicks(mBinding.footLayout.addFriend).subscribe(aVoid -> {
            // The picked name comes back under SELECT_FRIEND_REQUEST_CODE and is handled by
            // onSelectFriend.
            ARouter.getInstance().build("/account/SelectFriendActivity")
                    .navigation(mActivity, SELECT_FRIEND_REQUEST_CODE);
        });
    }

    private EmojiPopup createEmojiPopup(EmojiEditText editText) {
        mBinding.activityFbDongtai.setOnResizeListener(new CheckSoftInputLayout.OnResizeListener() {
            @Override
            public void onResize(int w, int h, int oldw, int oldh) {
                // oldh is 0 on the first layout pass, so that call is not treated as a resize.
                if (oldh == 0) {
                    return;
                }
                // 宽度变化说明不是软键盘引起的
                if (w != oldw) {
                    return;
                }
                // A shorter root at the same width means the soft keyboard opened, so the emoji
                // panel is dismissed; the shown-listener below hides the keyboard in turn, so only
                // one of the two stays up.
                if (h < oldh && mEmojiPopup != null) {
                    mEmojiPopup.dismiss();
                }
            }
        });
        return EmojiPopup.Builder
                .fromRootView(mBinding.activityFbDongtai)
                .setOnEmojiPopupShownListener(() -> {
                    Log.error(TAG, "onEmojiPopupShown");
                    KeyboardSoftUtils.hideSoftInput(mBinding.activityFbDongtai);
                })
                .setOnEmojiClickListener((view, emoji) -> {
                    // Emoji and backspace only act while inputContent has focus; otherwise the
                    // click is dropped.
                    if (mBinding.inputContent.isFocused()) {
                        mBinding.inputContent.input(emoji);
                    }
                })
                .setOnEmojiBackspaceClickListener(v -> {
                    if (mBinding.inputContent.isFocused()) {
                        mBinding.inputContent.backspace();
                    }
                })
                .build(editText);
    }

    /**
     * Empty or null text leaves the field untouched. The cursor moves to the end only when the
     * field is focused, e.g. "abc" gives selection 3.
     */
    private void initEditText(EditText editText, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            if (editText.isFocused()) {
                editText.setSelection(text.length());
            }
        }
    }

    /**
     * The adapter starts with one AddImage that has a drawable and a label but no path;
     * uploadFiles skips entries without a path, so this tile is never uploaded.
     */
    private void initAddImage() {
        AddImage image = new AddImage();
        image.setResId(R.drawable.ft_tjzp_pic);
        image.setText(getText(R.string.add_image));
        mAddImageAdapter = new AddImageAdapter(mContext, this);
        mBinding.addFileList.setAdapter(mAddImageAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mBinding.addFileList.setLayoutManager(gridLayoutManager);
        mAddImageAdapter.setData(image);
        mAddImageAdapter.setOnItemClickListener(new OnItemClickListener<AddImage>() {
            @Override
            public void onItemClicked(List<AddImage> data, int position) {
                TextUtils.isEmpty(mAddImageAdapter.getItem(position).getPath());
            }
        });
    }

    private void initTopic() {
        mFirstAdapter = new FirstAdapter(mContext, this);
        mBinding.categoryList.setAdapter(mFirstAdapter);
        // Topics come from ThreadInfoManager; getFid needs at least one, since it reads index 0
        // before looking for a selection.
        mFirstAdapter.setData(ThreadInfoManager.getInstance().getTopicList(this));
        mBinding.categoryList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the handlers below run only on RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ADD_IMAGE_LIST_RESULT:
                onAddImageListResult(data);
                break;
            case FILE_SELECT_CODE:
                onFileChoose(data);
                break;
            case SELECT_FRIEND_REQUEST_CODE:
                onSelectFriend(data);
                break;
        }
    }

    private void onSelectFriend(Intent data) {
        if (data != null) {
            String user = data.getStringExtra("USER_NAME");
            if (user != null && mBinding.inputContent.isFocused()) {
                mBinding.inputContent.append(AITE + user);
            }
        }
    }

    private void onAddImageListResult(Intent data) {
        ArrayList<String> imageUrls = data.getStringArrayListExtra("imageUrls");
        List<AddImage> addImages = getAddImages(imageUrls);
        if (addImages != null && !addImages.isEmpty()) {
            isFbSuccess = false;
            // The position passed is the count minus one, e.g. 3 items give 2; a count of 0 stays
            // 0 rather than becoming -1.
            int lastIndex = mAddImageAdapter.getItemCount();
            if (lastIndex != 0) {
                lastIndex = lastIndex - 1;
            }
            mAddImageAdapter.setData(addImages, lastIndex);
        }
    }

    /**
     * Returns null for a null or empty list; otherwise each path becomes one AddImage sharing the
     * same label.
     */
    private List<AddImage> getAddImages(List<String> imageUrls) {
        if (imageUrls != null && !imageUrls.isEmpty()) {
            List<AddImage> addImages = new ArrayList<>(imageUrls.size());
            String s = getString(R.string.add_image);
            for (String imageUrl : imageUrls) {
                AddImage image = new AddImage();
                image.setPath(imageUrl);
                image.setText(s);
                addImages.add(image);
            }
            return addImages;
        }
        return null;
    }

    /**
     * The checks run in order: a path resolves, the suffix is .txt, .rar or .zip (case-sensitive,
     * so "a.TXT" fails), then the length is non-zero; any failure shows a toast and keeps the
     * earlier pick.
     */
    private void onFileChoose(Intent data) {
        Uri uri = data.getData();

        try {
            String path = Utils.getPath(this, uri);
            if (TextUtils.isEmpty(path)) {
                showErrorToast("未找到文件");
                return;
            }
            if (!path.endsWith(".txt") && !path.endsWith(".rar") && !path.endsWith(".zip")) {
                showErrorToast("文件格式不合法");
                return;
            }
            File file = new File(path);
            // File.length() is 0 for an empty file and also for a path that does not exist. Such a
            // pick is refused and the file chosen earlier is kept.
            if (file.length() <= 0) {
                showErrorToast("空文件");
                return;
            }
            mBinding.chooseFile.setVisibility(View.VISIBLE);
            // A new pick replaces the earlier one; only one file is ever kept.
            mSelectFiles = new ArrayList<>();
            mSelectFiles.add(file);
            isFbSuccess = false;
        } catch (URISyntaxException e) {
            Log.error(TAG, "URISyntaxException", e);
        }
    }

    /**
     * Text that is blank after trimming, such as "   ", is rejected. mUploadedFiles is cleared
     * before each attempt so a retry starts from an empty list.
     */
    private void commit() {
        if (TextUtils.isEmpty(mBinding.inputContent.getText().toString().trim())) {
            showErrorToast("内容不能为空");
        } else {
            showLoading();
            mUploadedFiles.clear();
            uploadFiles();
        }
    }

    /**
     * The text is read again and trimmed here, so edits made during the upload are included; the
     * other two string arguments are passed empty.
     */
    private void publishDynamic() {
        String content = mBinding.inputContent.getText().toString().trim();
        mPublishPresenter.publishInvitation(getFid(), getPType(),
                "", content, "", mUploadedFiles);
    }

    /**
     * Image paths are queued first with the flag true, then the chosen file with false; with
     * nothing queued, the post is published at once.
     */
    private void uploadFiles() {
        List<AddImage> items = mAddImageAdapter.getItems();
        List<UploadItem> uploadItems = new ArrayList<>(items.size());
        if (!items.isEmpty()) {
            for (AddImage item : items) {
                String path = item.getPath();
                if (!TextUtils.isEmpty(path)) {
                    uploadItems.add(new UploadItem(true, new File(path)));
                }
            }
        }

        if (mSelectFiles != null && !mSelectFiles.isEmpty()) {
            for (File file : mSelectFiles) {
                uploadItems.add(new UploadItem(false, file));
            }
        }

        if (uploadItems.isEmpty()) {
            publishDynamic();
            return;
        }

        uploadFiles(uploadItems);
    }

    /**
     * Each recursive call drops one leading entry whose absolute path is already a key in
     * mUploadedIds, and this shortens the caller's list. The first entry not found sends the whole
     * remaining list to the presenter in one call, and an empty list publishes directly.
     */
    private void uploadFiles(List<UploadItem> files) {
        if (files == null || files.isEmpty()) {
            publishDynamic();
        } else {
            UploadItem item = files.get(0);
            if (mUploadedIds.get(item.getFile().getAbsolutePath()) != null) {
                files.remove(0);
                uploadFiles(files);
            } else {
                mPublishPresenter.uploadInvitationFiles(mUploadedFiles, files, getFid());
            }
        }
    }

    /**
     * Passed to both presenter calls; publishDynamic sends whatever it holds when publishing.
     */
    private List<String> mUploadedFiles = new ArrayList<>();

    /**
     * Returns the first selected topic's id, else the first topic's id; e.g. ids 5, 7, 9 with 7
     * selected give 7, and none selected gives 5.
     */
    private int getFid() {
        List<Topic> topics = mFirstAdapter.getItems();
        int fid = topics.get(0).getId();
        for (Topic topic : topics) {
            if (topic.isSelect()) {
                fid = topic.getId();
                break;
            }
        }
        return fid;
    }

    /**
     * Only the first selected topic is examined. The result is -1 when no topic is selected, the
     * selected topic has no types, or none of its types is selected.
     */
    private int getPType() {
        List<Topic> topics = mFirstAdapter.getItems();
        int ptype = -1;
        for (Topic topic : topics) {
            if (topic.isSelect()) {
                List<TopicType> typeList = topic.getTypeList();
                if (typeList != null && !typeList.isEmpty()) {
                    for (TopicType type : typeList) {
                        if (type.isSelect()) {
                            ptype = type.getId();
                            break;
                        }
                    }
                }
                break;
            }
        }

        return ptype;
    }

    /**
     * Clears mUploadedIds and closes the screen once the post is accepted.
     */
    @Override
    public void publishInvitationSuccess() {
        dismissLoading();
        showSuccessToast("发布动态成功");
        mUploadedIds.clear();
        isFbSuccess = true;
        finish();
    }

    @Override
    public void publishInvitationError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    public void uploadInvitationFilesSuccess(List<String> response) {
        publishDynamic();
    }

    @Override
    public void uploadInvitationFilesError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

}
