/*
 * Launches PictureSelector screens for taking or picking images, then turns the result Intent back
 * into file paths. Each open method starts an image-only camera or gallery screen for the given
 * Activity, and the result comes back to that Activity under the same requestCode. getPaths or
 * getCutPaths then reads the selected LocalMedia list out of that Intent: getCutPaths suits the
 * variants that enable cropping, getPaths the others.
 */
package com.cybetix.moduleimage.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorUtil {

    /**
     * Camera capture, then a crop fixed at a 375:302 aspect ratio with a crop frame that cannot be
     * dragged; the result is compressed.
     */
    public static void openCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .withAspectRatio(375, 302)
                .isDragFrame(false)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * Camera capture with no crop, single selection and compression; read the result with
     * getPaths.
     */
    public static void openCameraNoCrop(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 不需要裁剪
     */
    public static void openAlbumNoCrop(Activity activity, int requestCode) {
        // Gallery pick with images loaded through GlideEngine, with both preview and cropping
        // turned off.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .enableCrop(false)
                .previewImage(false)
                .withAspectRatio(375, 302)
                .isDragFrame(true)
                .forResult(requestCode);
    }

    /**
     * Gallery pick cropped to 375:302 with a draggable crop frame; read the cropped files with
     * getCutPaths.
     */
    public static void openAlbum(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .enableCrop(true)
                .withAspectRatio(375, 302)
                .isDragFrame(true)
                .forResult(requestCode);
    }

    /**
     * Returns one path per selected item, in the order the library lists them.
     */
    public static List<String> getPaths(Intent intent) {
        List<String> resultsList = new ArrayList<>();
        List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(intent);
        for (LocalMedia localMedia : obtainMultipleResult) {
            // On API levels above P (28), meaning Android 10 and later, the Android Q path is
            // taken; older versions use getPath.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                resultsList.add(localMedia.getAndroidQToPath());
            } else {
                resultsList.add(localMedia.getPath());
            }
        }

        return resultsList;
    }

    public static List<String> getCutPaths(Intent data) {
        List<String> resultsList = new ArrayList<>();
        List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia localMedia : obtainMultipleResult) {
            // Collects the crop output path of each selected item.
            resultsList.add(localMedia.getCutPath());
        }
        return resultsList;
    }
}
