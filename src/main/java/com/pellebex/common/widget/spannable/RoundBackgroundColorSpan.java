/*
 * Replaces a text range with the same characters drawn at 12sp inside a rounded, stroked outline.
 * getSize and draw measure the text the same way (12sp plus UiUtils.px2dip(16)), so the width
 * reserved in the line matches the outline that draw paints. The outline uses bgColor as a stroke
 * rather than a fill, and the text uses textColor. The shared Paint is changed while drawing and
 * put back afterwards, so surrounding text keeps its own settings.
 */
package com.pellebex.common.widget.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.cybetix.moduleutils.utils.UiUtils;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor, textColor;
    /**
     * Reused on every draw call so drawing allocates no new rectangle.
     */
    private RectF rectF = new RectF();
    /**
     * Corner radius in pixels, used for both x and y; the three-argument constructor overrides it.
     */
    private int mRadius = UiUtils.dip2px(2);

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    public RoundBackgroundColorSpan(int bgColor, int textColor,int radius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = radius;
    }

    /**
     * Reserves the text width measured at 12sp plus UiUtils.px2dip(16) of padding, which draw
     * splits evenly around the text.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float textSize = paint.getTextSize();
        // The text is measured at the same 12sp that draw uses, so the reserved width fits what is
        // drawn.
        paint.setTextSize(UiUtils.sp2px(12));
        int size = (int) paint.measureText(text, start, end) + UiUtils.px2dip(16);
        paint.setTextSize(textSize);
        return size;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Color, style, stroke width and text size are saved so the text and later spans draw
        // with the caller's settings.
        int color = paint.getColor();
        float textSize = paint.getTextSize();
        Paint.Style style = paint.getStyle();
        float strokeWidth = paint.getStrokeWidth();
        paint.setColor(bgColor);
        paint.setStrokeWidth(UiUtils.dip2px(1));
        paint.setStyle(Paint.Style.STROKE);
        // The text size is set before measuring so the width on the next line equals the width
        // getSize returned.
        paint.setTextSize(UiUtils.sp2px(12));
        // The outline runs from x to x plus that width; its top sits 10 pixels below the line top
        // and its bottom on the line bottom.
        rectF.set(x, top + 10, (int) paint.measureText(text, start, end) + UiUtils.px2dip(16) + x, bottom  );
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        paint.setColor(textColor);
        // Style and stroke width are restored before drawText so the glyphs are not drawn as
        // outlines; the text size stays at 12sp until after the text is drawn.
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawText(text, start, end, x + UiUtils.px2dip(8), y, paint);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }


}
