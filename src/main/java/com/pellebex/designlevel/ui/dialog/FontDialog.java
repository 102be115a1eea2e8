/*
 * A bottom text-formatting panel that hosts four child fragments and switches between them with
 * its toolbar buttons. init builds the fragment list, reusing fragments restored from saved state,
 * then attaches them and shows index 0. initFragment, onSaveInstanceState and the button indexes
 * all depend on the fixed order: input, family, page colour, settings. The input fragment sits in
 * the top container and the others in the bottom one, and showFont swaps which container is
 * visible. The reset and size buttons post events, while an incoming ADD_FONT_ITEM event jumps to
 * the font family fragment.
 */
package com.pellebex.designlevel.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogFontBinding;
import com.pellebex.designlevel.ui.fragment.font.FontColorFragment;
import com.pellebex.designlevel.ui.fragment.font.FontFamilyFragment;
import com.pellebex.designlevel.ui.fragment.font.FontInputFragment;
import com.pellebex.designlevel.ui.fragment.font.FontPageColorFragment;
import com.pellebex.designlevel.ui.fragment.font.FontSettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class FontDialog extends BaseDialog<DialogFontBinding> {

    private int mHeight;
    private int mOffsetY;
    private List<Fragment> mFontFragments = new ArrayList<>();

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_font;
    }

    @Override
    protected Class<DialogFontBinding> getBindingClass() {
        return DialogFontBinding.class;
    }

    /**
     * The order matters: switchFragment needs the list filled and its fragments attached.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initFragment(savedInstanceState);
        addFragment();
        switchFragment(0);
    }

    @Override
    protected void initView() {
        // Docks the window at the bottom with no dimming, so the content behind stays fully
        // visible. With bottom gravity, y lifts the window 60dp above the screen's bottom edge.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setDimAmount(0);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.y = UiUtils.dip2px(60);
        mWindow.setAttributes(layoutParams);
        mWindow.setLayout(UiUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onEventComing(Event event) {
        // Index 1 is FontFamilyFragment, per the list order set in initFragment.
        if ("ADD_FONT_ITEM".equals(event.getKey())) {
            switchFragment(1);
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivFontInput.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(0);
            }
        });
        mBinding.ivFontFamily.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(1);
            }
        });
        mBinding.ivFontColor.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(2);
            }
        });
        mBinding.ivFontSettings.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(3);
            }
        });
        mBinding.ivDown.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Besides dismissing, this calls the dismiss listener directly, passing null as
                // the dialog interface.
                dismiss();
                if (getOnDismissListener() != null) {
                    getOnDismissListener().onDismiss(null);
                }
            }
        });
        mBinding.tvFontReset.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // These three buttons only post events; the dialog keeps no font state of its own.
                EventManager.post(new Event("FONT_CLEAR_CONTENT"));
            }
        });
        mBinding.ivFontSizeReduce.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("FONT_REDUCE"));
            }
        });
        mBinding.ivFontSizeIncrease.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("FONT_INCREASE"));
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each attached fragment is stored under its simple class name, the same key initFragment
        // reads. After recreation the existing instances are reused instead of duplicated.
        FragmentManager childFragmentManager = getChildFragmentManager();
        for (Fragment fragment : mFontFragments) {
            if (fragment.isAdded()) {
                childFragmentManager.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
            }
        }
        super.onSaveInstanceState(outState);
    }

    private void initFragment(Bundle bundle) {
        mFontFragments.clear();
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment f0 = null;
        Fragment f1 = null;
        Fragment f2 = null;
        Fragment f3 = null;
        // A missing bundle is replaced by an empty one, where every lookup finds nothing, so fresh
        // fragments are created.
        if (bundle == null) {
            bundle = new Bundle();
        }
        f0 = fragmentManager.getFragment(bundle, FontInputFragment.class.getSimpleName());
        // The index order 0 input, 1 family, 2 page colour, 3 settings is what the toolbar
        // buttons, the event handler and showFont rely on.
        mFontFragments.add(f0 == null ? FontInputFragment.newInstance() : f0);
        f1 = fragmentManager.getFragment(bundle, FontFamilyFragment.class.getSimpleName());
        mFontFragments.add(f1 == null ? FontFamilyFragment.newInstance() : f1);
        f2 = fragmentManager.getFragment(bundle, FontPageColorFragment.class.getSimpleName());
        mFontFragments.add(f2 == null ? FontPageColorFragment.newInstance(FontColorFragment.FROM_FONT) : f2);
        f3 = fragmentManager.getFragment(bundle, FontSettingsFragment.class.getSimpleName());
        mFontFragments.add(f3 == null ? FontSettingsFragment.newInstance() : f3);
    }

    /**
     * Index 0 shows the top container and reset button and hides the bottom container and down
     * arrow. Every other index does the opposite, so switchFragment(2) reveals the bottom
     * container.
     */
    private void showFont(int position) {
        mBinding.flFontTopContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mBinding.tvFontReset.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mBinding.flFontBottomContainer.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mBinding.ivDown.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    private void addFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : mFontFragments) {
            // The input fragment goes to the top container, the others to the bottom one. Each is
            // added only if not already attached, which is the case for restored ones.
            if (fragment instanceof FontInputFragment && !fragment.isAdded()) {
                fragmentTransaction.add(R.id.flFontTopContainer, fragment);
            } else {
                if (!fragment.isAdded()) {
                    fragmentTransaction.add(R.id.flFontBottomContainer, fragment);
                }
            }
        }
        // commitNow attaches the fragments synchronously, so the switchFragment call that follows
        // in init sees them as added.
        fragmentTransaction.commitNow();
    }

    /**
     * Hides every fragment except the chosen one, then shows it and caps its lifecycle at RESUMED.
     * A fragment not yet attached is added to flContainer and capped at STARTED. An out-of-range
     * position matches no index, so all four fragments are hidden.
     */
    public void switchFragment(int position) {
        showFont(position);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFontFragments.size(); i++) {
            if (i != position) {
                fragmentTransaction.hide(mFontFragments.get(i));
            } else if (mFontFragments.get(position).isAdded())
            {
                fragmentTransaction.show(mFontFragments.get(position));
                fragmentTransaction.setMaxLifecycle(mFontFragments.get(position), Lifecycle.State.RESUMED);
            }
            else
            {
                fragmentTransaction.add(R.id.flContainer, mFontFragments.get(position));
                fragmentTransaction.setMaxLifecycle(mFontFragments.get(position), Lifecycle.State.STARTED);
            }
        }
        // Applies the transaction at once and does not throw if the dialog's state was already
        // saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }
}
