/*
 * Declares an image download: the presenter takes a Context, an int type and a list of IDownload
 * items; success gives the view an int type and Bitmaps.
 */
package com.pellebex.designlevel.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.cybetix.mvp.base.view.BaseView;
import com.pellebex.designlevel.model.dto.IDownload;

import java.util.List;

public interface DownloadImageContract {


    interface DownloadImageView extends BaseView{


        void downloadImagesSuccess(int type, List<Bitmap> result);

        void downloadImagesError(String msg);


    }

    interface IDownloadImagePresenter{


        <T extends IDownload> void downloadImages(Context context, int type, List<T> image);

    }



}
