/*
 * Shows a file picked for publishing, lets the user preview it and uploads it with a typed
 * description when the title bar's right button is tapped. init reads the path and save flag from
 * the intent, and the click handlers and upload callback depend on these fields. A .txt file opens
 * in the offline reader, and any other file goes to the unzip dialog. A successful upload posts a
 * PUBLISH_FILE_SUCCESS event and, when saving is on, records the file as a local book. It then
 * returns RESULT_OK and finishes.
 */
package com.pellebex.section.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.part.FilePart;
import android.volley.part.FilePartSource;
import android.volley.part.MultipartEntity;
import android.volley.part.MultipartRequest;
import android.volley.part.Part;
import android.volley.part.StringPart;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.common.dialog.UnZipDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.db.DbLocalBookDao;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.common.utils.ToastHelper;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ActivityPublishFileConfirmBinding;
import com.pellebex.section.model.dto.PublishFileDto;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

@Route(path = "/section/PublishFileConfirmActivity")
public class PublishFileConfirmActivity extends BaseMvpActivity<ActivityPublishFileConfirmBinding> {

    /**
     * Comes from the BOOK_PATH extra, and its suffix decides the icon, the preview route and the
     * size check after upload.
     */
    private String filePath;
    /**
     * Defaults to true when the BOOK_SAVE extra is absent, so callers must pass false explicitly
     * to skip the local record.
     */
    private boolean isSave;
    /**
     * Created on first preview and reused afterwards, with only its LocalBook replaced.
     */
    private UnZipDialog zipDialog;
    private File file;

