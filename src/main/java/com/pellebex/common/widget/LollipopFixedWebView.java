/*
 * Extends WebView so that each of its five constructors hands the superclass a context derived
 * from a freshly built Configuration instead of the caller's own context. getFixedContext does
 * that derivation and is public and static, so other code can produce the same context without
 * creating the view.
 */
package com.pellebex.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr,
                                boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    // Wraps the given context in one built from a default configuration.
    public static Context getFixedContext(Context context) {
        // A new Configuration is allocated on every call, so no derived context is cached or
        // shared between views.
        return context.createConfigurationContext(new Configuration());
    }
}
