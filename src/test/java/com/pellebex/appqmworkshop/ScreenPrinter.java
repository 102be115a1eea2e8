/*
 * Builds a text snapshot of an activity for printing. It writes a header with the class name, then
 * a depth-first walk of the decor view, then the same walk over ShadowDialog's latest dialog if
 * that dialog is still showing.
 */
package com.pellebex.appqmworkshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/**
 * Writes what a screen shows: each visible view with its id, class and text (an image control's
 * word in brackets), indented by depth, then the dialog on top of it, if any.
 */
public final class ScreenPrinter {

    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        walk(activity.getWindow().getDecorView(), 0, out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("== dialog\n");
            walk(dialog.getWindow().getDecorView(), 0, out);
        }
        return out.toString();
    }

    private static void walk(View view, int depth, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so children of
        // hidden views never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Ids whose top byte is 0, such as ones from View.generateViewId, are not resource ids and
        // print nothing. Other ids are printed by entry name, falling back to the number when the
        // lookup fails.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId()) + " ";
            } catch (Resources.NotFoundException e) {
                id = "#" + view.getId() + " ";
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        // A view with neither an id nor text prints no line, but its children are still walked at
        // depth + 1. Indentation therefore still reflects the real nesting.
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append("  ".repeat(depth)).append(id).append(view.getClass().getSimpleName()).append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
