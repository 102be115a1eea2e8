/*
 * A decoration that bobs on a loop once it is selected and drawn. Every 250 ms a main-looper
 * Handler shifts it 15 px vertically and alternates its scale between slightly above and slightly
 * below the scale captured at the start. onDrawAfter starts the loop, setSelected(false) stops it
 * and restores position and scale, and onRemove cancels pending ticks.
 */
package com.pellebex.designcommon.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cybetix.drawerlib.core.IDrawer;

public class LevelItem extends DecoratorItem {
    /**
     * Signed vertical step, flipped after each tick so moves alternate +15 and -15, and the net
     * displacement returns to zero every two ticks.
     */
    private float mOffset = 15f;
    private boolean mFirst = true;
    private float mOriginalScale;
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LevelItem.this.scroll(0, mOffset);
            // With an original scale of 1.0, a +15 tick sets about 1.053 and a -15 tick sets 0.95,
            // both relative to the captured scale.
            setScale(mOriginalScale * (mOffset > 0 ? 20f / 19f : 0.95f));
            mOffset = -mOffset;
            // Reschedules itself, so the loop runs until its messages are removed.
            mHandler.sendEmptyMessageDelayed(1, 250);
        }
    };

    public LevelItem(IDrawer drawer, Bitmap bitmap) {
        super(drawer, bitmap);
    }

    public LevelItem(IDrawer drawer, Bitmap bitmap, float size) {
        super(drawer, bitmap, size);
    }

    public LevelItem(IDrawer drawer, Bitmap bitmap, float size, float prePivotX, float prePivotY) {
        super(drawer, bitmap, size, prePivotX, prePivotY);
    }

    @Override
    protected void initialized() {
        super.initialized();
    }

    @Override
    public void onDrawAfter(Canvas canvas) {
        super.onDrawAfter(canvas);
        // mFirst makes only the first selected draw start the loop; pending ticks are cleared
        // first so that only one tick is queued.
        if (mFirst && isSelected()) {
            mFirst = false;
            mOriginalScale = getScale();
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(1, 250);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (!selected) {
            // Deselecting stops the loop and restores position and scale; reselecting re-arms it.
            mHandler.removeCallbacksAndMessages(null);
            if (!mFirst) {
                // A negative mOffset means the last tick moved +15, so one more -15 scroll puts
                // the item back.
                if (mOffset < 0) {
                    LevelItem.this.scroll(0, mOffset);
                }
                setScale(mOriginalScale);
                mOffset = 15f;
                mFirst = true;
            }
        } else {
            mFirst = true;
        }
    }

    @Override
    public void onRemove() {
        // Stops the loop so that no further tick scrolls or rescales the removed item.
        mHandler.removeCallbacksAndMessages(null);
    }
}
