/*
 * Adds no behaviour to the library's StackLayout. Each of the three constructors passes its
 * arguments straight to the matching superclass constructor, so it can be built from code or from
 * layout attributes.
 */
package com.pellebex.qmworkshop.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fashare.stack_layout.StackLayout;

public class StackCardLayout extends StackLayout {
    public StackCardLayout(Context context) {
        super(context);
    }

    public StackCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StackCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
