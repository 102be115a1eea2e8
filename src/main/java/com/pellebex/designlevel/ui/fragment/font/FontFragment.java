/*
 * Hosts the text-editing panel: four child pages kept in mFontFragments at fixed indices, 0 for
 * input, 1 for font family, 2 for color and 3 for settings. The toolbar buttons switch between
 * them. The input page sits in the top container and the others in the bottom one, and showFont
 * toggles which container, the reset button and the collapse button are visible. Children are
 * restored from the saved state by class simple name, or created fresh, then attached in one
 * commitNow before initView selects index 0. The remaining buttons only post events such as
 * "FONT_REDUCE" or "HIDE_FONT", and an incoming "ADD_FONT_ITEM" event jumps to the font family
 * page.
 */
package com.pellebex.designlevel.ui.fragment.font;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.cybetix.moduleutils.utils.KeyboardSoftUtils;
import com.cybetix.mvp.base.view.BaseFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentFontBinding;

import java.util.ArrayList;
import java.util.List;

public class FontFragment extends BaseFragment<FragmentFontBinding> {
    /**
     * Index order matters: initFragment fills it in page order, and switchFragment and the toolbar
     * buttons address pages by that index.
     */
    private List<Fragment> mFontFragments = new ArrayList<>();

    public static FontFragment newInstance() {
        return new FontFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font;
    }

    @Override
    protected Class<FragmentFontBinding> getBindingClass() {
        return FragmentFontBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        // switchFragment(0) in initView indexes into mFontFragments and checks isAdded, so the
        // list must be filled and committed here first.
        initFragment(savedInstanceState);
        addFragment();
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        FragmentManager fragmentManager = getChildFragmentManager();
        for (Fragment fragment : mFontFragments) {
            if (fragment.isAdded()) {
                // Each attached child is saved under its class simple name, the same key
                // initFragment reads back. Two children of one class would therefore share a key.
                fragmentManager.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        super.initView();
        switchFragment(0);
    }

    @Override
    protected void onEventComing(Event event) {
        // An "ADD_FONT_ITEM" event jumps straight to the font family page; other keys are ignored
        // here.
        if ("ADD_FONT_ITEM".equals(event.getKey())) {
            switchFragment(1);
        }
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
                // Leaving the input page for another page first posts "TEXT_ITEM_DEFAULT_CONFIRM".
                // The input button doesn't post it.
                EventManager.post(new Event("TEXT_ITEM_DEFAULT_CONFIRM"));
                switchFragment(1);
            }
        });
        mBinding.ivFontColor.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("TEXT_ITEM_DEFAULT_CONFIRM"));
                switchFragment(2);
            }
        });
        mBinding.ivFontSettings.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("TEXT_ITEM_DEFAULT_CONFIRM"));
                switchFragment(3);
            }
        });
        mBinding.tvFontReset.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("FONT_CLEAR_CONTENT"));
            }
        });
        mBinding.ivFontSizeReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.post(new Event("FONT_REDUCE"));
            }
        });
        mBinding.ivFontSizeIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.post(new Event("FONT_INCREASE"));
            }
        });
        mBinding.ivFontDown.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("HIDE_FONT"));
            }
        });
    }

    private void initFragment(Bundle savedInstanceState) {
        mFontFragments.clear();
        FragmentManager fragmentManager = getChildFragmentManager();
        // A missing bundle is swapped for an empty one, so each getFragment lookup finds no key
        // and returns null, and a fresh instance is created.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        Fragment fontInputFragment = fragmentManager.getFragment(savedInstanceState, FontInputFragment.class.getSimpleName());
        mFontFragments.add(fontInputFragment == null ? FontInputFragment.newInstance() : fontInputFragment);
        Fragment fontFamilyFragment = fragmentManager.getFragment(savedInstanceState, FontFamilyFragment.class.getSimpleName());
        mFontFragments.add(fontFamilyFragment == null ? FontFamilyFragment.newInstance() : fontFamilyFragment);
        // The color page is a FontPageColorFragment created with FROM_FONT, so its choices post
        // the font color and alpha events.
        Fragment fontColorFragment = fragmentManager.getFragment(savedInstanceState, FontPageColorFragment.class.getSimpleName());
        mFontFragments.add(fontColorFragment == null ? FontPageColorFragment.newInstance(FontColorFragment.FROM_FONT) : fontColorFragment);
        Fragment fontSettingsFragment = fragmentManager.getFragment(savedInstanceState, FontSettingsFragment.class.getSimpleName());
        mFontFragments.add(fontSettingsFragment == null ? FontSettingsFragment.newInstance() : fontSettingsFragment);
    }

    private void addFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < mFontFragments.size(); i++) {
            Fragment fragment = mFontFragments.get(i);
            // The input page goes into the top container and every other page into the bottom one,
            // which showFont then toggles. Children that are already attached (after a restore)
            // are skipped.
            if (fragment instanceof FontInputFragment) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.flFontTopContainer, fragment);
                }
            } else {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.flFontBottomContainer, fragment);
                }
            }
        }
        // commitNow makes the children attached synchronously, so the isAdded checks in
        // switchFragment see them as added.
        transaction.commitNow();
    }

    public void switchFragment(int which) {
        showFont(which);
        // The soft keyboard is hidden for every page except input, with ivFontColor passed as the
        // view to hide it from.
        if (which != 0) {
            KeyboardSoftUtils.hideSoftInput(mBinding.ivFontColor);
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < mFontFragments.size(); i++) {
            if (i != which) {
                // Every page but the selected one is hidden. The selected page is shown and its
                // lifecycle is capped at RESUMED when already attached. Otherwise it is added to
                // flContainer with the cap at STARTED.
                transaction.hide(mFontFragments.get(i));
            } else {
                Fragment fragment = mFontFragments.get(which);
                if (mFontFragments.get(which).isAdded()) {
                    transaction.show(mFontFragments.get(which));
                    transaction.setMaxLifecycle(mFontFragments.get(which), Lifecycle.State.RESUMED);
                } else {
                    transaction.add(R.id.flContainer, mFontFragments.get(which));
                    transaction.setMaxLifecycle(mFontFragments.get(which), Lifecycle.State.STARTED);
                }
            }
        }
        // Allowing state loss lets a switch triggered by an event after the state was saved run
        // without throwing; that change may be lost when the state is restored.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Page 0 shows the top container and reset button and hides the bottom container and collapse
     * button; any other index does the reverse.
     */
    private void showFont(int which) {
        mBinding.flFontTopContainer.setVisibility(which == 0 ? View.VISIBLE : View.GONE);
        mBinding.tvFontReset.setVisibility(which == 0 ? View.VISIBLE : View.GONE);
        mBinding.flFontBottomContainer.setVisibility(which == 0 ? View.GONE : View.VISIBLE);
        mBinding.ivFontDown.setVisibility(which == 0 ? View.GONE : View.VISIBLE);
    }
}
