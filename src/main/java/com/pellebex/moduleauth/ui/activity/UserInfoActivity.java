/*
 * Shows the logged-in user's profile and sends each editable row to its editor. Changing the
 * avatar takes several steps: storage and camera permission requests, a camera-or-gallery dialog,
 * a system crop, then an upload through the presenter. updateInfo fills the rows from
 * AccountInfoManager's cached UserInfo at start-up, and again whenever a USER_INFO_UPDATE_RESULT
 * event carries a UserInfo. mPhotoFile, mClipFile and mUri carry file state across
 * startActivityForResult round trips, so takePhoto must run before a camera result is cropped, and
 * clipPhoto must set mClipFile before the crop result reaches doPhoto. isEditFace marks an avatar
 * upload in progress, so the later refresh event can end the loading state.
 */
package com.pellebex.moduleauth.ui.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.ui.activity.SelectPicDialog;
import com.pellebex.moduleauth.R;
import com.pellebex.moduleauth.databinding.ActivityUserInfoBinding;
import com.pellebex.moduleauth.mvp.contract.EditProfileContract;
import com.pellebex.moduleauth.mvp.presenter.EditProfilePresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registers the screen under this ARouter path, so other modules can open it by path instead of by
 * class reference.
 */
@Route(path = "/auth/UserInfoActivity")
public class UserInfoActivity extends BaseMvpActivity<ActivityUserInfoBinding> implements View.OnClickListener, EditProfileContract.EditProfileView {

    private static final String TAG = "MyUserInfoActivity";
    /**
     * 拍照
     */
    private static final int PIC_REQUEST_CODE = 1;
    /**
     * 裁剪
     */
    private static final int PHOTO_REQUEST_CUT = 3;
    /**
     * Request code for the gallery pick; its result intent carries the chosen image's Uri.
     */
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    /**
     * 来源于拍照获取
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;

    /**
     * Absolute path of the cropped file, set in doPhoto; if mClipFile is null, it keeps whatever
     * value it held before.
     */
    private  String picPath;
    /**
     * Shared between steps: takePhoto sets it to the camera output, onActivityResult passes it to
     * clipPhoto, and clipPhoto then overwrites it with the crop output Uri.
     */
    private  Uri mUri;

    /**
     * Opens the screen only for a non-null context and a logged-in user; otherwise it returns
     * without any feedback.
     */
    public static void startActivity(Context context) {
        if (context != null && AccountInfoManager.getInstance().checkUserIsLogin()) {
            context.startActivity(new Intent(context, UserInfoActivity.class));
        }
    }

