/*
 * Holds typed references to the views of the activity_fixed_design layout, so callers reach them
 * as fields instead of searching by id each time. Either inflate method builds the view tree and
 * hands its root to bind. bind looks up each of the 29 child views by id, checks that it is
 * present, and passes them all to the private constructor. A binding therefore exists only when
 * every listed view was found; otherwise bind throws and no object is made. The root must be a
 * ConstraintLayout, and getRoot returns that same instance.
 */
package com.pellebex.appqmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cybetix.drawerlib.DrawerView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.appqmworkshop.R;

public final class ActivityFixedDesignBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and handed out through getRoot; it is the same object
     * passed to bind, only cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set once in the constructor and never null afterward, because bind refuses to build the
     * binding if the lookup for this id returned nothing; the same holds for every public field
     * below.
     */
    @NonNull
    public final DrawerView Drawer;

    @NonNull
    public final SeekBar alphaSeekBar;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final FrameLayout flFontBottomContainer;

    @NonNull
    public final FrameLayout flFontTopContainer;

    @NonNull
    public final ImageView ivAlphaDown;

    @NonNull
    public final ImageView ivDown;

    @NonNull
    public final ImageView ivFontAlpha;

    @NonNull
    public final ImageView ivFontColor;

    @NonNull
    public final ImageView ivFontFamily;

    @NonNull
    public final ImageView ivFontInput;

    @NonNull
    public final ImageView ivFontSettings;

    @NonNull
    public final ImageView ivFontSizeIncrease;

    @NonNull
    public final ImageView ivFontSizeReduce;

    @NonNull
    public final ImageView ivGuide;

    /**
     * Typed TextView, so the view under R.id.ivVip must be a TextView or a subclass of it; an
     * ImageView there fails the cast inside bind, not later at use.
     */
    @NonNull
    public final TextView ivVip;

    @NonNull
    public final LinearLayout llAlpha;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llDesign;

    @NonNull
    public final LinearLayout llFont;

    @NonNull
    public final LinearLayout llLineSpace;

    /**
     * A Material Components view held only as a reference; nothing in this class connects it to
     * viewPager or gives it tabs.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvFontAlpha;

    @NonNull
    public final TextView tvFontReset;

    @NonNull
    public final TextView tvImages;

    @NonNull
    public final TextView tvRedo;

    @NonNull
    public final TextView tvUndo;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so an instance can only come from bind, which has already null-checked every
     * argument. The argument order must match the call in bind exactly: many parameters share a
     * type (eleven ImageViews, seven TextViews), and a swapped pair would still compile but bind
     * the wrong views.
     */
    private ActivityFixedDesignBinding(@NonNull ConstraintLayout rootView, @NonNull DrawerView Drawer,
            @NonNull SeekBar alphaSeekBar, @NonNull ConstraintLayout clHeader,
            @NonNull FrameLayout flFontBottomContainer, @NonNull FrameLayout flFontTopContainer,
            @NonNull ImageView ivAlphaDown, @NonNull ImageView ivDown, @NonNull ImageView ivFontAlpha,
            @NonNull ImageView ivFontColor, @NonNull ImageView ivFontFamily, @NonNull ImageView ivFontInput,
            @NonNull ImageView ivFontSettings, @NonNull ImageView ivFontSizeIncrease,
            @NonNull ImageView ivFontSizeReduce, @NonNull ImageView ivGuide, @NonNull TextView ivVip,
            @NonNull LinearLayout llAlpha, @NonNull LinearLayout llContent, @NonNull LinearLayout llDesign,
            @NonNull LinearLayout llFont, @NonNull LinearLayout llLineSpace, @NonNull TabLayout tabLayout,
            @NonNull TextView tvComplete, @NonNull TextView tvFontAlpha, @NonNull TextView tvFontReset,
            @NonNull TextView tvImages, @NonNull TextView tvRedo, @NonNull TextView tvUndo,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.Drawer = Drawer;
        this.alphaSeekBar = alphaSeekBar;
        this.clHeader = clHeader;
        this.flFontBottomContainer = flFontBottomContainer;
        this.flFontTopContainer = flFontTopContainer;
        this.ivAlphaDown = ivAlphaDown;
        this.ivDown = ivDown;
        this.ivFontAlpha = ivFontAlpha;
        this.ivFontColor = ivFontColor;
        this.ivFontFamily = ivFontFamily;
        this.ivFontInput = ivFontInput;
        this.ivFontSettings = ivFontSettings;
        this.ivFontSizeIncrease = ivFontSizeIncrease;
        this.ivFontSizeReduce = ivFontSizeReduce;
        this.ivGuide = ivGuide;
        this.ivVip = ivVip;
        this.llAlpha = llAlpha;
        this.llContent = llContent;
        this.llDesign = llDesign;
        this.llFont = llFont;
        this.llLineSpace = llLineSpace;
        this.tabLayout = tabLayout;
        this.tvComplete = tvComplete;
        this.tvFontAlpha = tvFontAlpha;
        this.tvFontReset = tvFontReset;
        this.tvImages = tvImages;
        this.tvRedo = tvRedo;
        this.tvUndo = tvUndo;
        this.viewPager = viewPager;
    }

    /**
     * Returns the stored root, not a fresh lookup, so repeated calls give the same
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the root gets no layout params from a parent
     * until it is added somewhere.
     */
    @NonNull
    public static ActivityFixedDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false keeps the three-argument form from calling addView on the null parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, the addView call throws a NullPointerException.
     */
    @NonNull
    public static ActivityFixedDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach: with attachToRoot true it would return parent
        // instead of the inflated view. Passing parent still lets it build layout params suited to
        // that parent's type.
        View root = inflater.inflate(R.layout.activity_fixed_design, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root pointing at the inflated layout, which is what bind
            // needs.
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing, the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as the given view is this layout's root. A
     * root of any class other than ConstraintLayout makes the final cast throw ClassCastException,
     * and that happens only after all lookups have succeeded.
     */
    @NonNull
    public static ActivityFixedDesignBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view looked up last; the block is left at the first missing one.
        String missingId;
        // Each lookup sets missingId first, then breaks out of the labeled block on null. A
        // successful run returns from inside the block, so the throw after it is reached only
        // through a break. Example: if ivVip is absent, the fifteen lookups before it succeed,
        // missingId is ivVip when the break happens, and the message reads Missing required view
        // with ID: ivVip.
        missingView: {
            missingId = "Drawer";
            // findViewById searches the root and its descendants. The generic result is cast to
            // DrawerView at this assignment, so a view of another class under this id throws
            // ClassCastException here rather than the missing-view error.
            DrawerView Drawer = rootView.findViewById(R.id.Drawer);
            if (Drawer == null) {
                break missingView;
            }

            missingId = "alphaSeekBar";
            SeekBar alphaSeekBar = rootView.findViewById(R.id.alphaSeekBar);
            if (alphaSeekBar == null) {
                break missingView;
            }

            missingId = "clHeader";
            ConstraintLayout clHeader = rootView.findViewById(R.id.clHeader);
            if (clHeader == null) {
                break missingView;
            }

            missingId = "flFontBottomContainer";
            FrameLayout flFontBottomContainer = rootView.findViewById(R.id.flFontBottomContainer);
            if (flFontBottomContainer == null) {
                break missingView;
            }

            missingId = "flFontTopContainer";
            FrameLayout flFontTopContainer = rootView.findViewById(R.id.flFontTopContainer);
            if (flFontTopContainer == null) {
                break missingView;
            }

            missingId = "ivAlphaDown";
            ImageView ivAlphaDown = rootView.findViewById(R.id.ivAlphaDown);
            if (ivAlphaDown == null) {
                break missingView;
            }

            missingId = "ivDown";
            ImageView ivDown = rootView.findViewById(R.id.ivDown);
            if (ivDown == null) {
                break missingView;
            }

            missingId = "ivFontAlpha";
            ImageView ivFontAlpha = rootView.findViewById(R.id.ivFontAlpha);
            if (ivFontAlpha == null) {
                break missingView;
            }

            missingId = "ivFontColor";
            ImageView ivFontColor = rootView.findViewById(R.id.ivFontColor);
            if (ivFontColor == null) {
                break missingView;
            }

            missingId = "ivFontFamily";
            ImageView ivFontFamily = rootView.findViewById(R.id.ivFontFamily);
            if (ivFontFamily == null) {
                break missingView;
            }

            missingId = "ivFontInput";
            ImageView ivFontInput = rootView.findViewById(R.id.ivFontInput);
            if (ivFontInput == null) {
                break missingView;
            }

            missingId = "ivFontSettings";
            ImageView ivFontSettings = rootView.findViewById(R.id.ivFontSettings);
            if (ivFontSettings == null) {
                break missingView;
            }

            missingId = "ivFontSizeIncrease";
            ImageView ivFontSizeIncrease = rootView.findViewById(R.id.ivFontSizeIncrease);
            if (ivFontSizeIncrease == null) {
                break missingView;
            }

            missingId = "ivFontSizeReduce";
            ImageView ivFontSizeReduce = rootView.findViewById(R.id.ivFontSizeReduce);
            if (ivFontSizeReduce == null) {
                break missingView;
            }

            missingId = "ivGuide";
            ImageView ivGuide = rootView.findViewById(R.id.ivGuide);
            if (ivGuide == null) {
                break missingView;
            }

            missingId = "ivVip";
            // The local's declared type decides the cast, so changing the field to ImageView means
            // changing this line, the field and the constructor parameter together.
            TextView ivVip = rootView.findViewById(R.id.ivVip);
            if (ivVip == null) {
                break missingView;
            }

            missingId = "llAlpha";
            LinearLayout llAlpha = rootView.findViewById(R.id.llAlpha);
            if (llAlpha == null) {
                break missingView;
            }

            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(R.id.llContent);
            if (llContent == null) {
                break missingView;
            }

            missingId = "llDesign";
            LinearLayout llDesign = rootView.findViewById(R.id.llDesign);
            if (llDesign == null) {
                break missingView;
            }

            missingId = "llFont";
            LinearLayout llFont = rootView.findViewById(R.id.llFont);
            if (llFont == null) {
                break missingView;
            }

            missingId = "llLineSpace";
            LinearLayout llLineSpace = rootView.findViewById(R.id.llLineSpace);
            if (llLineSpace == null) {
                break missingView;
            }

            missingId = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingView;
            }

            missingId = "tvComplete";
            TextView tvComplete = rootView.findViewById(R.id.tvComplete);
            if (tvComplete == null) {
                break missingView;
            }

            missingId = "tvFontAlpha";
            TextView tvFontAlpha = rootView.findViewById(R.id.tvFontAlpha);
            if (tvFontAlpha == null) {
                break missingView;
            }

            missingId = "tvFontReset";
            TextView tvFontReset = rootView.findViewById(R.id.tvFontReset);
            if (tvFontReset == null) {
                break missingView;
            }

            missingId = "tvImages";
            TextView tvImages = rootView.findViewById(R.id.tvImages);
            if (tvImages == null) {
                break missingView;
            }

            missingId = "tvRedo";
            TextView tvRedo = rootView.findViewById(R.id.tvRedo);
            if (tvRedo == null) {
                break missingView;
            }

            missingId = "tvUndo";
            TextView tvUndo = rootView.findViewById(R.id.tvUndo);
            if (tvUndo == null) {
                break missingView;
            }

            missingId = "viewPager";
            // Last lookup; only once it succeeds are all 29 locals known to be non-null.
            ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingView;
            }

            // The view passed in is stored as the root after the cast, so getRoot later returns
            // this exact instance rather than a copy.
            return new ActivityFixedDesignBinding((ConstraintLayout) rootView, Drawer, alphaSeekBar, clHeader,
                    flFontBottomContainer, flFontTopContainer, ivAlphaDown, ivDown, ivFontAlpha, ivFontColor,
                    ivFontFamily, ivFontInput, ivFontSettings, ivFontSizeIncrease, ivFontSizeReduce, ivGuide, ivVip,
                    llAlpha, llContent, llDesign, llFont, llLineSpace, tabLayout, tvComplete, tvFontAlpha, tvFontReset,
                    tvImages, tvRedo, tvUndo, viewPager);
        }
        // Only the first missing view in lookup order is reported; if several are absent, the
        // later ones are never checked. Callers that want to handle this failure must catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
