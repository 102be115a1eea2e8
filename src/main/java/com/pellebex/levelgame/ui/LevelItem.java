/*
 * Makes a decoration bounce while it is selected. The first draw after selection records the
 * current scale and starts a main-thread handler loop. Every 250 ms the loop shifts the item
 * vertically by the offset and scales it up or down, then flips the offset's sign. Deselecting or
 * removing the item cancels the loop, and deselecting also restores position and scale.
 */
package com.pellebex.levelgame.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cybetix.drawerlib.core.IDrawer;
import com.pellebex.designcommon.drawer.DecoratorItem;

public class LevelItem extends DecoratorItem {

    private boolean mFirst = true;
    /**
     * The item's vertical shift on each tick; its sign alternates, so the item moves between its
     * start and 15 below it.
     */
    private float mOffset = 15;
    private float mOriginalScale;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            scroll(0, mOffset);
            // With offset +15 the scale becomes original × 20/19 (about 1.053), and with −15 it
            // becomes original × 19/20 (0.95). Both are taken from the saved scale, so they never
            // compound.
            setScale(mOriginalScale*(mOffset>0?20f/19f:19f/20f));
            mOffset = -mOffset;
            mHandler.sendEmptyMessageDelayed(1, 250);
        }
    };

    public LevelItem(IDrawer drawer, Bitmap src) {
        super(drawer, src);
    }

    public LevelItem(IDrawer drawer, Bitmap src, float width) {
        super(drawer, src, width);
    }

    public LevelItem(IDrawer drawer, Bitmap src, float width, float height, float left) {
        super(drawer, src, width, height, left);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (!selected) {
            mHandler.removeCallbacksAndMessages(null);
            // Once the bounce has started, position and scale go back to where it began.
            if (!mFirst) {
                // A negative offset means the last tick shifted the item by +15 and it is still
                // displaced. Scrolling −15 returns it, and the sign is reset so the next bounce
                // starts downward again.
                if (mOffset < 0) {
                    scroll(0, mOffset);
                    mOffset = -mOffset;
                }
                setScale(mOriginalScale);
                mFirst = true;
            }
        } else {
            // Re-arms the start so the next draw begins the bounce.
            mFirst = true;
        }
    }

    @Override
    protected void initialized() {
        super.initialized();
    }

    @Override
    public void onDrawAfter(Canvas canvas) {
        super.onDrawAfter(canvas);
        if (mFirst && isSelected()) {
            mFirst = false;
            // The scale is captured before any tick changes it.
            mOriginalScale = getScale();
            // Clears pending ticks so that only one loop can run at a time.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(1, 250);
        }
    }

    @Override
    public void onRemove() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
