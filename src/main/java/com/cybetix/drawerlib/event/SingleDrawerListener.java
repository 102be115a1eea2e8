/*
 * Adapter that implements every OnDrawerListener callback as an empty method, so subclasses
 * override only what they need; onTouchEmpty alone does something, forwarding to onTouch.
 */
package com.cybetix.drawerlib.event;

import android.graphics.Bitmap;

public abstract class SingleDrawerListener<T> implements OnDrawerListener<T> {
    @Override
    public void onInitialized(T drawer) {

    }

    @Override
    public void onInitScroll(T drawer) {

    }

    @Override
    public void onBackgroundChanged(T drawer) {

    }

    @Override
    public void onSave(T drawer, Bitmap bitmap) {

    }

    @Override
    public void onSaveError(T drawer, Throwable throwable) {

    }

    @Override
    public void ouDown() {

    }

    @Override
    public void onUp() {

    }

    @Override
    public void onCreatedPaintBitmap(Bitmap bitmap, float left, float top) {

    }

    @Override
    public void onDrawDown() {

    }

    @Override
    public void onDrawUp() {

    }

    @Override
    public void onTouchEmpty() {
        // Overriding onTouch is enough to learn of taps on empty space; overriding onTouchEmpty
        // instead stops onTouch from being called unless super is invoked.
        onTouch();
    }

    // Called by onTouchEmpty.
    public void onTouch() {

    }
}
