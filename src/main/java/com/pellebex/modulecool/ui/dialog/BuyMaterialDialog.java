/*
 * A quantity picker dialog for one material: it shows the material's image and content text, lets
 * the user step or type a count, and reports the material and count to a listener on confirm. The
 * caller sets the material and the listener before the dialog builds its view. The count lives
 * both in mCount and in the etCount text field: every button writes mCount and then the field, and
 * the text watcher copies typed text back into mCount. Confirm reads the field itself, not mCount.
 */
package com.pellebex.modulecool.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.modulecool.R;
import com.pellebex.modulecool.databinding.DialogBuyMaterialBinding;
import com.pellebex.modulecool.model.dto.MaterialDto;

public class BuyMaterialDialog extends BaseDialog<DialogBuyMaterialBinding> {
    /**
     * Starts at 1, so the dialog opens with a quantity of one; initView writes this into etCount.
     */
    private int mCount = 1;

    private OnBuyMaterialListener mOnBuyMaterialListener;

    private MaterialDto mMaterial;

    /**
     * Only the max button reads this value; the add button and typed input are not checked against
     * it.
     */
    private static final int MAX_COUNT = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_material;
    }

    @Override
    protected Class<DialogBuyMaterialBinding> getBindingClass() {
        return DialogBuyMaterialBinding.class;
    }

    /**
     * Reads mMaterial here, so setMaterial must run before the view is built or the image and name
     * stay empty. The window is fixed at 343 by 326 dp, converted to pixels.
     */
    @Override
    protected void initView() {
        mWindow.setDimAmount(0.5f);
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
        mBinding.etCount.setText(String.valueOf(mCount));
        mWindow.setLayout(UiUtils.dip2px(343), UiUtils.dip2px(326));
        if (mMaterial != null) {
            ImageLoader.loadImage(mContext, mMaterial.getImgurl(), mBinding.ivAvatar);
            mBinding.tvName.setText(mMaterial.getContent());
        }
    }

    public void setMaterial(MaterialDto material) {
        this.mMaterial = material;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each tap adds one and rewrites the field, which in turn fires the text watcher with the
        // same value.
        mBinding.ivAdd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mCount ++;
                mBinding.etCount.setText(String.valueOf(mCount));
            }
        });
        mBinding.ivReduce.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The count never drops below 1 by this button: at 1 a tap leaves it at 1 and only
                // rewrites the field.
                if (mCount > 1) { mCount --; }
                mBinding.etCount.setText(String.valueOf(mCount));
            }
        });
        mBinding.tvMax.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mCount = MAX_COUNT;
                mBinding.etCount.setText(String.valueOf(mCount));
            }
        });
        mBinding.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps mCount in step with typed text, so the add and reduce buttons continue from
            // what the user typed; e.g. typing 7 then tapping add gives 8.
            @Override
            public void afterTextChanged(Editable s) {
                mCount = NumberUtils.toInt(s.toString());
            }
        });
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismisses before notifying, so the listener runs after the dialog is closed.
                dismiss();
                if (mOnBuyMaterialListener != null) {
                    // The count is parsed again from the field rather than taken from mCount.
                    mOnBuyMaterialListener.onBuy(mMaterial, NumberUtils.toInt(mBinding.etCount.getText().toString()));
                }
            }
        });
    }

    public void setOnBuyMaterialListener(OnBuyMaterialListener onBuyMaterialListener) {
        this.mOnBuyMaterialListener = onBuyMaterialListener;
    }

    public interface OnBuyMaterialListener {
        void onBuy(MaterialDto material, int count);
    }
}
