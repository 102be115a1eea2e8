/*
 * Shows and hides the soft keyboard through InputMethodManager, and reports the keyboard opening
 * and closing by watching the window's visible frame on each global layout. hideSoftInput and
 * showSoftInput act at once on the given view. setListener installs a layout listener that keeps
 * its own last visible height and calls back only on jumps beyond the threshold.
 */
package com.cybetix.moduleutils.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 描述：软键盘
 */
public class KeyboardSoftUtils {

    // A drop in visible height above this many pixels counts as the keyboard opening.
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the view's window token is used, so any view attached to the same window can
            // close the keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(EditText editText) {
        // Focus is requested first so that the input method serves this EditText when it opens.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Watches the visible height of the activity's window. A shrink larger than 200 px reports
     * keyBoardShow with the difference, growing back reports keyBoardHide.
     */
    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Last accepted visible height, 0 until the first layout; each setListener call gets
            // its own listener and so its own baseline.
            private int mVisibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout only records the baseline and reports nothing.
                if (mVisibleHeight == 0) {
                    mVisibleHeight = height;
                    return;
                }
                // Small changes, such as 100 px, fall through without moving the baseline; a
                // window going from 2000 to 1200 px reports keyBoardShow(800).
                if (mVisibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardShow(mVisibleHeight - height);
                    mVisibleHeight = height;
                } else if (height - mVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardHide(height - mVisibleHeight);
                    mVisibleHeight = height;
                }
            }
        });
    }

    /**
     * height is the pixel difference between the old and new visible height, always above 200.
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