    /**
     * Created in createPresenter; every profile edit goes through it, and it reports back through
     * editProfileSuccess or editProfileError.
     */
    private EditProfilePresenter mEditProfilePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("个人信息");
    }

    @Override
    protected void initData() {
        super.initData();
        // If no user info is cached, updateInfo returns early and the rows keep their layout
        // defaults.
        updateInfo(AccountInfoManager.getInstance().getUserInfo());
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The assignment inside add keeps a typed reference to the same presenter that the base
        // class receives in its list.
        presenters.add(mEditProfilePresenter = new EditProfilePresenter(this));
    }

    @Override
    public void initListener() {

        // A tap on the avatar first asks for storage write permission. Only when every requested
        // permission is granted does editFace go on to ask for the camera, so both grants are
        // needed before the picker dialog appears.
        mBinding.faceLayout.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                PermissionX.init(mActivity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new RequestCallback() {

                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    UserInfoActivity.this.editFace();
                                } else {
                                    showErrorToast("没有权限无法使用");
                                }
                            }
                        });
            }
        });
        // The name, signature and phone rows each open EditProfileActivity with a different mode
        // constant; the password row opens its own screen, and the birthday row opens a date
        // picker.
        mBinding.layoutName.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                UserInfoActivity.this.editName();
            }
        });
        mBinding.layoutPassword.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                UserInfoActivity.this.editPassword();
            }
        });
        mBinding.layoutSign.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ediSign();
            }
        });
        mBinding.layoutPhone.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                editPhone();
            }
        });
        mBinding.layoutBirthday.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                editBirthday();
            }
        });
    }

    /**
     * Null info is ignored, so a missing cache leaves the screen unchanged. Otherwise both key
     * labels and values are rewritten on every call, and the avatar is loaded through
     * ImageLoader.loadRoundImage with a CenterCrop transform.
     */
    private void updateInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        mBinding.layoutName.tvKey.setText("昵称");
        mBinding.layoutName.tvValue.setText(info.getUsername());
        mBinding.layoutPassword.tvKey.setText("密码");
        mBinding.layoutPassword.tvValue.setText("修改密码");
        mBinding.layoutSign.tvKey.setText("个性签名");
        mBinding.layoutSign.tvValue.setText(info.getHonor());
        mBinding.layoutPhone.tvKey.setText("手机号");
        mBinding.layoutPhone.tvValue.setText(info.getMobilePhone());
        mBinding.layoutBirthday.tvKey.setText("生日");
        mBinding.layoutBirthday.tvValue.setText(info.getBday());
        ImageLoader.loadRoundImage(mContext, info.getIcon(), mBinding.face, 1000, new CenterCrop());
    }

    @Override
    protected Class<ActivityUserInfoBinding> getBindingClass() {
        return ActivityUserInfoBinding.class;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    private void editBirthday() {
        // The picker opens on today's date and is capped at the current time, so a future birthday
        // cannot be chosen.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1. Fields are not zero-padded,
                // so year 1990, month index 2, day 5 is sent as 1990-3-5.
                mEditProfilePresenter.editBirthday(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    private void editPhone() {
        EditProfileActivity.startActivity(this, EditProfileActivity.EDIT_PHONE);
    }

    private void ediSign() {
        EditProfileActivity.startActivity(this, EditProfileActivity.EDIT_SIGNATURE);
    }

    private void editPassword() {
        startActivity(new Intent(this, UpdatePasswordActivity.class));
    }

    private void editName() {
        EditProfileActivity.startActivity(this, EditProfileActivity.EDIT_NAME);
    }

    /**
     * True from the start of an avatar upload until the refresh event or an error clears it; text
     * edits leave it false, so they never trigger the avatar toast.
     */
    private boolean isEditFace;

    private void editFace() {
        // Camera permission is required even when the user will pick from the album, because the
        // choice dialog only appears after this grant.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA)
                .request(new RequestCallback() {

                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            SelectPicDialog dialog = new SelectPicDialog();
                            dialog.setOnSelectPicListener(new SelectPicDialog.OnSelectPicListener() {
                                @Override
                                public void onPhoto() {
                                    takePhoto();
                                }

                                @Override
                                public void onAlbum() {
                                    Intent intent = new Intent();
                                    // ACTION_PICK on the external images collection lets the user
                                    // choose from the gallery; the result comes back under
                                    // SELECT_PIC_BY_PICK_PHOTO.
                                    intent.setAction(Intent.ACTION_PICK);
                                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
                                }
                            });
                            dialog.show(getSupportFragmentManager());
                        } else {
                            showErrorToast("未开启权限，无法修改头像");
                        }
                    }
                });
    }

    /**
     * 裁剪图片
     */
    private void clipPhoto(Uri uri, boolean isFromCamera, int size) {
        // Builds a crop request for a square image of size by size pixels, and records the output
        // file in mClipFile and its Uri in mUri for doPhoto to read later.
        Intent intent = new Intent("com.android.camera.action.CROP", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (isFromCamera && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, mContext.getApplicationContext().getPackageName() + ".fileprovider", mPhotoFile);
            intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("circleCrop", true);
        // On Android R and later the crop output goes to the public Pictures directory; earlier
        // versions use an Avatars folder taken from the FileManager config. Both branches name the
        // file with getPhotoFileName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            mClipFile = new File(picPath, getPhotoFileName());
            Uri cropUri = Uri.parse("file://" + mClipFile.getAbsolutePath());
            // From here on, mUri points at the crop output rather than the camera file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri = cropUri);
        } else {
            mClipFile = new File(FileManager.getInstance().getFileConfig().getAppFile("Avatars"), getPhotoFileName());
            Uri cropUri = Uri.parse("file://" + mClipFile.getAbsolutePath());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri = cropUri);
        }
        startActivityForResult(intent, PHOTO_REQUEST_CUT);

    }

    private File mPhotoFile;
    private File mClipFile;

    /**
     * Runs after a successful crop and reads the result from mClipFile, not from the returned
     * intent. Because getPhotoFileName always ends in .jpg, a non-null mClipFile passes the
     * extension check and goes on to onSelectPic.
     */
    private void doPhoto() {
        if (mClipFile == null) {
            showErrorToast("选择图片失败 ");
        } else {
            picPath = mClipFile.getAbsolutePath();
        }
        Log.i(TAG, "imagePath = " + mUri);
        if (picPath != null && (picPath.endsWith(".png") || picPath.endsWith(".PNG") || picPath.endsWith(".jpg") || picPath.endsWith(".JPG"))) {
            if (mClipFile == null) {
                showErrorToast("选择图片失败 ");
            } else {
                onSelectPic(mClipFile.getAbsolutePath());
            }
        } else {
            Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Names files from the current time to the second, so a shot at 14:03:07 gives a name ending
     * in _140307.jpg; the quotes keep IMG literal. Two calls within the same second produce the
     * same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat df = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return df.format(date) + ".jpg";
    }

    private void takePhoto() {
        // Capture goes ahead only when external storage is mounted; otherwise a long toast is
        // shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// "android.media.action.IMAGE_CAPTURE"
            // 根据文件地址创建文件
            mPhotoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), getPhotoFileName());
            // On N and later the file is shared through a FileProvider uri, whose authority is the
            // package name plus .fileprovider and must match a provider declared for the app.
            // Earlier versions pass a plain file uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mUri = FileProvider.getUriForFile(this, mContext.getApplicationContext().getPackageName() + ".fileprovider", mPhotoFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                mUri = Uri.fromFile(mPhotoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            // With EXTRA_OUTPUT set, the camera writes to mUri, so onActivityResult works from the
            // stored mUri rather than from the returned intent.
            startActivityForResult(intent, PIC_REQUEST_CODE);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped without any message, and the file fields keep
        // their current values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera shots are cropped to 150 by 150; the isFromCamera flag makes clipPhoto
                // rebuild the uri from mPhotoFile.
                case PIC_REQUEST_CODE:
                    // 相机拍照返回
                    clipPhoto(mUri, true, 150);
                    break;
                case PHOTO_REQUEST_CUT:// 从相机or图库返回的照片后裁剪的intent返回
                    doPhoto();
                    break;
                // Gallery picks crop the returned content uri directly; a null result intent is
                // ignored.
                case SELECT_PIC_BY_PICK_PHOTO:// 直接从相册获取
                    if (data != null) {
                        clipPhoto(data.getData(), false, 150);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Empty paths are ignored. Otherwise the loading state shows and isEditFace is set before the
     * upload, so a later refresh event can close the loading state.
     */
    private void onSelectPic(String picturePath) {
        if (!TextUtils.isEmpty(picturePath)) {
            showLoading();
            isEditFace = true;
            mEditProfilePresenter.editAvatar(picturePath);
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if ("USER_INFO_UPDATE_RESULT".equals(event.getKey())) {
            if (event.getData() != null && event.getData() instanceof UserInfo) {
                updateInfo(AccountInfoManager.getInstance().getUserInfo());
            }
            if (isEditFace) {
                isEditFace = false;
                showSuccessToast("更换头像成功");
                dismissLoading();
            }
        }
    }

    @Override
    public void editProfileSuccess() {
        // Asks AccountInfoManager to update its user info; the rows on this screen are redrawn
        // only in onEventComing, not here.
        AccountInfoManager.getInstance().updateUserInfo(false);
        dismissLoading();
        showSuccessToast("修改成功");
    }

    @Override
    public void editProfileError(String errorMessage) {
        // Clearing the flag on failure stops a later refresh event from showing the avatar success
        // toast.
        isEditFace = false;
        dismissLoading();
        showErrorToast(errorMessage);
    }
}
