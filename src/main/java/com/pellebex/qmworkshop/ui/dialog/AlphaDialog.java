/*
 * Dialog that only inflates the alpha layout through its binding class and adds no view setup or
 * listeners of its own.
 */
package com.pellebex.qmworkshop.ui.dialog;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.LayoutAlphaBinding;

public class AlphaDialog extends BaseDialog<LayoutAlphaBinding> {

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_alpha;
    }

    @Override
    protected Class<LayoutAlphaBinding> getBindingClass() {
        return LayoutAlphaBinding.class;
    }
}
