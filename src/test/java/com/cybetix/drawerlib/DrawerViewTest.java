package com.cybetix.drawerlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.cybetix.drawerlib.event.BubbleScaleListener;
import com.cybetix.drawerlib.utils.EventUtils;
import com.pellebex.designcommon.drawer.DecoratorItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer's rules: hit tests, layer order, locking, rotation and scale. */
@RunWith(RobolectricTestRunner.class)
public class DrawerViewTest {
    private DrawerView mDrawer;
    private DecoratorItem mLower;
    private DecoratorItem mUpper;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mDrawer = new DrawerView(activity);
        mDrawer.setBackgroundBitmap(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        mDrawer.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        mDrawer.layout(0, 0, 400, 400);
        mLower = item(50, 50);
        mUpper = item(100, 100);
    }

    private DecoratorItem item(float x, float y) {
        DecoratorItem item = new DecoratorItem(mDrawer, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        mDrawer.addItem(item);
        item.setLocation(x, y);
        return item;
    }

    private MotionEvent tap(float drawerX, float drawerY) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                mDrawer.transformToViewX(drawerX), mDrawer.transformToViewY(drawerY), 0);
    }

    private void draw() {
        mDrawer.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theTopmostItemUnderTheTouchIsHitAndMovingItDownHandsTheOverlapToTheOther() {
        assertEquals(1, mLower.getLayer());
        assertEquals(2, mUpper.getLayer());
        assertSame(mUpper, EventUtils.getOperateItem(mDrawer, tap(120, 120)));
        assertSame(mLower, EventUtils.getOperateItem(mDrawer, tap(60, 60)));
        assertEquals(null, EventUtils.getOperateItem(mDrawer, tap(300, 300)));

        mDrawer.setItemDown(mUpper);
        draw();
        assertEquals(2, mLower.getLayer());
        assertEquals(1, mUpper.getLayer());
        assertSame(mLower, EventUtils.getOperateItem(mDrawer, tap(120, 120)));

        mDrawer.setItemUp(mUpper);
        assertEquals(2, mUpper.getLayer());
        mDrawer.setItemBottom(mUpper);
        assertEquals(1, mUpper.getLayer());
        mDrawer.setItemTop(mUpper);
        assertTrue(mUpper.getLayer() > mLower.getLayer());
    }

    @Test
    public void aLockedItemLetsTouchesThroughAndKeepsItsScaleUntilSelected() {
        mUpper.lock();
        assertSame(mLower, EventUtils.getOperateItem(mDrawer, tap(120, 120)));
        assertSame(mUpper, EventUtils.getOperateItem(mDrawer, tap(180, 180)));

        mDrawer.setSelectedItem(mUpper);
        ScaleGestureDetector detector = new ScaleGestureDetector(mDrawer.getContext(), new BubbleScaleListener(mDrawer)) {
            @Override
            public float getScaleFactor() {
                return 2f;
            }
        };
        new BubbleScaleListener(mDrawer).onScale(detector);
        assertEquals(1f, mUpper.getScale(), 0.001f);

        mDrawer.refreshSelectedItem(mUpper);
        assertFalse(mUpper.isLocked());
        new BubbleScaleListener(mDrawer).onScale(detector);
        assertEquals(2f, mUpper.getScale(), 0.001f);
    }

    @Test
    public void aRotatedItemIsHitWhereItIsDrawnAndNearRightAnglesSnap() {
        DecoratorItem bar = new DecoratorItem(mDrawer, Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888));
        bar.setLocation(100, 200);
        // unrotated the bar spans x 100..300 at y 200..220; turned 90° about its centre it stands upright
        assertTrue(bar.checkBoundsByPoint(290, 210));
        assertFalse(bar.checkBoundsByPoint(200, 120));
        bar.setDegrees(90);
        assertFalse(bar.checkBoundsByPoint(290, 210));
        assertTrue(bar.checkBoundsByPoint(200, 120));

        bar.setAutoRotate(true);
        bar.setDegrees(84);
        assertEquals(90f, bar.getDegrees(), 0.001f);
        bar.setDegrees(45);
        assertEquals(45f, bar.getDegrees(), 0.001f);
        bar.rotate(-50);
        assertEquals(0f, bar.getDegrees(), 0.001f);
    }

    @Test
    public void pinchingTheBackgroundNeverZoomsOutBelowItsSize() {
        mDrawer.setDrawerScale(2f);
        mDrawer.setDrawerScale(0.25f);
        assertEquals(1f, mDrawer.getScaleX(), 0.001f);
    }
}
