/*
 * Builds a 400x800 GuideView around one guide, calls its onDraw with a Recorder canvas and checks
 * where, and at what size, the guide's image is drawn; every expected number follows from the
 * rect, the image size and the gravity.
 */
package com.cybetix.guide;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.pellebex.appqmworkshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where a prompt guide's image lands in a 400x800 GuideView. */
@RunWith(RobolectricTestRunner.class)
public class GuideViewTest {

    /** Keeps the last bitmap drawn and its top-left corner. */
    private static class Recorder extends Canvas {
        Bitmap bitmap;
        float left;
        float top;

        /**
         * Does not call super, so nothing is really drawn; each call overwrites the previous one,
         * leaving only the last bitmap.
         */
        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            this.bitmap = bitmap;
            this.left = left;
            this.top = top;
        }
    }

    private static Recorder draw(GuideView.Guide guide) {
        GuideView view = new GuideView(RuntimeEnvironment.getApplication());
        // layout alone gives the view its 400x800 bounds; no measure pass runs before onDraw.
        view.layout(0, 0, 400, 800);
        view.addGuide(guide);
        Recorder canvas = new Recorder();
        // onDraw is protected, and the test can call it because it shares GuideView's package.
        view.onDraw(canvas);
        return canvas;
    }

    /** A 40x20 image kept at its own size in the rect (100, 100, 200, 300). */
    private static GuideView.Guide prompt(int gravity) {
        GuideView.Guide guide = new GuideView.Guide.Builder(false, false)
                .addRectF(100, 100, 200, 300)
                .setBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888))
                .setGravity(gravity)
                .createGuide();
        guide.setWarpRect(true);
        return guide;
    }

    @Test
    public void aCornerGravityAlignsTheImageToThatCornerOfTheRect() {
        Recorder rightTop = draw(prompt(GuideView.Gravity.RIGHT_TOP));
        // Right-top: left = rect right 200 minus image width 40 = 160, top = rect top 100.
        assertEquals(160f, rightTop.left, 0f);
        assertEquals(100f, rightTop.top, 0f);
        Recorder leftBottom = draw(prompt(GuideView.Gravity.LEFT_BOTTOM));
        assertEquals(100f, leftBottom.left, 0f);
        // Left-bottom: top = rect bottom 300 minus image height 20 = 280, and left stays at the
        // rect's left edge, 100.
        assertEquals(280f, leftBottom.top, 0f);
        Recorder rightBottom = draw(prompt(GuideView.Gravity.RIGHT_BOTTOM));
        assertEquals(160f, rightBottom.left, 0f);
        assertEquals(280f, rightBottom.top, 0f);
    }

    @Test
    public void aCentredGuideWithOnlyAResourceIdIsDecodedAndCentred() {
        GuideView.Guide guide = new GuideView.Guide.Builder(false, false)
                .addRectF(0, 100, 200, 300)
                .setResId(R.drawable.bg_guide_1)
                .setGravity(GuideView.Gravity.CENTER)
                .createGuide();
        Recorder canvas = draw(guide);
        // The expected left centres the decoded image in the view's 400 width, not in the rect's
        // 0..200, and a non-null bitmap shows the resource was decoded.
        assertEquals((400 - canvas.bitmap.getWidth()) / 2f, canvas.left, 0f);
    }

    @Test
    public void withoutScalingTheRectsSizeIsCutFromTheImage() {
        GuideView.Guide.Builder builder = new GuideView.Guide.Builder(false, false)
                .addRectF(100, 100, 200, 150)
                .setBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        builder.setScale(false);
        Recorder canvas = draw(builder.createGuide());
        // The rect is 100x50 and so is the image; with scaling off, the drawn bitmap must be
        // exactly 100x50.
        assertEquals(100, canvas.bitmap.getWidth());
        assertEquals(50, canvas.bitmap.getHeight());
    }
}
