/*
 * Callback contract a drawer of type T uses to report initialization, scrolling, background
 * change, save results, touch and drawing events to its owner.
 */
package com.cybetix.drawerlib.event;

import android.graphics.Bitmap;

public interface OnDrawerListener<T> {

    void onInitialized(T drawer);

    void onInitScroll(T drawer);

    void onBackgroundChanged(T drawer);

    void onSave(T drawer, Bitmap bitmap);

    void onSaveError(T drawer, Throwable throwable);

    void ouDown();

    void onUp();

    void onCreatedPaintBitmap(Bitmap bitmap, float focusX, float focusY);


    void onDrawDown();

    void onDrawUp();

    void onTouchEmpty();
}
