/*
 * Displays a swipeable full-screen gallery of image URLs and lets the user save the current one to
 * the device's pictures folder with a caption drawn on it. The intent supplies the URL list, a
 * start index and a "pid" value. mPosition tracks the visible page and decides which URL saveImage
 * downloads. Saving runs in a fixed order: write permission through PermissionX first, then the
 * presenter's count request, whose callback either shows the VIP dialog or calls saveImage.
 * saveImage downloads into the app cache, redraws the file with the caption, copies it into the
 * media library, reports the save through the presenter and may show an ad, while onDestroy
 * cancels any download still running.
 */
package com.pellebex.common.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.ImageUtil;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.luck.picture.lib.photoview.PhotoView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.pellebex.common.R;
import com.pellebex.common.constant.AppConfig;
import com.pellebex.common.databinding.ActivityBigPhotoBinding;
import com.pellebex.common.dialog.AdvertisementDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.VipHintListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.mvp.contract.StatisticsSavePictureContract;
import com.pellebex.common.mvp.presenter.StatisticsSavePicturePresenter;
import com.pellebex.common.utils.cache.CacheManager;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

@Route(path = "/common/BigPhotoActivity")
public class BigPhotoActivity extends BaseMvpActivity<ActivityBigPhotoBinding> implements StatisticsSavePictureContract.StatisticsSavePictureView {

    /**
     * Request code checked in onActivityResult; a RESULT_OK return under it resets the stored
     * download count and saves straight away.
     */
    private final static int REQUEST_CODE_DOWNLOAD_AD = 1;
    private static final Uri DOWNLOAD_URI = Uri.parse("content://downloads/my_downloads");

