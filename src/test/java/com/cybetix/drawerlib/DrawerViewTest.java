/*
 * Exercises a real DrawerView hosted in a Robolectric activity: setUp gives each test a fresh
 * 300x300 drawer and an empty-touch counter, helpers add 100x100 items and feed the drawer
 * synthetic taps, drags and two-finger pinches, and the assertions read back selection, location,
 * scale, flip, layer and item count. Handle bounds are placed when a frame is drawn, so every
 * handle tap is preceded by frame(). The measuring, rotation and layer-insertion tests call
 * DrawerView and DecoratorItem methods directly, without touch input.
 */
package com.cybetix.drawerlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.drawerlib.core.DrawerConfig;
import com.cybetix.drawerlib.event.SingleDrawerListener;
import com.cybetix.moduleutils.utils.UiUtils;
import com.pellebex.appqmworkshop.R;
import com.pellebex.appqmworkshop.Ui;
import com.pellebex.designcommon.drawer.DecoratorItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** drawerlib's rules the designer rests on: hit tests, handles, locking, rotation, scale, layers. */
@RunWith(RobolectricTestRunner.class)
public class DrawerViewTest {

    private DrawerView mDrawer;
    /**
     * Counts onTouch calls from the listener set in setUp; the first test expects exactly 1 after
     * two taps on items and one on empty space.
     */
    private int mEmptyTouches;

    /** A 300x300 drawer on a 300x300 background, so drawer and view coordinates are the same. */
    @Before
    public void setUp() {
        // The default handle icon IDs are static and are assigned before the DrawerView is
        // created; top and bottom both use ic_copy.
        DrawerConfig.sDefaultDeleteResId = R.drawable.ic_delete;
        DrawerConfig.sDefaultFlipResId = R.drawable.ic_flip;
        DrawerConfig.sDefaultTopResId = R.drawable.ic_copy;
        DrawerConfig.sDefaultBottomResId = R.drawable.ic_copy;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mDrawer = new DrawerView(activity);
        activity.setContentView(mDrawer, new ViewGroup.LayoutParams(300, 300));
        mDrawer.setBackgroundBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        mDrawer.setOnDrawerListener(new SingleDrawerListener<DrawerView>() {
            @Override
            public void onTouch() {
                mEmptyTouches++;
            }
        });
        Ui.idle();
    }

