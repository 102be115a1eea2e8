/*
 * Screen for composing and publishing a forum post with a title, body text, a topic or category
 * choice, attached images and one chosen .txt/.rar/.zip file. The title-bar button calls
 * publish(), which checks the inputs and picks the section id and type. upload() then gathers the
 * attachments: with none, fbReal() publishes at once; otherwise the presenter uploads first, and
 * uploadInvitationFilesSuccess publishes using the id, type and topic saved in fields. initTopic
 * sets up one of two topic lists: four fixed topics when no fid was passed, or the section's type
 * list fetched by SectionPresenter.
 */
package com.pellebex.section.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.UriUtils;
import com.cybetix.moduleutils.utils.Utils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.qmlikecommon.model.dto.ThreadInfo;
import com.pellebex.qmlikecommon.model.dto.TopicType;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ActivityPublishPostBinding;
import com.pellebex.section.model.dto.AddImage;
import com.pellebex.section.model.dto.Topic;
import com.pellebex.section.mvp.contract.PublishContract;
import com.pellebex.section.mvp.contract.SectionContract;
import com.pellebex.section.mvp.presenter.PublishPresenter;
import com.pellebex.section.mvp.presenter.SectionPresenter;
import com.pellebex.section.ui.adapter.AddImageAdapter;
import com.pellebex.section.ui.adapter.FbCategoryAdapter;
import com.pellebex.section.ui.adapter.FirstAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Other screens open this one through ARouter by this path. startActivityForResult below also
 * opens it, passing the section id.
 */
@Route(path = "/section/PublishInvitationActivity")
public class PublishInvitationActivity extends BaseMvpActivity<ActivityPublishPostBinding> implements SectionContract.SectionView, PublishContract.PublishView {
    private static final String TAG = "FbTieziActivity";
    private static final String EXTRA_DRAFT = "EXTRA_DRAFT";
    /**
     * The same key is used to read the section id on start and to pass it on to SectionActivity
     * after publishing.
     */
    private static final String EXTRA_FID = "EXTRA_FID";

    private static final int SELECT_FRIEND_REQUEST_CODE = 3;
    private static final int ADD_IMAGE_LIST_RESULT = 1;
    private static final int FILE_SELECT_CODE = 2;

    private static final String AT = "@";

    private FbCategoryAdapter cotegoryAdapter;
    private FirstAdapter mFirstAdapter;

    private AddImageAdapter mAddImageAdapter;

    /**
     * Keyed by a file's absolute path; upload() skips any item whose path has a non-null entry. It
     * is cleared after a successful publish.
     */
    private Map<String, String> mUploadedIds = new ArrayMap<>();

    private SectionPresenter mSectionPresenter;
    private PublishPresenter mPublishPresenter;
    /**
     * -1 means no section was given, which selects the fixed-topic mode in initTopic and makes
     * getPType return 0.
     */
    private int fid;

    private List<File> mSelectFiles;
    /**
     * Starts true, is set to false by any edit to the title or content, new images or a new file,
     * and is set back to true after a successful publish.
     */
    boolean isFbSuccess = true;
    /**
     * Read from "EXTRA_RESULT"; when false, a successful publish opens the section page before
     * finishing.
     */
    private boolean mIsResult = false;

