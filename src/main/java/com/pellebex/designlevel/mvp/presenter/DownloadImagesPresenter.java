/*
 * Downloads a batch of images one at a time and shrinks any image larger than 150 pixels on its
 * longer side. Once the file list is used up, it hands the collected bitmaps to the view under the
 * caller's tag. Each step removes the head of the list and recurses from the download callback, so
 * only one download per batch is in flight.
 */
package com.pellebex.designlevel.mvp.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.utils.DownloadUtil;
import com.pellebex.designlevel.model.dto.IDownload;
import com.pellebex.designlevel.mvp.contract.DownloadImageContract;

import java.util.ArrayList;
import java.util.List;

public class DownloadImagesPresenter extends BasePresenter<DownloadImageContract.DownloadImageView> implements DownloadImageContract.IDownloadImagePresenter {

    public DownloadImagesPresenter(DownloadImageContract.DownloadImageView view) {
        super(view);
    }

    /**
     * Requires a non-empty files list, since it reads index 0 first. The caller's list is consumed
     * and ends up empty.
     */
    private <T extends IDownload> void download(final Context context, final int tag, final List<Bitmap> mBitmaps, final List<T> files) {
        final T download = files.get(0);
        DownloadUtil.instance().downloadBitmap(context, download.getFileName(), download.getDownloadUrl(), new DownloadUtil.OnDownloadBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                QLog.e("TAG", "图片大小：" + width + "    " + height);
                if (width > 150 || height > 150) {
                    // The longer side is scaled to 150 and the other side in proportion. 300 by
                    // 200 gives a scale of 0.5 and a 150 by 100 bitmap; 100 by 80 is kept as it
                    // is.
                    float scale = (float) 150 / (width > height ? width : height);
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int) (height * scale), true);
                }
                mBitmaps.add(bitmap);
                files.remove(0);
                if (files.isEmpty()) {
                    if (mView != null) {
                        mView.downloadImagesSuccess(tag, mBitmaps);
                    }
                } else {
                    download(context, tag, mBitmaps, files);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failed download is skipped without adding a bitmap, and the batch still ends
                // with downloadImagesSuccess, so the view may receive fewer bitmaps than files.
                files.remove(0);
                if (files.isEmpty()) {
                    if (mView != null) {
                        mView.downloadImagesSuccess(tag, mBitmaps);
                    }
                } else {
                    download(context, tag, mBitmaps, files);
                }
            }
        });
    }

    @Override
    public <T extends IDownload> void downloadImages(Context context, int tag, List<T> files) {
        List<Bitmap> bitmaps = new ArrayList<>();
        download(context, tag, bitmaps, files);
    }
}
