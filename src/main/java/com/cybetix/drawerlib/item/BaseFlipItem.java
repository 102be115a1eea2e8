/*
 * Declares a flip item on top of the rotating drawer item, but all four hooks it overrides (draw,
 * before-draw, after-draw and bounds reset) have empty bodies, so calls to them here do nothing.
 */
package com.cybetix.drawerlib.item;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.cybetix.drawerlib.core.IDrawer;

public class BaseFlipItem extends BaseRotateItem {

    public BaseFlipItem(IDrawer drawInterface, float width, float height, float color) {
        super(drawInterface, width, height, color);
    }

    @Override
    protected void onDraw(Canvas canvas) {

    }

    @Override
    protected void onDrawBefore(Canvas canvas) {

    }

    @Override
    protected void onDrawAfter(Canvas canvas) {

    }

    @Override
    public void resetBounds(RectF rect) {

    }
}
