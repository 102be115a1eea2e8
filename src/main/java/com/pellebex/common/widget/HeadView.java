/*
 * Inflates the back_head layout into this frame and wires its back icon to finish the host
 * activity. setTitle and setTip fill the title and tip. The two listener setters replace the click
 * handling of the tip and the back icon.
 */
package com.pellebex.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.databinding.BackHeadBinding;

/**
 * Title bar of R.layout.back_head: a back button, a title and a tip on the right. Back finishes
 * the activity unless another listener is set.
 */
public class HeadView extends FrameLayout {

    private BackHeadBinding mBinding;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the inflated layout to this view makes the binding's title, tip and back icon
        // children of the header.
        mBinding = BackHeadBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.backIcon.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Only an Activity context is finished; with any other context a back tap does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(CharSequence title) {
        mBinding.title.setText(title);
    }

    public void setTip(String tip) {
        // Setting a tip also makes it visible, whatever visibility the layout gave it.
        mBinding.tip.setText(tip);
        mBinding.tip.setVisibility(VISIBLE);
    }

    public void setTipOnClickListener(OnClickListener listener) {
        mBinding.tip.setOnClickListener(listener);
    }

    public void setBackOnClickListener(SingleListener listener) {
        // A view holds one click listener, so this replaces the default finish instead of adding
        // to it.
        mBinding.backIcon.setOnClickListener(listener);
    }
}
