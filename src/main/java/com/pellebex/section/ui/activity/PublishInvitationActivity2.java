/*
 * Collects a post's title, content, grid images and at most one attached .txt, .rar or .zip file,
 * then publishes them through PublishPresenter. Images and files are picked on other screens, and
 * their results come back through onActivityResult into the adapter's items or mSelectFiles. The
 * right title text starts postTieZi, which checks the inputs, turns every attachment into an
 * UploadItem and passes the list to the presenter. fbReal sends the post either directly, when
 * nothing is attached, or after uploadInvitationFilesSuccess. On success the screen returns a
 * result to its caller or opens the section screen, depending on the EXTRA_RESULT flag read in
 * init.
 */
package com.pellebex.section.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.GridSpacingItemDecoration;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.moduleutils.utils.UriUtils;
import com.cybetix.moduleutils.utils.Utils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ActivityPublishPost2Binding;
import com.pellebex.section.model.dto.AddImage;
import com.pellebex.section.model.dto.UploadItem;
import com.pellebex.section.mvp.contract.PublishContract;
import com.pellebex.section.mvp.presenter.PublishPresenter;
import com.pellebex.section.ui.adapter.AddImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发布帖子
 *
 */
@Route(path = "/section/PublishInvitationActivity2")
public class PublishInvitationActivity2 extends BaseMvpActivity<ActivityPublishPost2Binding> implements PublishContract.PublishView {

    /**
     * Intent key for the task id: init reads it, and publishInvitationSuccess echoes it back in
     * the result intent.
     */
    public static final String EXTRA_TASK_ID = "taskId";

    private static final int REQUEST_CODE_PUBLISH = 0x100;
    /**
     * Request code used by startActivity; SelectBanKuaiActivity checks for it in onActivityResult
     * before relaying the outcome.
     */
    public static final int CODE_RELEASE_TIE_ZI = 0;//发帖
    /**
     * Request code for the image picker route; its results go to onAddImageListResult.
     */
    private static final int ADD_IMAGE_LIST_RESULT = 1;
    /**
     * Passed to setResult by publishInvitationSuccess when the caller asked for a result.
     */
    public static final int CODE_RESULT_OK = 1;
    private static final String TAG = "FbTieziActivity";
    /**
     * Results for this code are handled by onFileChoose.
     */
    private static final int FILE_SELECT_CODE = 2;//选择文件
    /**
     * Results for this code are handled by onSelectFriend, which appends AITE followed by the
     * returned name.
     */
    private static final int SELECT_FRIEND_REQUEST_CODE = 3;//选择好友
    private static final String AITE = "@";
    /**
     * Result-intent key under which publishInvitationSuccess stores pType.
     */
    public static final String F_ID = "f_id";

    private PublishPresenter mPublishPresenter;
    /**
     * Null until the first valid pick; onFileChoose then replaces the list on every accepted file,
     * so it holds one file at most.
     */
    private List<File> mSelectFiles;
    private String mTaskId;//任务id
    /**
     * Keyed by absolute file path; upload(List...) skips any item whose path has an entry here,
     * and a successful publish clears the map.
     */
    private Map<String, String> mUploadedIds = new ArrayMap<>();
    private AddImageAdapter mAddImageAdapter;
    /**
     * Section id from EXTRA_FID, or -1 when that extra is absent; postTieZi turns -1 into 593
     * before posting.
     */
    private int fid;
    /**
     * Post type from EXTRA_P_TYPE; it is -1 when the extra is absent or when startActivity got a
     * non-numeric typeId.
     */
    private int pType;
    /**
     * Cleared by any text edit or new attachment, and set again after a successful publish.
     */
    boolean isFbSuccess = true;

