/*
 * Image view that can paint a colour swatch on top of its image, as a filled dot or, when
 * selected, a dot inside a ring. Colour and stroke come from the cv_color and cv_stroke attributes
 * (defaults 0 and 2 px) and can be changed later through setters that invalidate the view; onDraw
 * reads them each time.
 */
package com.pellebex.designlevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pellebex.designlevel.R;

public class ColorView extends ImageView {

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ColorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorView, defStyleAttr, defStyleRes);
        mColor = a.getColor(R.styleable.ColorView_cv_color, 0);
        mStroke = a.getDimensionPixelSize(R.styleable.ColorView_cv_stroke, 2);
        a.recycle();

        init(context);
    }

    private int mColor;

    public void setColor(int color) {
        this.mColor = color;
        invalidate();
    }

    public int getColor() {
        return mColor;
    }

    private int mStroke;

    public void setStroke(int stroke) {
        this.mStroke = stroke;
        invalidate();
    }

    public int getStroke() {
        return mStroke;
    }

    private Paint mPaint;

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A colour value of 0 counts as no colour, so only the image is drawn.
        if (mColor == 0) {
            return;
        }

        mPaint.setColor(mColor);

        // When selected, draws an outline ring of stroke width; otherwise draws a filled disc of
        // the same radius.
        if (isSelected()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mStroke);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
        }
        // Radii come from the width only; e.g. width 100 and stroke 2 give an outer radius of 48
        // and an inner radius of 40, so the selected state shows a gap between ring and dot.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - mStroke, mPaint);

        // Resets to fill so the inner dot is always solid; when not selected it lies inside the
        // outer disc of the same colour.
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - mStroke * 5, mPaint);
    }
}
