package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the GDT ads SDK (not served by Maven Central): a blank ad of the requested size.
 * render() reports success on the main looper.
 */
public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener mListener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        mListener = listener;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (Math.max(0, size.mWidth) * density));
        setMinimumHeight((int) (Math.max(0, size.mHeight) * density));
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onRenderSuccess(NativeExpressADView.this);
            }
        });
    }

    /**
     * A blank ad holds nothing to free.
     */
    public void destroy() {
    }
}