    /**
     * Parses typeId into EXTRA_P_TYPE: "1310" gives 1310, while an empty or null string throws
     * NumberFormatException and leaves -1. It always sets EXTRA_RESULT and starts for a result
     * under CODE_RELEASE_TIE_ZI; a null activity makes it do nothing.
     */
    public static void startActivity(Activity activity, String typeId) {
        if (activity != null) {
            Intent intent = new Intent(activity, PublishInvitationActivity2.class);
            int type = -1;
            try {
                type = Integer.parseInt(typeId);
            } catch (NumberFormatException e) {
                // 非数字的类型按未指定处理
            }
            intent.putExtra("EXTRA_P_TYPE", type);
            intent.putExtra("EXTRA_RESULT", true);
            activity.startActivityForResult(intent, CODE_RELEASE_TIE_ZI);
        }
    }

    @Override
    protected Class<ActivityPublishPost2Binding> getBindingClass() {
        return ActivityPublishPost2Binding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_post2;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Decides later, in publishInvitationSuccess, whether to return a result or navigate to
        // the section screen.
        mIsResult = getIntent().getBooleanExtra("EXTRA_RESULT", false);
        mTaskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        fid = getIntent().getIntExtra("EXTRA_FID", -1);
        pType = getIntent().getIntExtra("EXTRA_P_TYPE", -1);
        // Only type 1153 swaps the content hint; every other type keeps the layout's hint.
        if (pType == 1153) {
            mBinding.inputContent.setHint("输入书评");
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Registers the presenter with the base class and keeps a reference for the upload and
        // publish calls.
        presenters.add(mPublishPresenter = new PublishPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.fb_tiezi);
        setRightText(R.string.fb);
        // Creates mAddImageAdapter; initListener dereferences it, so this must have run first.
        initAddImage();
    }

    @Override
    public void initListener() {
        // Both watchers do one thing: they mark the draft as changed by clearing isFbSuccess.
        mBinding.inputTitle.addTextChangedListener(new TextWatcher() {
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

        // Taps are told apart by the item's drawable. The add-image tile opens the picker with the
        // current selection, and the add-file tile opens the file chooser only when it is the last
        // item; tapping an image does nothing here.
        mAddImageAdapter.setOnItemClickListener(new OnItemClickListener<AddImage>() {
            @Override
            public void onItemClicked(List<AddImage> data, int position) {
                AddImage addImage = mAddImageAdapter.getItem(position);
                if (addImage.getResId() == R.drawable.ft_tjzp_pic) {//添加图片
                    ARouter.getInstance().build("/common/AddImageActivity")
                            .withStringArrayList("imageUrls", mAddImageAdapter.selectImages)
                            .navigation(mActivity, ADD_IMAGE_LIST_RESULT);
                } else if (addImage.getResId() == R.drawable.ft_tjwj_pic) {//添加文件
                    if (position == mAddImageAdapter.getItemCount() - 1) {
                        Utils.showFileChooser(PublishInvitationActivity2.this, FILE_SELECT_CODE);
                    }
                }
            }
        });
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        // The right title text acts as the publish button.
        postTieZi();
    }

    /**
     * Seeds the adapter with the add-image and add-file tiles in a 4-column grid with 5dp spacing.
     * With only these two tiles, onAddImageListResult computes its insert position as 2 minus 2,
     * which is 0.
     */
    private void initAddImage() {
        AddImage addImage = new AddImage();
        addImage.setResId(R.drawable.ft_tjzp_pic);
        addImage.setText(getText(R.string.add_image));

        AddImage addFile = new AddImage();
        addFile.setResId(R.drawable.ft_tjwj_pic);
        addFile.setText(getText(R.string.add_file));

        mAddImageAdapter = new AddImageAdapter(mContext, this);
        mBinding.addFileList.setAdapter(mAddImageAdapter);
        mBinding.addFileList.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.addFileList.addItemDecoration(new GridSpacingItemDecoration(4, UiUtils.dip2px(5), false));
        mAddImageAdapter.addInitItem(addImage, addFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are all dropped before dispatch; unknown request codes fall
        // through to default.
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
            default:
                break;
        }
    }

    /**
     * Appends "@" plus the name to whichever of title or content has focus; when neither has
     * focus, the name is dropped.
     */
    private void onSelectFriend(Intent data) {
        if (data == null) return;
        String name = data.getStringExtra("USER_NAME");
        if (name != null) {
            if (mBinding.inputTitle.isFocused()) {
                mBinding.inputTitle.append(AITE + name);
            } else if (mBinding.inputContent.isFocused()) {
                mBinding.inputContent.append(AITE + name);
            }
        }
    }

    /**
     * Stores the returned list as the adapter's selection, so the next picker launch starts from
     * it, and calls clearSelectImages before the early return. An empty or missing list therefore
     * adds no items.
     */
    private void onAddImageListResult(Intent data) {
        ArrayList<String> result = data.getStringArrayListExtra("imageUrls");
        List<AddImage> addImages = getAddImages(result);
        mAddImageAdapter.selectImages = result;
        mAddImageAdapter.clearSelectImages();
        if (addImages == null || addImages.isEmpty()) {
            return;
        }

        isFbSuccess = false;

        // Insert position is the count minus 2. For example, 3 images plus 2 tiles gives 5 and so
        // position 3, while an empty adapter stays at 0.
        int position = mAddImageAdapter.getItemCount();
        if (position != 0) {
            position -= 2;
        }

        mAddImageAdapter.setData(addImages, position);
    }

    /**
     * Wraps each path in an AddImage with the add-image label. It returns null rather than an
     * empty list for null or empty input, and the caller checks for both.
     */
    private List<AddImage> getAddImages(List<String> localAddImages) {
        if (localAddImages == null || localAddImages.isEmpty()) return null;

        List<AddImage> addImages = new ArrayList<>(localAddImages.size());
        AddImage addItem;
        String text = getString(R.string.add_image);
        for (String addImage : localAddImages) {
            addItem = new AddImage();
            addItem.setPath(addImage);
            addItem.setText(text);
            addImages.add(addItem);
        }
        return addImages;
    }
    /**
     * Resolves the picked Uri to a path and accepts only .txt, .rar or .zip by a case-sensitive
     * suffix, so "a.TXT" is refused. File.length() is 0 for a missing file too, so that case also
     * shows the empty-file toast.
     */
    private void onFileChoose(Intent data) {
        String path = UriUtils.getPath(this, data.getData());
        if (TextUtils.isEmpty(path)) {
            showErrorToast("文件未找到");
        } else {
            if (!(path.endsWith(".txt") || path.endsWith(".rar") || path.endsWith(".zip"))) {
                showErrorToast("格式错误");
                return;
            }
            File file = new File(path);
            if (file.length() <= 0) {
                showErrorToast("文件为空");
                return;
            }
            mBinding.chooseFile.setVisibility(View.VISIBLE);
            if (path.endsWith(".txt")) {
                mBinding.chooseFile.setImageResource(R.drawable.c_2_ic_txt);
            } else if (path.endsWith(".rar")) {
                mBinding.chooseFile.setImageResource(R.drawable.c_2_ic_rar);
            } else if (path.endsWith(".zip")) {
                mBinding.chooseFile.setImageResource(R.drawable.c_2_ic_zip);
            }
            // The new list drops any earlier attachment, so only the latest accepted file is
            // uploaded.
            mSelectFiles = new ArrayList<>();
            mSelectFiles.add(file);
            isFbSuccess = false;
        }
    }

    /**
     * Title and content are checked after trimming, and each empty one stops with its own toast.
     * Loading shown here stays up until a publish or upload callback dismisses it.
     */
    private void postTieZi() {
        String title = mBinding.inputTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showErrorToast("标题不能为空");
            return;
        }
        String content = mBinding.inputContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showErrorToast("内容不能为空");
            return;
        }
        if (fid == -1) {
            fid = 593;
        }
        showLoading();
        upload(fid, pType, "");
    }

    /**
     * Sends the untrimmed title and content together with mUploadedFiles; the presenter answers
     * through publishInvitationSuccess or publishInvitationError.
     */
    private void fbReal(int fid, int pType, String tag) {
        String title = mBinding.inputTitle.getText().toString();
        String content = mBinding.inputContent.getText().toString();
        mPublishPresenter.publishInvitation(fid, pType, title, content, mTaskId, mUploadedFiles);
    }

    /**
     * Rebuilds the upload list on every post. Each adapter item with a non-empty path becomes an
     * UploadItem flagged true, and the tiles are skipped because initAddImage gives them no path.
     * The chosen file is then added flagged false, and an empty list publishes directly.
     */
    private void upload(int fid, int pType, String tag) {
        // Cleared first; the same list goes to the presenter with the upload and is then sent with
        // the post.
        mUploadedFiles.clear();
        List<AddImage> images = mAddImageAdapter.getItems();
        List<UploadItem> uploadItems = new ArrayList<>(images.size());
        if (!images.isEmpty()) {
            for (AddImage image : images) {
                String path = image.getPath();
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
            fbReal(fid, pType, tag);
        } else {
            upload(uploadItems, fid, pType, tag);
        }
    }


    /**
     * Shared by the upload call and fbReal, which posts whatever it holds once the upload has
     * finished.
     */
    private List<String> mUploadedFiles = new ArrayList<>();

    /**
     * Recursively drops leading items whose path is already in mUploadedIds. At the first
     * unrecorded item, it hands the whole remaining list to the presenter in one call; a list
     * emptied this way publishes directly.
     */
    private void upload(List<UploadItem> uploadItems, int fid, int pType, String tag) {
        if (uploadItems == null || uploadItems.isEmpty()) {
            fbReal(fid, pType, tag);
            return;
        }

        UploadItem uploadItem = uploadItems.get(0);
        String path = uploadItem.getFile().getAbsolutePath();
        if (mUploadedIds.get(path) != null) {
            uploadItems.remove(0);
            upload(uploadItems, fid, pType, tag);
        } else {
            mPublishPresenter.uploadInvitationFiles(mUploadedFiles, uploadItems, fid);
        }
    }

    /**
     * Publishes with the fid and pType fields; these match the values postTieZi passed into
     * upload.
     */
    @Override
    public void uploadInvitationFilesSuccess(List<String> fileUrl) {
        fbReal(fid, pType, "");
    }

    /**
     * Ends the flow: loading is hidden and nothing is posted, while the draft and attachments stay
     * for a retry.
     */
    @Override
    public void uploadInvitationFilesError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes only the first back-key down and ignores repeats, then finishes without asking;
        // other keys get the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            onBackPress();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBackPress() {
        finish();
    }

    /**
     * Posts the level-check and sticky user-info events, clears the upload cache and marks the
     * draft as published. It then opens the section for fid or returns CODE_RESULT_OK with pType
     * and the task id.
     */
    @Override
    public void publishInvitationSuccess() {
        EventManager.post(new Event("CHECK_UPDATE_LEVEL"));
        dismissLoading();
        showSuccessToast("发布帖子成功");
        mUploadedIds.clear();
        isFbSuccess = true;
        //操作完成后,刷新用户信息界面
        EventManager.postSticky(new Event("UPDATE_USER_INFO"));
        if (!mIsResult) {
            ARouter.getInstance().build("/section/SectionActivity").withInt("EXTRA_FID", fid).navigation();
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra(F_ID, pType);
            intent.putExtra(EXTRA_TASK_ID, mTaskId);
            setResult(CODE_RESULT_OK, intent);
            finish();
        }
    }

    /**
     * True when launched with EXTRA_RESULT; startActivity always sets it.
     */
    private boolean mIsResult;

    /**
     * Leaves the entered text and attachments untouched, so posting again retries with them.
     */
    @Override
    public void publishInvitationError(String message) {
        dismissLoading();
        showErrorToast(message);
    }
}
