/*
 * Binds the dialog_download_apk layout: a progress bar, a LinearLayout holding size text, and
 * three TextViews. The inflate methods create the view tree and pass its root to bind, which finds
 * each view by ID in field order. bind returns a holder with all five views set, or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.moduleauth.R;

public final class DialogDownloadApkBinding implements ViewBinding {
    /**
     * bind casts the layout root to LinearLayout before storing it here, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout sizeLayout;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTotal;

    private DialogDownloadApkBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout sizeLayout,
            @NonNull TextView tvDesc, @NonNull TextView tvProgress, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.sizeLayout = sizeLayout;
        this.tvDesc = tvDesc;
        this.tvProgress = tvProgress;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root has no container-supplied layout parameters and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself; the optional addView
        // attaches it afterwards. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_download_apk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadApkBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // Setting missingName before each search means a break always carries the name of the view
        // just found absent.
        missingId: {
            id = R.id.progress_bar;
            missingName = "progressBar";
            // A view of another class under this ID makes the assignment throw ClassCastException
            // rather than break out of the block.
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sizeLayout;
            missingName = "sizeLayout";
            LinearLayout sizeLayout = rootView.findViewById(id);
            if (sizeLayout == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            missingName = "tvDesc";
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            missingName = "tvProgress";
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_total;
            missingName = "tvTotal";
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // Reached only with all five views found; the cast fails if rootView is not a
            // LinearLayout.
            return new DialogDownloadApkBinding((LinearLayout) rootView, progressBar, sizeLayout,
                    tvDesc, tvProgress, tvTotal);
        }
        // Example: if progress_bar, sizeLayout and tv_desc exist but tv_progress does not, the
        // message ends in tvProgress and tv_total is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