    private List<String> mImageUrls;
    private String mFileName;
    /**
     * Zero-based index of the page in view, kept current by onPageSelected and read by saveImage.
     */
    private int mPosition;
    private BigPhotoAdapter mAdapter;
    /**
     * Kept so onDestroy can cancel a download that is still running.
     */
    private DownloadTask mTask;
    private StatisticsSavePicturePresenter mStatisticsSavePicturePresenter;
    private String mPid;

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.btnBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_photo;
    }

    @Override
    protected Class<ActivityBigPhotoBinding> getBindingClass() {
        return ActivityBigPhotoBinding.class;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mImageUrls = getIntent().getStringArrayListExtra("imageUrls");
        mPosition = getIntent().getIntExtra("POSITION", 0);
        mPid = getIntent().getStringExtra("pid");
        mAdapter = new BigPhotoAdapter();
        mBinding.viewPager.setAdapter(mAdapter);
        // Set after the adapter so the pager opens on the requested page; the counter is
        // one-based, so POSITION 2 in a list of 5 shows "3/5".
        mBinding.viewPager.setCurrentItem(mPosition);
        if (mImageUrls != null) {
            mBinding.tvPage.setText((mPosition + 1) + "/" + mImageUrls.size());
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenter is also kept in a field because the save flow calls it twice: to fetch the
        // count before saving and to record the save afterwards.
        presenters.add(mStatisticsSavePicturePresenter = new StatisticsSavePicturePresenter(this));
    }

    @Override
    public void initListener() {
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                mBinding.tvPage.setText((mPosition + 1) + "/" + mImageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.btnSave.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                //权限请求
                PermissionX.init(mActivity)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NotNull List<String> grantedList, @NotNull List<String> deniedList) {
                                if (allGranted) {
                                    // The count result arrives in
                                    // getStatisticsSavePictureCountSuccess, which chooses between
                                    // the VIP dialog and saveImage.
                                    mStatisticsSavePicturePresenter.getStatisticsSavePictureCount();
                                } else {
                                    showErrorToast("没有权限无法使用");
                                }
                            }
                        });
            }
        });
        mBinding.btnBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    private void checkNeedVip() {
        if (!AccountInfoManager.getInstance().isVip()) {
            DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "普通用户每天下载3次哦\n开通vip不限制", "", new VipHintListener(mActivity));
        } else {
            saveImage();
        }
    }


    /**
     * Builds one zoomable PhotoView per page on demand. Returning the view itself from
     * instantiateItem is what lets isViewFromObject compare by identity and lets destroyItem
     * remove it directly.
     */
    private class BigPhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With no URL list, no page view is created.
            if (mImageUrls != null) {
                PhotoView imageView = new PhotoView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.loadImage(mContext, mImageUrls.get(position), imageView);
                container.addView(imageView);
                return imageView;
            } else {
                return null;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View v = (View) object;
            container.removeView(v);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private void saveImage() {
        // Named from the current time in milliseconds, so repeated saves get distinct file names.
        mFileName = System.currentTimeMillis() + ".png";
        AppConfig.getImageDir();
        //文件路径
        String imageDir = FileManager.getInstance().getFileConfig().getAppCache("cacheImages");
        Log.e("TAG", imageDir);
        File file = new File(imageDir);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            if (mkdirs) {
                Log.e("TAG", "创建目录成功");
            } else {
                Log.e("TAG", "创建目录失败");
            }
        }
        String url = mImageUrls.get(mPosition);
        // The task passes at once if the same download has already completed. Callbacks are
        // delivered on the UI thread, which the toasts and dialogs below rely on, and progress is
        // reported at most every 30 ms.
        mTask = new DownloadTask.Builder(url, file)
                .setPassIfAlreadyCompleted(true)
                .setFilename(mFileName)
                .setAutoCallbackToUIThread(true)
                .setMinIntervalMillisCallbackProcess(30)
                .build();
        mTask.enqueue(new DownloadListener2() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e) {
                File netFile = task.getFile();
                if (netFile != null && netFile.exists()) {
                    String path = netFile.getAbsolutePath();
                    Bitmap src = BitmapFactory.decodeFile(path);
                    // 无法解码的文件（如下载不完整）不加水印
                    if (src != null) {
                        // BitmapFactory normally returns an immutable bitmap and a Canvas needs a
                        // mutable one, so the caption is drawn on a mutable copy.
                        Bitmap netBitmap = src.copy(src.getConfig(), true);
                        netBitmap.setPremultiplied(true);
                        //准备画布，将原图画上去
                        Canvas canvasTemp = new Canvas(netBitmap);
                        //准备画笔
                        Paint p = new Paint();
                        p.setAntiAlias(true);
                        p.setColor(Color.WHITE);
                        //文字大小
                        p.setTextSize(36);
                        // The caption's baseline sits 36 px above the bottom and starts 320 px
                        // from the right edge, at text size 36; on a 1080×1920 image it is drawn
                        // at x 760, y 1884.
                        canvasTemp.drawText("by青蔓手帐拼贴", canvasTemp.getWidth() - 320, canvasTemp.getHeight() - 36, p);
                        // The downloaded file is deleted and the captioned bitmap is written back
                        // to the same path, so the file later copied to the media library is the
                        // captioned one.
                        netFile.delete();
                        //保存新的图片
                        ImageUtil.saveBitmap(netBitmap, path);
                    }
                }


                // The caption is added whenever a file exists, but the copy to the media library
                // only happens for a completed download.
                if (cause.equals(EndCause.COMPLETED) && task.getFile() != null && task.getFile().exists()) {
                    FileManager.FileMedia fileMedia = new FileManager.ImageFileMedia().setImageType(FileManager.ImageFileMedia.PICTURE)
                            .setDir(FileManager.getInstance().getFileConfig().getPictureDir())
                            .setFile(task.getFile());
                    try {
                        FileManager.getInstance().saveFileToMedia(mContext, fileMedia);
                        mStatisticsSavePicturePresenter.saveStatisticsSavePictureCount(mPid);
                        showSuccessToast("保存成功,图片保存在【" + fileMedia.getDir() + "】里面哦");
                    } catch (FileNotFoundException ex) {
                        ex.printStackTrace();
                        showErrorToast("保存失败，请重试");
                    }
                    // Reached after any completed download, even when the media copy threw.
                    showAdvertisement();
                } else {
                    showErrorToast("下载失败，请重试");
                }

            }
        });
    }

    /**
     * VIP and ad-free accounts never see the dialog; other users see it only when the cached
     * show-ad flag is set.
     */
    private void showAdvertisement() {
        if (AccountInfoManager.getInstance().isVip()) return;
        if (AccountInfoManager.getInstance().isFreeAd()) return;
        if (CacheHelper.getShowAd()) {
            new AdvertisementDialog().show(getSupportFragmentManager(), "advertisement");
        }
    }

    @Override
    protected void onDestroy() {
        if (mTask != null) {
            // Stops the download so that its UI-thread callbacks do not act on a finished
            // activity.
            mTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DOWNLOAD_AD && resultCode == Activity.RESULT_OK) {
            CacheManager.putInteger("DOWNLOAD_COUNT", 4);
            saveImage();
        }
    }

    @Override
    public void getStatisticsSavePictureCountSuccess(int code, int activeNum) {
        // Saving is blocked only for non-VIP users whose activeNum exceeds code. With code 3, an
        // activeNum of 3 still saves while 4 shows the VIP dialog, and VIP users always save.
        if (!AccountInfoManager.getInstance().isVip() && activeNum > code) {
            DialogManager.showNeedVipConfirmDialog(getSupportFragmentManager(), "普通用户每天下载3次哦\n开通vip不限制", "", new VipHintListener(mActivity));
        } else {
            saveImage();
        }
    }

    @Override
    public void saveStatisticsSavePictureCountSuccess(int activeNum) {

    }
}