    /** A 100x100 decoration at (x, y), added on top. */
    private DecoratorItem add(float x, float y) {
        DecoratorItem item = new DecoratorItem(mDrawer, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), 100);
        item.setLocation(x, y);
        mDrawer.addItem(item);
        return item;
    }

    private void tap(float x, float y) {
        long time = SystemClock.uptimeMillis();
        // DOWN and UP share one down time and one point, 50 ms apart, with no move between them,
        // so the finger never travels.
        mDrawer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        mDrawer.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        Ui.idle();
    }

    /** One frame, as the screen draws it: a selected item's handles are placed then. */
    private void frame() {
        mDrawer.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
    }

    /** Taps the centre of a handle of item, which the last frame placed relative to the item. */
    private void tap(DecoratorItem item, RectF handle) {
        // Handle rects are relative to the item, so the item's location is added; a handle centred
        // at (5, 95) on an item at (80, 80) is tapped at (85, 175).
        tap(item.getLocation().x + handle.centerX(), item.getLocation().y + handle.centerY());
    }

    /** Two fingers around (x, y) moving from span apart to toSpan apart. */
    private void pinch(float x, float y, float span, float toSpan) {
        long time = SystemClock.uptimeMillis();
        send(time, MotionEvent.ACTION_DOWN, 1, x, y, span);
        // Pointer index 1 is shifted into the action's index bits, marking the second finger going
        // down while the first stays.
        send(time + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, span);
        for (int i = 1; i <= 10; i++) {
            // The span steps linearly over ten moves; from 40 to 200 each step adds 16, so at move
            // 5 the fingers are 120 apart.
            send(time + 10 + i * 10, MotionEvent.ACTION_MOVE, 2, x, y, span + (toSpan - span) * i / 10);
        }
        // The second finger lifts at the final span, then the first lifts alone in ACTION_UP, sent
        // with a count of 1.
        send(time + 130, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, toSpan);
        send(time + 140, MotionEvent.ACTION_UP, 1, x, y, toSpan);
        Ui.idle();
    }

    private void send(long time, int action, int count, float x, float y, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits span/2 left of x and finger 1 span/2 right, both on y, so the focus
            // stays at (x, y); x = 130 with span 40 gives 110 and 150.
            coords[i].x = x + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        mDrawer.dispatchTouchEvent(MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void aTapSelectsTheTopmostItemUnderTheFingerAndEmptySpaceClearsIt() {
        DecoratorItem below = add(50, 50);
        DecoratorItem above = add(100, 100);
        // (120, 120) lies in both items, 50..150 and 100..200, so the later-added one, which is on
        // top, must win.
        tap(120, 120);
        assertSame(above, mDrawer.getSelectedItem());
        // (60, 60) lies only in below, so the selection moves and above loses its selected flag.
        tap(60, 60);
        assertSame(below, mDrawer.getSelectedItem());
        assertFalse(above.isSelected());
        tap(280, 20);
        assertNull(mDrawer.getSelectedItem());
        assertEquals(1, mEmptyTouches);
    }

    @Test
    public void theSelectedItemsHandlesFlipAndDeleteIt() {
        DecoratorItem item = add(80, 80);
        // The item covers 80..180 both ways, so (120, 120) selects it.
        tap(120, 120);
        frame();
        tap(item, item.getLeftBottomBound());
        assertTrue(item.getFlip());
        frame();
        tap(item, item.getLeftTopBound());
        assertEquals(0, mDrawer.getAllItems().size());
    }

    /** The move-up icon is drawn at the right bottom and the move-down icon at the right top. */
    @Test
    public void theSelectedItemsMoveUpAndMoveDownIconsChangeItsLayer() {
        // item covers 20..120 by 120..220 and other 180..280 by 0..100; they do not overlap, so
        // the tap at (60, 160) can only hit item.
        DecoratorItem item = add(20, 120);
        DecoratorItem other = add(180, 0);
        tap(60, 160);
        frame();
        // Added first, item starts at layer 1 under other at 2; the right-bottom handle moves it
        // up, so the two swap.
        tap(item, item.getRightBottomBound());
        assertEquals(2, item.getLayer());
        assertEquals(1, other.getLayer());
        frame();
        tap(item, item.getRightTopBound());
        assertEquals(1, item.getLayer());
    }

    @Test
    public void theSelectedItemMovesAndScalesUnlessLocked() {
        DecoratorItem item = add(50, 50);
        tap(100, 100);
        // The asserts expect the item at (80, 90) after the drag, so it then spans 80..180 by
        // 90..190.
        Ui.drag(mDrawer, 100, 100, 140, 30);
        assertEquals(80, item.getLocation().x, 1);
        assertEquals(90, item.getLocation().y, 1);
        // The pinch is centred on the moved item's centre (130, 140), and the fingers spread from
        // 40 to 200 apart, five times the start span.
        pinch(130, 140, 40, 200);
        assertTrue(item.getScale() > 1.5f);

        // Once locked, the drag, the pinch and a tap on the left-top handle, which deleted the
        // item in the flip-and-delete test, must leave location, scale and item count as they
        // were.
        item.lock();
        float scale = item.getScale();
        Ui.drag(mDrawer, 130, 140, 180, 30);
        pinch(130, 140, 40, 200);
        frame();
        tap(item, item.getLeftTopBound());
        assertEquals(80, item.getLocation().x, 1);
        assertEquals(scale, item.getScale(), 0.001);
        assertEquals(1, mDrawer.getAllItems().size());
    }

    /** On a 1600x720 landscape screen a 1000x500 background is sized 1280x640, not stretched. */
    @Test
    @Config(qualifiers = "w800dp-h360dp-land-xhdpi")
    public void inLandscapeAWideBackgroundTakesFourFifthsOfTheScreenWidthAndKeepsItsShape() {
        mDrawer.setBackgroundBitmap(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888));
        // Both specs are UNSPECIFIED with size 0, so the parent imposes no size and the drawer
        // picks its own.
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mDrawer.measure(free, free);
        // Integer arithmetic divides first: 1600 / 5 = 320, times 4 gives 1280; the 1000x500
        // background is 2:1, so the height must be 1280 / 2 = 640.
        int width = UiUtils.getScreenWidth() / 5 * 4;
        assertEquals(width, mDrawer.getMeasuredWidth());
        assertEquals(width / 2, mDrawer.getMeasuredHeight());
    }

    @Test
    public void rotationSnapsWithinTenDegreesOfARightAngleAndWraps() {
        DecoratorItem item = add(50, 50);
        item.setAutoRotate(true);
        // 84 is 6 degrees from 90, inside the 10-degree window, so it snaps; 45 is 45 degrees from
        // both 0 and 90 and stays.
        item.setDegrees(84);
        assertEquals(90, item.getDegrees(), 0);
        item.setDegrees(45);
        assertEquals(45, item.getDegrees(), 0);
        item.setAutoRotate(false);
        // With snapping off, 450 is 360 + 90, so it is expected to wrap to 90.
        item.setDegrees(450);
        assertEquals(90, item.getDegrees(), 0);
    }

    @Test
    public void insertingAtALayerShiftsTheItemsAboveAndMovingUpSwapsNeighbours() {
        DecoratorItem first = add(0, 0);
        DecoratorItem second = add(0, 0);
        DecoratorItem inserted = new DecoratorItem(mDrawer, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 10);
        // first and second hold layers 1 and 2; inserting at 2 takes that layer and pushes second
        // up to 3.
        mDrawer.addItem(inserted, 2);
        assertEquals(1, first.getLayer());
        assertEquals(2, inserted.getLayer());
        assertEquals(3, second.getLayer());
        // Moving inserted up swaps it with the item above, second, so the two trade layers 2 and
        // 3.
        mDrawer.setItemUp(inserted);
        assertEquals(3, inserted.getLayer());
        assertEquals(2, second.getLayer());
        // first is already at the bottom layer, 1, so moving it down must leave it there.
        mDrawer.setItemDown(first);
        assertEquals(1, first.getLayer());
    }
}
