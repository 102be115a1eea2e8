/*
 * Defines how a Bitmap is saved using a Context. The view receives the resulting File on success,
 * or a message on failure.
 */
package com.pellebex.common.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.cybetix.mvp.base.view.BaseView;

import java.io.File;

public interface SaveBitmapContract {

    interface ISaveBitmapPresenter {
        void saveBitmap(Bitmap bitmap, Context context);
    }

    interface SaveBitmapView extends BaseView {
        void saveBitmapSuccess(File file);
        void saveBitmapError(String msg);
    }
}
