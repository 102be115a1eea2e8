/*
 * Presents a color picker that starts at red and offers brightness and alpha controls, with a
 * swatch and hex label that mirror the current color. The caller's observer, set through
 * setObserver before initView runs, is subscribed to the picker. It is also called with the final
 * color when OK is pressed, while Cancel only dismisses. A second observer keeps the swatch and
 * hex text in step as the picker reports colors.
 */
package com.pellebex.designlevel.ui.dialog;

import android.graphics.Color;
import android.view.View;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogColorBinding;

import java.util.Locale;

import top.defaults.colorpicker.ColorObserver;
import top.defaults.colorpicker.ColorPickerPopup;

public class ColorDialog extends BaseDialog<DialogColorBinding> {


    private ColorPickerPopup.ColorPickerObserver mObserver;

    public void setObserver(ColorPickerPopup.ColorPickerObserver observer) {
        mObserver = observer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_color;
    }

    @Override
    protected Class<DialogColorBinding> getBindingClass() {
        return DialogColorBinding.class;
    }

    @Override
    protected void initView() {

        mBinding.colorPickerView.setInitialColor(Color.RED);
        mBinding.colorPickerView.setEnabledBrightness(true);
        mBinding.colorPickerView.setEnabledAlpha(true);
        // Picker observers are updated only when a touch ends, not during the drag.
        mBinding.colorPickerView.setOnlyUpdateOnTouchEventUp(true);
        mBinding.colorPickerView.subscribe(mObserver);

        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, and with no observer set OK behaves like
                // Cancel.
                dismiss();
                if (mObserver != null) {
                    mObserver.onColorPicked(mBinding.colorPickerView.getColor());
                }
            }
        });

        // This must match the picker's initial color so the swatch and label are correct before
        // the first observer update.
        int defaultColor = Color.RED;

        mBinding.colorIndicator.setVisibility(View.VISIBLE);
        mBinding.colorHex.setVisibility(View.VISIBLE);
        mBinding.colorIndicator.setBackgroundColor(defaultColor);
        mBinding.colorHex.setText(colorHex(defaultColor));
        mBinding.colorPickerView.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                mBinding.colorIndicator.setBackgroundColor(color);
                mBinding.colorHex.setText(colorHex(color));
            }
        });
    }

    /**
     * Formats the color as 0x followed by alpha, red, green and blue, each as two uppercase hex
     * digits. Color.RED gives a=255, r=255, g=0 and b=0, so the result is 0xFFFF0000.
     */
    private String colorHex(int color) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return String.format(
                Locale.getDefault(),
                "0x%02X%02X%02X%02X",
                a,
                r,
                g,
                b);

    }


}
