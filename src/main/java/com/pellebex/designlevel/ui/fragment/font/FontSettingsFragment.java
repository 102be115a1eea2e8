/*
 * Shows a panel of text-style buttons, each of which posts one event with no data: shadow, bold,
 * left, centre or right alignment, and increase or reduce for line and word spacing. The fragment
 * keeps no state and applies nothing itself; whatever handles these events must decide, from its
 * own state, what each one changes.
 */
package com.pellebex.designlevel.ui.fragment.font;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cybetix.mvp.base.view.BaseFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentFontSettingsBinding;

public class FontSettingsFragment extends BaseFragment<FragmentFontSettingsBinding> {

    public static Fragment newInstance() {
        return new FontSettingsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_settings;
    }

    @Override
    protected Class<FragmentFontSettingsBinding> getBindingClass() {
        return FragmentFontSettingsBinding.class;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Shadow, bold and the three alignment buttons go through SingleListener.
        mBinding.tvFontShadow.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The event carries no data, so its receiver must know which item and what current
                // shadow state it applies to.
                EventManager.post(new Event("FONT_SHADOW"));
            }
        });
        mBinding.tvFontBold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("FONT_BOLD"));
            }
        });
        mBinding.tvFontAlignLeft.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("FONT_ALIGN_LEFT"));
            }
        });
        mBinding.tvFontAlignCenter.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("FONT_ALIGN_CENTER"));
            }
        });
        mBinding.tvFontAlignRight.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("FONT_ALIGN_RIGHT"));
            }
        });
        // The four spacing buttons use a plain View.OnClickListener, so each click posts its own
        // step event.
        mBinding.ivLineSpaceIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increase and reduce are separate events with no step size attached; the amount
                // is up to the receiver.
                EventManager.post(new Event("FONT_LINE_SPACE_INCREASE"));
            }
        });
        mBinding.ivLineSpaceReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.post(new Event("FONT_LINE_SPACE_REDUCE"));
            }
        });
        // Word spacing mirrors the line-spacing pair above, with its own increase and reduce keys.
        mBinding.ivWordSpaceIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.post(new Event("FONT_WORD_SPACE_INCREASE"));
            }
        });
        mBinding.ivWordSpaceReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.post(new Event("FONT_WORD_SPACE_REDUCE"));
            }
        });
    }
}
