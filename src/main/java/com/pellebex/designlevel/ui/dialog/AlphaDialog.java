/*
 * Shows the layout_alpha layout in a plain dialog through the base class's binding hooks; initView
 * adds no setup, so the dialog only displays what that layout holds.
 */
package com.pellebex.designlevel.ui.dialog;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.LayoutAlphaBinding;

public class AlphaDialog extends BaseDialog<LayoutAlphaBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.layout_alpha;
    }

    @Override
    protected Class<LayoutAlphaBinding> getBindingClass() {
        return LayoutAlphaBinding.class;
    }

    @Override
    protected void initView() {

    }

}
