/*
 * Bottom-anchored, undimmed font panel as wide as the screen, with a height given through
 * setHeight. It owns four child fragments in a fixed order, and the tab buttons switch between
 * them by index. Index 0 shows the top container and reset button; any other index shows the
 * bottom container and close arrow. The reset and size buttons only post named events through
 * EventManager for other code to handle. Added fragments are saved under their simple class names
 * and reused from saved state when the dialog is rebuilt.
 */
package com.pellebex.qmworkshop.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.DialogFontBinding;
import com.pellebex.qmworkshop.ui.fragment.font.FontFamilyFragment;
import com.pellebex.qmworkshop.ui.fragment.font.FontInputFragment;
import com.pellebex.qmworkshop.ui.fragment.font.FontPageColorFragment;
import com.pellebex.designlevel.ui.fragment.font.FontSettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class FontDialog extends BaseDialog<DialogFontBinding> {

    /**
     * initView passes this to the window as its height, so setHeight must be called before then;
     * otherwise the height given is 0.
     */
    private int mHeight;

    /**
     * A fragment's position in this list is the tab index switchFragment uses: 0 input, 1 family,
     * 2 color, 3 settings.
     */
    private List<Fragment> mFontFragments = new ArrayList<>();

    public void setHeight(int height) {
        mHeight = height;
    }

    @Override
    protected Class<DialogFontBinding> getBindingClass() {
        return DialogFontBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The order matters: fill the list, attach the unadded fragments, then show tab 0. By the
        // time switchFragment runs, every fragment is added, so it only hides and shows.
        initFragment(savedInstanceState);
        addFragment();
        switchFragment(0);
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.BOTTOM);
        // A dim amount of 0 keeps the content behind the panel at full brightness.
        mWindow.setDimAmount(0f);
        // Width comes from UiUtils.getScreenWidth and height from mHeight.
        mWindow.setLayout(UiUtils.getScreenWidth(), mHeight);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivFontInput.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                switchFragment(0);
            }
        });

        mBinding.ivFontFamily.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                switchFragment(1);
            }
        });

        mBinding.ivFontColor.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                switchFragment(2);
            }
        });

        mBinding.ivFontSettings.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                switchFragment(3);
            }
        });

        mBinding.ivDown.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Besides dismissing, closing calls the dismiss listener directly with a null
                // dialog, so that listener has to accept null.
                dismiss();
                if (getOnDismissListener() != null) {
                    getOnDismissListener().onDismiss(null);
                }
            }
        });

        mBinding.tvFontReset.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The dialog does not act on reset or size changes itself; it posts named events,
                // and whoever listens for those names does the work.
                EventManager.post(new Event("FONT_CLEAR_CONTENT"));
            }
        });

        mBinding.ivFontSizeReduce.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                EventManager.post(new Event("FONT_REDUCE"));
            }
        });

        mBinding.ivFontSizeIncrease.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                EventManager.post(new Event("FONT_INCREASE"));
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fragmentManager = getChildFragmentManager();
        // Only fragments already added are saved, each keyed by its simple class name, which is
        // the key initFragment looks up on restore.
        for (Fragment fragment : mFontFragments) {
            if (fragment.isAdded()) {
                fragmentManager.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
            }
        }
        super.onSaveInstanceState(outState);
    }

    private void initFragment(Bundle bundle) {
        // Cleared first, so running init again does not append a second set of four fragments.
        mFontFragments.clear();

        FragmentManager fragmentManager = getChildFragmentManager();
        // An empty bundle makes every lookup below miss, so a first launch creates fresh
        // instances.
        if (bundle == null) {
            bundle = new Bundle();
        }

        // Each slot takes the restored fragment when the saved state holds one and a new instance
        // otherwise, keeping the input, family, color, settings order.
        Fragment fontInputFragment = fragmentManager.getFragment(bundle, FontInputFragment.class.getSimpleName());
        mFontFragments.add(fontInputFragment == null ? FontInputFragment.newInstance() : fontInputFragment);

        Fragment fontFamilyFragment = fragmentManager.getFragment(bundle, FontFamilyFragment.class.getSimpleName());
        mFontFragments.add(fontFamilyFragment == null ? FontFamilyFragment.newInstance() : fontFamilyFragment);

        Fragment fontPageColorFragment = fragmentManager.getFragment(bundle, FontPageColorFragment.class.getSimpleName());
        mFontFragments.add(fontPageColorFragment == null ? FontPageColorFragment.newInstance() : fontPageColorFragment);

        Fragment fontSettingsFragment = fragmentManager.getFragment(bundle, FontSettingsFragment.class.getSimpleName());
        mFontFragments.add(fontSettingsFragment == null ? FontSettingsFragment.newInstance() : fontSettingsFragment);
    }

    private void showFont(int position) {
        // Tab 0 uses the top container and the reset button. Every other tab uses the bottom
        // container and the close arrow.
        mBinding.flFontTopContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mBinding.tvFontReset.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mBinding.flFontBottomContainer.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mBinding.ivDown.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The input tab goes into the top container and the other tabs into the bottom one; tabs that
     * are already added are skipped.
     */
    private void addFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : mFontFragments) {
            if (fragment instanceof FontInputFragment && !fragment.isAdded()) {
                transaction.add(R.id.flFontTopContainer, fragment);
            } else if (!fragment.isAdded()){
                transaction.add(R.id.flFontBottomContainer, fragment);
            }
        }
        // commitNow applies the adds before init goes on to switchFragment(0), so isAdded is
        // already true there.
        transaction.commitNow();
    }

    /**
     * Shows the tab at position and hides all others in one transaction. For example, position 2
     * hides 0, 1 and 3, shows the color fragment, and lets it reach RESUMED. A position outside 0
     * to 3 matches no index, so every fragment is hidden and none is shown.
     */
    public void switchFragment(int position) {
        showFont(position);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFontFragments.size(); i++) {
            if (i != position) {
                transaction.hide(mFontFragments.get(i));
            } else {
                if (mFontFragments.get(position).isAdded()) {
                    transaction.show(mFontFragments.get(position));
                    transaction.setMaxLifecycle(mFontFragments.get(position), Lifecycle.State.RESUMED);
                } else {
                    // A fragment not yet added is added here instead and capped at STARTED, not
                    // RESUMED.
                    transaction.add(R.id.flContainer, mFontFragments.get(position));
                    transaction.setMaxLifecycle(mFontFragments.get(position), Lifecycle.State.STARTED);
                }
            }

        }

        // Allowing state loss lets a switch complete even after state has been saved, though that
        // change is then not part of the saved state.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_font;
    }
}
