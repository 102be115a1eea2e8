/*
 * Looks up the views of the activity_setting layout once and keeps them as final, non-null fields,
 * so screen code can reach each row and control without its own findViewById calls. Both inflate
 * methods end in bind. bind searches the root for every required ID in a fixed order and wraps
 * each included row view in a SettingItemLayoutBinding. It then either builds the holder through
 * the private constructor or throws, naming the first view it could not find. The holder keeps no
 * other state; its fields are set once, in the constructor.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.moduleauth.R;

public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The layout's top view, also returned by getRoot; bind casts the root it is given to
     * FrameLayout, so the layout's root element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Row fields such as this one hold the binding of an included row, not the bare row view; the
     * row's own children are reached through that binding.
     */
    @NonNull
    public final SettingItemLayoutBinding aboutUsItem;

    @NonNull
    public final SettingItemLayoutBinding bindPhoneItem;

    @NonNull
    public final SettingItemLayoutBinding clearCacheItem;

    @NonNull
    public final ImageView face;

    @NonNull
    public final SettingItemLayoutBinding layoutUnregister;

    @NonNull
    public final Button logout;

    @NonNull
    public final SettingItemLayoutBinding newUserTeach;

    @NonNull
    public final SettingItemLayoutBinding updateCheckItem;

    @NonNull
    public final RelativeLayout userInfoLayout;

    @NonNull
    public final SettingItemLayoutBinding userProtocolItem;

    /**
     * Private, so an instance exists only after bind has found every required view non-null.
     */
    private ActivitySettingBinding(@NonNull FrameLayout rootView,
            @NonNull SettingItemLayoutBinding aboutUsItem,
            @NonNull SettingItemLayoutBinding bindPhoneItem,
            @NonNull SettingItemLayoutBinding clearCacheItem, @NonNull ImageView face,
            @NonNull SettingItemLayoutBinding layoutUnregister, @NonNull Button logout,
            @NonNull SettingItemLayoutBinding newUserTeach,
            @NonNull SettingItemLayoutBinding updateCheckItem,
            @NonNull RelativeLayout userInfoLayout,
            @NonNull SettingItemLayoutBinding userProtocolItem) {
        this.rootView = rootView;
        this.aboutUsItem = aboutUsItem;
        this.bindPhoneItem = bindPhoneItem;
        this.clearCacheItem = clearCacheItem;
        this.face = face;
        this.layoutUnregister = layoutUnregister;
        this.logout = logout;
        this.newUserTeach = newUserTeach;
        this.updateCheckItem = updateCheckItem;
        this.userInfoLayout = userInfoLayout;
        this.userProtocolItem = userProtocolItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so it can build layout parameters. Attaching is
     * done afterwards by addView, so the value returned is the layout's own root rather than the
     * parent. When attachToParent is true, parent must not be null or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // The labeled block lets any failed lookup jump straight to the throw below. id and
        // missingName are set before each lookup, so after a break they describe the view that was
        // just not found.
        missingId: {
            id = R.id.about_us_item;
            missingName = "aboutUsItem";
            View aboutUsItem = rootView.findViewById(id);
            if (aboutUsItem == null) {
                break missingId;
            }
            // Only the row's root view is checked here; anything inside the row is left to
            // SettingItemLayoutBinding.bind, which runs before the next lookup starts.
            SettingItemLayoutBinding binding_aboutUsItem = SettingItemLayoutBinding.bind(aboutUsItem);

            id = R.id.bind_phone_item;
            missingName = "bindPhoneItem";
            View bindPhoneItem = rootView.findViewById(id);
            if (bindPhoneItem == null) {
                break missingId;
            }
            SettingItemLayoutBinding binding_bindPhoneItem = SettingItemLayoutBinding.bind(bindPhoneItem);

            id = R.id.clear_cache_item;
            missingName = "clearCacheItem";
            View clearCacheItem = rootView.findViewById(id);
            if (clearCacheItem == null) {
                break missingId;
            }
            SettingItemLayoutBinding binding_clearCacheItem = SettingItemLayoutBinding.bind(clearCacheItem);

            id = R.id.face;
            missingName = "face";
            // The generic findViewById result is narrowed to ImageView on assignment, so a view of
            // another class under this ID throws ClassCastException here rather than reaching the
            // null check.
            ImageView face = rootView.findViewById(id);
            if (face == null) {
                break missingId;
            }

            id = R.id.layoutUnregister;
            missingName = "layoutUnregister";
            View layoutUnregister = rootView.findViewById(id);
            if (layoutUnregister == null) {
                break missingId;
            }
            SettingItemLayoutBinding binding_layoutUnregister = SettingItemLayoutBinding.bind(layoutUnregister);

            id = R.id.logout;
            missingName = "logout";
            Button logout = rootView.findViewById(id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.new_user_teach;
            missingName = "newUserTeach";
            View newUserTeach = rootView.findViewById(id);
            if (newUserTeach == null) {
                break missingId;
            }
            SettingItemLayoutBinding binding_newUserTeach = SettingItemLayoutBinding.bind(newUserTeach);

            id = R.id.update_check_item;
            missingName = "updateCheckItem";
            View updateCheckItem = rootView.findViewById(id);
            if (updateCheckItem == null) {
                break missingId;
            }
            SettingItemLayoutBinding binding_updateCheckItem = SettingItemLayoutBinding.bind(updateCheckItem);

            id = R.id.user_info_layout;
            missingName = "userInfoLayout";
            RelativeLayout userInfoLayout = rootView.findViewById(id);
            if (userInfoLayout == null) {
                break missingId;
            }

            id = R.id.user_protocol_item;
            missingName = "userProtocolItem";
            View userProtocolItem = rootView.findViewById(id);
            if (userProtocolItem == null) {
                break missingId;
            }
            SettingItemLayoutBinding binding_userProtocolItem = SettingItemLayoutBinding.bind(userProtocolItem);

            // Reached only when all ten lookups returned a view; if rootView is not a FrameLayout
            // the cast throws ClassCastException.
            return new ActivitySettingBinding((FrameLayout) rootView, binding_aboutUsItem,
                    binding_bindPhoneItem, binding_clearCacheItem, face, binding_layoutUnregister,
                    logout, binding_newUserTeach, binding_updateCheckItem, userInfoLayout,
                    binding_userProtocolItem);
        }
        // Lookups stop at the first gap, so only one name is reported. For example, if
        // about_us_item and bind_phone_item are found but clear_cache_item is not, the message
        // ends in clearCacheItem and face, logout and the later IDs are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
