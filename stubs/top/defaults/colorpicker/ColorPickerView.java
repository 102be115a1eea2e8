package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for top.defaults colorpicker (not served by Maven Central): an area of hue (left to
 * right) by saturation (full at the top, white at the bottom) at full brightness. A touch picks the
 * colour under the finger, keeping the current alpha, and tells the subscribed observers. There are
 * no brightness or alpha bars.
 */
public class ColorPickerView extends View {

    private final List<ColorObserver> mObservers = new ArrayList<>();
    private final Paint mHuePaint = new Paint();
    private final Paint mSaturationPaint = new Paint();
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mHsv = {0, 1, 1};
    private int mColor = Color.RED;
    private boolean mOnlyUpdateOnTouchEventUp;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarkPaint.setStyle(Paint.Style.STROKE);
        mMarkPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setInitialColor(int color) {
        mColor = color;
        Color.colorToHSV(color, mHsv);
        invalidate();
    }

    /**
     * No brightness bar here, so this changes nothing.
     */
    public void setEnabledBrightness(boolean enable) {
    }

    /**
     * No alpha bar here, so this changes nothing.
     */
    public void setEnabledAlpha(boolean enable) {
    }

    /**
     * When set, observers hear only the colour where the finger is lifted.
     */
    public void setOnlyUpdateOnTouchEventUp(boolean onlyUpdateOnTouchEventUp) {
        mOnlyUpdateOnTouchEventUp = onlyUpdateOnTouchEventUp;
    }

    public void subscribe(ColorObserver observer) {
        if (observer != null) {
            mObservers.add(observer);
        }
    }

    public int getColor() {
        return mColor;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60, 1, 1});
        }
        mHuePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        mSaturationPaint.setShader(new LinearGradient(0, 0, 0, h, 0x00FFFFFF, Color.WHITE, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mHuePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mSaturationPaint);
        float radius = 8 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(mHsv[0] / 360 * getWidth(), (1 - mHsv[1]) * getHeight(), radius, mMarkPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || getWidth() == 0 || getHeight() == 0) {
            return true;
        }
        mHsv[0] = Math.max(0, Math.min(1, event.getX() / getWidth())) * 360;
        mHsv[1] = 1 - Math.max(0, Math.min(1, event.getY() / getHeight()));
        mHsv[2] = 1;
        mColor = Color.HSVToColor(Color.alpha(mColor), mHsv);
        invalidate();
        if (!mOnlyUpdateOnTouchEventUp || action == MotionEvent.ACTION_UP) {
            for (ColorObserver observer : mObservers) {
                observer.onColor(mColor, true, true);
            }
        }
        return true;
    }
}