    /**
     * Integer.parseInt throws NumberFormatException for a fid that is not a decimal integer. No
     * EXTRA_RESULT is added, so this launch always goes on to SectionActivity after publishing.
     */
    public static void startActivityForResult(Activity activity, String fid, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, PublishInvitationActivity.class);
            intent.putExtra(EXTRA_FID, Integer.parseInt(fid));
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_post;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        fid = getIntent().getIntExtra(EXTRA_FID, -1);
        mIsResult = getIntent().getBooleanExtra("EXTRA_RESULT", false);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.fb_tiezi);
        setRightText(R.string.fb);
        initAddImage();
        // In section mode initTopic calls mSectionPresenter, so createPresenter must already have
        // run.
        initTopic();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mSectionPresenter = new SectionPresenter(this));
        presenters.add(mPublishPresenter = new PublishPresenter(this));
    }

    @Override
    protected void onRightTextClicked(View view) {
        super.onRightTextClicked(view);
        publish();
    }

    @Override
    public void initListener() {
        // initTopic creates only one of the two adapters, so these null checks attach a listener
        // only to the list in use.
        if (cotegoryAdapter != null) {
            // Single selection: every item is cleared before the clicked one is marked, so
            // publish() and getPType find at most one selected entry.
            cotegoryAdapter.setOnItemClickListener(new OnItemClickListener<TopicType>() {
                @Override
                public void onItemClicked(List<TopicType> items, int position) {
                    for (TopicType item: items) {
                        item.setSelect(false);
                    }
                    items.get(position).setSelect(true);
                    cotegoryAdapter.notifyDataSetChanged();
                }
            });
        }

        if (mFirstAdapter != null) {
            mFirstAdapter.setOnItemClickListener(new OnItemClickListener<Topic>() {
                @Override
                public void onItemClicked(List<Topic> items, int position) {

                    // Same single-selection rule, applied by comparing each item's index with the
                    // clicked position.
                    int index = 0;
                    for (Topic topic : mFirstAdapter.getItems()) {
                        topic.setSelect(index == position);
                        index++;
                    }
                    mFirstAdapter.notifyDataSetChanged();
                }
            });
        }

        // Any change to the title or body marks the draft as not yet published.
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
    }

    /**
     * Null or empty text leaves the field unchanged. When the field has focus, the cursor moves to
     * the end, so "abc" puts it at 3.
     */
    private void initEditText(EditText v, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            v.setText(text);
            if (v.isFocused()) {
                v.setSelection(text.length());
            }
        }
    }

    /**
     * Two fixed entries, add image and add file, go into a four-column grid. Clicks are told apart
     * by their drawable id, because picked images are added as AddImage items of the same type.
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
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mBinding.addFileList.setLayoutManager(gridLayoutManager);
        mAddImageAdapter.addInitItem(addImage, addFile);

        mAddImageAdapter.setOnItemClickListener(new OnItemClickListener<AddImage>() {
            @Override
            public void onItemClicked(List<AddImage> items, int position) {
                AddImage clickedItem = mAddImageAdapter.getItem(position);
                if (clickedItem.getResId() == R.drawable.ft_tjzp_pic) {
                    // The current selection is passed in and the picker's answer comes back to
                    // onActivityResult under ADD_IMAGE_LIST_RESULT.
                    ARouter.getInstance().build("/common/AddImageActivity")
                            .withStringArrayList("imageUrls", mAddImageAdapter.selectImages)
                            .navigation(mActivity, ADD_IMAGE_LIST_RESULT);
                } else if (clickedItem.getResId() == R.drawable.ft_tjwj_pic) {
                    // only the trailing "add file" entry opens the file chooser
                    if (position == mAddImageAdapter.getItemCount() - 1) {
                        Utils.showFileChooser(PublishInvitationActivity.this, FILE_SELECT_CODE);
                    }
                }
            }
        });
    }

    private void initTopic() {

        mBinding.categoryList.setLayoutManager(new LinearLayoutManager(this));
        // With no section, the user picks one of these topics, and its id becomes the section id
        // sent by publish().
        if (fid == -1) {
            mFirstAdapter  = new FirstAdapter(mContext, this);
            mBinding.categoryList.setAdapter(mFirstAdapter);
            List<Topic> topics = new ArrayList<>();
            topics.add(new Topic(583, 0, "有问必答", ""));
            topics.add(new Topic(593, 0, "心情小苑", ""));
            topics.add(new Topic(576, 0, "小说话题", ""));
            topics.add(new Topic(618, 0, "小说分享", ""));
            mFirstAdapter.setData(topics, true);
        } else {
            cotegoryAdapter = new FbCategoryAdapter(mContext, this);
            mBinding.categoryList.setAdapter(cotegoryAdapter);
            // Section mode fills the list asynchronously; getSectionInfoSuccess supplies the
            // types.
            mSectionPresenter.getSectionInfo(fid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here, so the handlers below only see RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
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

    private void onSelectFriend(Intent data) {
        if (data != null) {
            String name = data.getStringExtra("USER_NAME");
            if (name != null) {
                String atName = AT + name;
                if (mBinding.inputTitle.isFocused()) {
                    mBinding.inputTitle.append(atName);
                } else if (mBinding.inputContent.isFocused()) {
                    mBinding.inputContent.append(atName);
                }
            }
        }
    }

    /**
     * The returned list replaces the adapter's selectImages, and clearSelectImages runs before the
     * new items are added. The insert position is the item count minus two, keeping the two fixed
     * entries last. A count of 2 gives 0, and a count of 0 also gives 0.
     */
    private void onAddImageListResult(Intent data) {
        ArrayList<String> imageList = data.getStringArrayListExtra("imageUrls");
        List<AddImage> images = getAddImages(imageList);
        mAddImageAdapter.selectImages = imageList;
        mAddImageAdapter.clearSelectImages();
        if (images != null && !images.isEmpty()) {
            isFbSuccess = false;
            int length = mAddImageAdapter.getItemCount();
            int position = length == 0 ? 0 : length - 2;
            mAddImageAdapter.setData(images, position);
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise each path gets its own AddImage, all
     * sharing the add_image label.
     */
    private List<AddImage> getAddImages(List<String> imageList) {
        if (imageList != null && !imageList.isEmpty()) {
            List<AddImage> data = new ArrayList<>(imageList.size());
            String text = getString(R.string.add_image);
            for (String image : imageList) {
                AddImage addImage = new AddImage();
                addImage.setPath(image);
                addImage.setText(text);
                data.add(addImage);
            }
            return data;
        }
        return null;
    }

    /**
     * UriUtils resolves the content Uri to a file path, and an empty result shows "file not
     * found". The extension checks are case-sensitive, so "a.TXT" is rejected as a bad format.
     */
    private void onFileChoose(Intent data) {
        Uri fileUri = data.getData();
        String filePath = UriUtils.getPath(this, fileUri);
        if (!TextUtils.isEmpty(filePath)) {
            if (filePath.endsWith(".txt") || filePath.endsWith(".rar") || filePath.endsWith(".zip")) {
                File file = new File(filePath);
                // An empty file is refused and the earlier choice is kept.
                if (file.length() <= 0) {
                    showErrorToast("空文件");
                    return;
                }
                mBinding.chooseFile.setVisibility(View.VISIBLE);
                if (filePath.endsWith(".txt")) {
                    mBinding.chooseFile.setImageResource(R.drawable.c_2_ic_txt);
                } else if (filePath.endsWith(".rar")) {
                    mBinding.chooseFile.setImageResource(R.drawable.c_2_ic_rar);
                } else if (filePath.endsWith(".zip")) {
                    mBinding.chooseFile.setImageResource(R.drawable.c_2_ic_zip);
                }

                // A fresh list each time means only the latest chosen file is kept.
                mSelectFiles = new ArrayList<>();
                mSelectFiles.add(file);
                isFbSuccess = false;
            } else {
                showErrorToast("文件格式错误");
            }
        } else {
            showErrorToast("未找到文件");
        }
    }

    /**
     * Trimmed text is used only to reject blank input; fbReal sends the text untrimmed. In topic
     * mode a selected topic supplies the id and name. In section mode the id is fid and a category
     * must be selected, so ptype is not 0.
     */
    private void publish() {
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

        int id = -1;
        String topic = "";
        int ptype = getPType();
        if (mFirstAdapter != null) {
            for (Topic item : mFirstAdapter.getItems()) {
                if (item.isSelect()) {
                    id = item.getId();
                    topic = item.getName();
                    break;
                }
            }
            if (id == -1) {
                showErrorToast("请选择一个板块");
                return;
            }
        } else if (cotegoryAdapter != null) {
            id = fid;
            if (ptype == 0) {
                showErrorToast("请选择一个分类");
                return;
            }
        }

        showLoading();
        upload(id, ptype, topic);
    }

    @Override
    protected Class<ActivityPublishPostBinding> getBindingClass() {
        return ActivityPublishPostBinding.class;
    }

    /**
     * Returns the id of the selected category, or 0 when fid is -1 or nothing is selected. For
     * example, fid 12 with a selected type of id 7 gives 7.
     */
    private int getPType() {
        int ptype = 0;
        if (fid != -1) {
            for (TopicType topicType: cotegoryAdapter.getItems()) {
                if (topicType.isSelect()) {
                    ptype = topicType.getId();
                    break;
                }
            }
        }
        return ptype;
    }

    /**
     * Same checks as publish() but without the topic or category checks. When fid is -1 it writes
     * 593 into fid, so later calls and the post-publish navigation also use 593.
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
        upload(fid, getPType(), "");
    }

    /**
     * Sends the raw field text, an empty string in place of the topic, and the same mUploadedFiles
     * list that was given to uploadInvitationFilesSuccess's upload call.
     */
    private void fbReal(int id, int ptype, String topic) {
        String title = mBinding.inputTitle.getText().toString();
        String content = mBinding.inputContent.getText().toString();
        mPublishPresenter.publishInvitation(id, ptype, title, content, "", mUploadedFiles);
    }

    private void upload(int id, int ptype, String topic) {
        // Cleared first so a retry after a failed upload does not carry over entries from the
        // earlier attempt.
        mUploadedFiles.clear();
        List<AddImage> items = mAddImageAdapter.getItems();
        // The full name is needed because the nested UploadItem class declared at the end of this
        // activity shadows the dto of the same simple name. Images are added first, then the
        // chosen file, each flagged as image or not.
        List<com.pellebex.section.model.dto.UploadItem> allFiles = new ArrayList<>(items.size());
        if (!items.isEmpty()) {
            for (AddImage image : items) {
                String path = image.getPath();
                // The fixed add-image and add-file entries have no path, so only picked images
                // become uploads.
                if (!TextUtils.isEmpty(path)) {
                    allFiles.add(new com.pellebex.section.model.dto.UploadItem(true, new File(path)));
                }
            }
        }

        if (mSelectFiles != null && !mSelectFiles.isEmpty()) {
            for (File file : mSelectFiles) {
                allFiles.add(new com.pellebex.section.model.dto.UploadItem(false, file));
            }
        }

        if (allFiles.isEmpty()) {
            fbReal(id, ptype, topic);
        } else {
            upload(allFiles, id, ptype, topic);
        }
    }

    /**
     * These fields hold the publish arguments across the asynchronous upload, so
     * uploadInvitationFilesSuccess can call fbReal with them.
     */
    private List<String> mUploadedFiles = new ArrayList<>();
    private int mUploadId;
    private int mUploadPType;
    private String mUploadTopic;
    /**
     * Only the head of the list is checked. An already-uploaded head is removed and the method
     * recurses, so [a, b, c] with a recorded becomes a call on [b, c]. The first head that is not
     * recorded hands the whole remaining list to the presenter. An emptied list publishes
     * directly.
     */
    private void upload(List<com.pellebex.section.model.dto.UploadItem> allFiles, int id, int ptype, String topic) {
        if (allFiles == null || allFiles.isEmpty()) {
            fbReal(id, ptype, topic);
            return;
        }

        com.pellebex.section.model.dto.UploadItem item = allFiles.get(0);
        // skip files that were already uploaded
        if (mUploadedIds.get(item.getFile().getAbsolutePath()) != null) {
            allFiles.remove(0);
            upload(allFiles, id, ptype, topic);
            return;
        }
        mUploadId = id;
        mUploadPType = ptype;
        mUploadTopic = topic;
        mPublishPresenter.uploadInvitationFiles(mUploadedFiles, allFiles, id);
    }

    /**
     * Entries named "全部" are removed in place. i is decremented after each removal so the element
     * that shifts into slot i is still checked. For [全部, A], i goes from 0 to -1 to 0 and then
     * checks A.
     */
    @Override
    public void getSectionInfoSuccess(ThreadInfo sectionThreadInfo) {
        if (sectionThreadInfo == null) {
            return;
        }
        for (int i = 0; i < sectionThreadInfo.getTypeList().size(); i++) {
            if (sectionThreadInfo.getTypeList().get(i).getName().equals("全部")) {
                sectionThreadInfo.getTypeList().remove(i);
                i--;
            }
        }
        cotegoryAdapter.setData(sectionThreadInfo.getTypeList(), true);
    }

    @Override
    public void getSectionInfoError(String msg) {
        showErrorToast(msg);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * The returned list is not read here; publishing uses the values stored by upload().
     */
    @Override
    public void uploadInvitationFilesSuccess(List<String> result) {
        fbReal(mUploadId, mUploadPType, mUploadTopic);
    }

    @Override
    public void uploadInvitationFilesError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    /**
     * Posts the level-check event, shows success, clears the upload record and posts a sticky
     * user-info refresh. It then either opens the section page with fid or just finishes,
     * depending on mIsResult.
     */
    @Override
    public void publishInvitationSuccess() {
        EventManager.post(new Event("CHECK_UPDATE_LEVEL"));
        dismissLoading();
        showSuccessToast("发布帖子成功");
        mUploadedIds.clear();
        isFbSuccess = true;
        EventManager.postSticky(new Event("UPDATE_USER_INFO"));
        if (!mIsResult) {
            ARouter.getInstance().build("/section/SectionActivity")
                    .withInt(EXTRA_FID, fid).navigation();
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void publishInvitationError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    private class UploadItem {
        File file;
        boolean isImage;
    }
}
