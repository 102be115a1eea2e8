/*
 * Gives typed access to the views of R.layout.fragment_new_home, whose root is a ScrollView rather
 * than a ConstraintLayout. Either inflate overload creates the tree and passes it to bind, which
 * finds sixteen views by id in a fixed order and hands them with the root to the private
 * constructor. Two of them are TextClock widgets, and line is held only as a plain View. A layout
 * missing any of these ids makes bind throw, so a constructed binding has every field set.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class FragmentNewHomeBinding implements ViewBinding {
    /**
     * Kept as ScrollView so getRoot can return that type; bind casts the root to it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout clMainTop;

    @NonNull
    public final ImageView icNote;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivChallenge;

    @NonNull
    public final ImageView ivDecoratorMatch;

    @NonNull
    public final ImageView ivDesign;

    @NonNull
    public final ImageView ivRecharge;

    @NonNull
    public final ImageView ivSign;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ImageView ivTask;

    @NonNull
    public final ImageView ivWorks;

    /**
     * Declared as View, so only methods common to every view are available here without a cast.
     */
    @NonNull
    public final View line;

    /**
     * tvData and tvTime are TextClock, a TextView subclass, so TextView methods still apply to
     * them.
     */
    @NonNull
    public final TextClock tvData;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextClock tvTime;

    @NonNull
    public final TextView tvWeek;

    /**
     * Private, so bind is the only creator; arguments are stored without null checks because bind
     * rejects a null lookup before calling it.
     */
    private FragmentNewHomeBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clMainTop,
            @NonNull ImageView icNote, @NonNull ImageView ivAvatar, @NonNull ImageView ivChallenge,
            @NonNull ImageView ivDecoratorMatch, @NonNull ImageView ivDesign, @NonNull ImageView ivRecharge,
            @NonNull ImageView ivSign, @NonNull ImageView ivStart, @NonNull ImageView ivTask,
            @NonNull ImageView ivWorks, @NonNull View line, @NonNull TextClock tvData,
            @NonNull TextView tvNickName, @NonNull TextClock tvTime, @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.clMainTop = clMainTop;
        this.icNote = icNote;
        this.ivAvatar = ivAvatar;
        this.ivChallenge = ivChallenge;
        this.ivDecoratorMatch = ivDecoratorMatch;
        this.ivDesign = ivDesign;
        this.ivRecharge = ivRecharge;
        this.ivSign = ivSign;
        this.ivStart = ivStart;
        this.ivTask = ivTask;
        this.ivWorks = ivWorks;
        this.line = line;
        this.tvData = tvData;
        this.tvNickName = tvNickName;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
    }

    /**
     * Covariant override returning ScrollView, letting callers scroll or read the scroll position
     * without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the ScrollView root itself; attachment, when
        // asked for, is done by addView below, which throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewHomeBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        // Each break leaves this block for the throw, and falling through to the return requires
        // all sixteen lookups to succeed. findViewById searches the root and its descendants; a
        // layout lacking ivSign, for example, yields a message ending in ivSign after seven
        // lookups have already succeeded and before ivStart is tried.
        missingId: {
            missingId = "clMainTop";
            ConstraintLayout clMainTop = rootView.findViewById(R.id.clMainTop);
            if (clMainTop == null) {
                break missingId;
            }

            missingId = "icNote";
            ImageView icNote = rootView.findViewById(R.id.icNote);
            if (icNote == null) {
                break missingId;
            }

            missingId = "ivAvatar";
            ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
            if (ivAvatar == null) {
                break missingId;
            }

            missingId = "ivChallenge";
            ImageView ivChallenge = rootView.findViewById(R.id.ivChallenge);
            if (ivChallenge == null) {
                break missingId;
            }

            missingId = "ivDecoratorMatch";
            ImageView ivDecoratorMatch = rootView.findViewById(R.id.ivDecoratorMatch);
            if (ivDecoratorMatch == null) {
                break missingId;
            }

            missingId = "ivDesign";
            ImageView ivDesign = rootView.findViewById(R.id.ivDesign);
            if (ivDesign == null) {
                break missingId;
            }

            missingId = "ivRecharge";
            ImageView ivRecharge = rootView.findViewById(R.id.ivRecharge);
            if (ivRecharge == null) {
                break missingId;
            }

            missingId = "ivSign";
            ImageView ivSign = rootView.findViewById(R.id.ivSign);
            if (ivSign == null) {
                break missingId;
            }

            missingId = "ivStart";
            ImageView ivStart = rootView.findViewById(R.id.ivStart);
            if (ivStart == null) {
                break missingId;
            }

            missingId = "ivTask";
            ImageView ivTask = rootView.findViewById(R.id.ivTask);
            if (ivTask == null) {
                break missingId;
            }

            missingId = "ivWorks";
            ImageView ivWorks = rootView.findViewById(R.id.ivWorks);
            if (ivWorks == null) {
                break missingId;
            }

            missingId = "line";
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                break missingId;
            }

            missingId = "tvData";
            TextClock tvData = rootView.findViewById(R.id.tvData);
            if (tvData == null) {
                break missingId;
            }

            missingId = "tvNickName";
            TextView tvNickName = rootView.findViewById(R.id.tvNickName);
            if (tvNickName == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextClock tvTime = rootView.findViewById(R.id.tvTime);
            if (tvTime == null) {
                break missingId;
            }

            missingId = "tvWeek";
            TextView tvWeek = rootView.findViewById(R.id.tvWeek);
            if (tvWeek == null) {
                break missingId;
            }

            // Throws ClassCastException when the supplied root is not a ScrollView, which happens
            // if bind is called on a tree inflated from some other layout.
            return new FragmentNewHomeBinding((ScrollView) rootView, clMainTop, icNote, ivAvatar, ivChallenge,
                    ivDecoratorMatch, ivDesign, ivRecharge, ivSign, ivStart, ivTask, ivWorks, line, tvData, tvNickName,
                    tvTime, tvWeek);
        }
        // missingId is definitely assigned here because the first statement in the block sets it
        // before any break can run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