    /**
     * Does nothing for a null context; the extra keys here must match the ones init reads.
     */
    public static void startActivity(Context context, String filePath, boolean save) {
        if (context != null){
            Intent intent = new Intent(context, PublishFileConfirmActivity.class);
            intent.putExtra("BOOK_PATH", filePath);
            intent.putExtra("BOOK_SAVE", save);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityPublishFileConfirmBinding> getBindingClass() {
        return ActivityPublishFileConfirmBinding.class;
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {

    }

    /**
     * The right title text is the confirm action, so tapping it starts the upload of the current
     * path.
     */
    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        uploadFile(filePath);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_file_confirm;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("上传文件");
        setRightText("确定");
    }

    /**
     * The suffix checks are case-sensitive, so "a.ZIP" matches none of them and keeps the layout's
     * default icon, while "a.zip" gets the zip icon.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        filePath = getIntent().getStringExtra("BOOK_PATH");
        isSave = getIntent().getBooleanExtra("BOOK_SAVE", true);

        if (!TextUtils.isEmpty(filePath)) {
            if (filePath.endsWith(".txt")){
                mBinding.ivIcon.setImageResource(R.drawable.c_2_ic_txt);
            }else if (filePath.endsWith(".rar")){
                mBinding.ivIcon.setImageResource(R.drawable.c_2_ic_rar);
            }else if (filePath.endsWith(".zip")){
                mBinding.ivIcon.setImageResource(R.drawable.c_2_ic_zip);
            }
        }

        // This runs even when the path is empty, so the name shown is whatever File reports for
        // that path.
        file = new File(filePath);
        mBinding.tvName.setText(file.getName());


    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.llFile.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Every suffix other than .txt, including unknown ones, is handed to the unzip
                // dialog, with name, path, url and zip all set to the same local path.
                if (filePath.endsWith(".txt")){
                    ARouter.getInstance().build("/qmReader/OfflineReaderActivity")
                            .withString("BOOK_PATH", filePath)
                            .navigation();
                }else {
                    LocalBook localBook = new LocalBook();
                    localBook.bookName = file.getName();
                    localBook.bookPath = filePath;
                    localBook.bookUrl = filePath;
                    localBook.bookZip = filePath;
                    showZipDialog(localBook);
                }
            }
        });
    }

    //上传文件
    public void uploadFile(String path) {
        try {
            // A blank or whitespace-only description is sent as an empty string.
            String descrip = mBinding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(descrip)){
                descrip = "";
            }
            // The activity itself is passed as the request tag.
            uploadFile(PublishFileConfirmActivity.this, new File(path), descrip, new GsonHttpConnection.OnResultListener<String>() {
                @Override
                public void onSuccess(String response) {
                    QLog.e("fasdfdas", response);
                    dismissLoading();
                    EventManager.post(new Event("PUBLISH_FILE_SUCCESS"));
                    if (isSave){ //保存至本地
                        // If the response does not parse, this returns after the success event was
                        // already posted but before the toast, result and finish, so the screen
                        // stays open.
                        PublishFileDto publishFileDto = JsonUtil.getBean(response, PublishFileDto.class);
                        if (publishFileDto == null){
                            return;
                        }
                        PublishFileDto.DataBean data = publishFileDto.getData();

                        // The suffix keeps its dot, so "/sdcard/a.zip" gives ".zip" for the checks
                        // below.
                        String suffix = filePath.substring(filePath.lastIndexOf("."));
                        LocalBook localBook = new LocalBook();
                        // The download URL joins the base address and the returned attachment path
                        // with a single slash.
                        localBook.bookUrl = HttpConfig.BASE_URL + "/" + data.getAttachurl();
                        localBook.bookZip = filePath;
                        localBook.bookName = file.getName();
                        localBook.aid = publishFileDto.getData().getAid();
                        localBook.cid = "1";
                        // A zero-size source file aborts here, so nothing is saved and the
                        // activity does not finish. Suffixes that are neither compressed nor txt
                        // skip any size check and are still saved.
                        if (CheckUtils.isCompressionBook(suffix)){//压缩文件
                            if (FileManager.getInstance().getFileSize(localBook.getZip()) == 0){
                                ToastHelper.showToast("文件已损坏");
                                return;
                            }
                        }else if (CheckUtils.isTxtBook(suffix)){ //txt
                            // Only txt books get a readable bookPath, and compressed ones keep
                            // just the zip path.
                            localBook.bookPath = filePath;
                            if (FileManager.getInstance().getFileSize(localBook.getBook()) == 0){
                                ToastHelper.showToast("文件已损坏");
                                return;
                            }
                        }
                        DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(localBook);
                    }
                    // This is reached when saving is off or the local record succeeded.
                    showSuccessToast("发布成功");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(int code, String message) {
                    dismissLoading();
                    showErrorToast(message);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showErrorToast("文件不存在");
        }
    }

    /**
     * Each preview resets the dialog's book before showing it again.
     */
    private void showZipDialog(LocalBook localBook) {
        if (zipDialog == null){
            zipDialog = new UnZipDialog();
        }
        zipDialog.setLocalBook(localBook);
        zipDialog.show(getSupportFragmentManager());
    }


    /**
     * Wraps the file as the "attach" form field, then delegates to the part-based overload.
     */
    public static void uploadFile(Object tag, File file, String description, GsonHttpConnection.OnResultListener<String> listener) throws FileNotFoundException {
        uploadFile(tag, new FilePart("attach", new FilePartSource(file), "multipart/form-data", "ISO-8859-1"), description, listener);
    }

    public static void uploadFile(Object tag, FilePart part, String description, GsonHttpConnection.OnResultListener<String> listener) throws FileNotFoundException {
        // The request carries three fields: the file part, the current session id and the UTF-8
        // description.
        Part[] parts = {part, new StringPart("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId()), new StringPart("descrip", description, "UTF-8")};
        String url = HttpConfig.BASE_URL + "/m/api.php?action=attach&job=add&sign=YOUR_API_SIGN&categoryid=8";
        MultipartEntity multipartEntity = new MultipartEntity(parts);
        // The response is delivered to the listener as a String, which the caller parses itself.
        MultipartRequest<String> multipartRequest = new MultipartRequest<>(url, listener, multipartEntity, GsonHttpConnection.getInstance().getGson(), String.class);
        multipartRequest.setTag(tag);
        GsonHttpConnection.getInstance().send(multipartRequest);
    }

}
