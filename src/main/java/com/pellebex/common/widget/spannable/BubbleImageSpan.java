/*
 * Lays out and draws a resource or bitmap image with the given vertical alignment, as ImageSpan
 * does, because both constructors and draw hand their arguments unchanged to ImageSpan.
 */
package com.pellebex.common.widget.spannable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class BubbleImageSpan extends ImageSpan {

    public BubbleImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public BubbleImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Drawing stays entirely with ImageSpan.
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }
}
