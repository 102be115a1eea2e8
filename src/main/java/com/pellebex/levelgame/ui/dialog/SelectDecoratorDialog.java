/*
 * Shows up to three level images side by side and lets the user pick one, marking the chosen slot
 * with its overlay view. Picking a slot fires onSelect at once; the confirm button dismisses and
 * fires onConfirm for an edited level or onSelect for an unedited one, and any dismissal also
 * fires onConfirm when the chosen level is edited. The list and listener must be set before
 * bindData runs, since showImage reads the list only there. mPosition is shared by the click
 * handlers, select and the dismiss logic as the index into mLevelInfo.
 */
package com.pellebex.levelgame.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.levelgame.R;
import com.pellebex.levelgame.databinding.DialogSelectDecoratorBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectDecoratorDialog extends BaseDialog<DialogSelectDecoratorBinding> {

    /**
     * setLevelInfo replaces this list rather than copying it; a null list makes showImage return
     * early, leaving the slots as the layout declares them.
     */
    private List<LevelInfoDto> mLevelInfo = new ArrayList<>();

    /**
     * Index of the chosen slot, 0 to 2, starting at the first slot; it is not checked against the
     * list size when a slot is tapped.
     */
    private int mPosition = 0;

    private int orientation;

    private int x;

    private int y;

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public SelectDecoratorDialog setX(int x) {
        this.x = x;
        return this;
    }

    public SelectDecoratorDialog setY(int y) {
        this.y = y;
        return this;
    }

    public void setLevelInfo(List<LevelInfoDto> levelInfo) {
        mLevelInfo = levelInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_decorator;
    }

    @Override
    protected Class<DialogSelectDecoratorBinding> getBindingClass() {
        return DialogSelectDecoratorBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setLayout((int) (Math.min(1080, UiUtils.getScreenWidth()) * 0.9f), WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setDimAmount(0);
        // Both the wrapper and the underlying Dialog are made non-cancelable, so back presses and
        // outside taps do not close it and it closes only through dismiss.
        setCancelable(false);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // A transparent window background plus zero dim leaves only the layout's own drawing
        // visible, with no shade over the screen behind.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Three image slots share the dialog width, minus spacing
        int width = (int) ((int) (Math.min(1080, UiUtils.getScreenWidth()) * 0.9f) / 3f - UiUtils.dip2px(10) * 3);

        ViewGroup.LayoutParams layoutParams = mBinding.flImage1.getLayoutParams();
        layoutParams.width = width;
        mBinding.flImage1.setLayoutParams(layoutParams);
        layoutParams = mBinding.flImage2.getLayoutParams();
        layoutParams.width = width;
        mBinding.flImage2.setLayoutParams(layoutParams);
        layoutParams = mBinding.flImage3.getLayoutParams();
        layoutParams.width = width;
        mBinding.flImage3.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData() {
        super.bindData();
        showImage();

        // The init flag marks the default slot without calling onSelect, so opening the dialog
        // does not report a choice.
        select(mPosition, true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.flImage1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mPosition = 0;
                select(mPosition, false);
            }
        });

        mBinding.flImage2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mPosition = 1;
                select(mPosition, false);

            }
        });

        mBinding.flImage3.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mPosition = 2;
                select(mPosition, false);
            }
        });

        // Runs on any dismissal, including the one the confirm button triggers, and reports
        // onConfirm only when the index is in range and that level is edited.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPosition < mLevelInfo.size() && mLevelInfo.get(mPosition).isEdited() && mOnSelectDecoratorListener != null){
                    mOnSelectDecoratorListener.onConfirm(mLevelInfo.get(mPosition));
                }
            }
        });
        mBinding.ivConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                // Guards against a list shorter than the chosen index, such as an empty list with
                // the default index 0.
                if (mPosition >= mLevelInfo.size()) {
                    return;
                }
                // Edited levels are confirmed, while unedited ones are reported as a selection.
                if (mLevelInfo.get(mPosition).isEdited()) {
                    if (mOnSelectDecoratorListener != null) {
                        mOnSelectDecoratorListener.onConfirm(mLevelInfo.get(mPosition));
                    }
                } else {
                    if (mOnSelectDecoratorListener != null) {
                        mOnSelectDecoratorListener.onSelect(mLevelInfo.get(mPosition));
                    }
                }
            }
        });
    }

    /**
     * Shows exactly one of the three overlay views, matching position; any position outside 0 to 2
     * hides all three.
     */
    private void select(int position, boolean init) {
        mBinding.view1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mBinding.view2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        mBinding.view3.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        if (!init) {
            if (mOnSelectDecoratorListener != null) {
                mOnSelectDecoratorListener.onSelect(mLevelInfo.get(mPosition));
            }
        }

    }

    /**
     * Loads each present level's image into its slot with rounded corners and center-crop scaling;
     * a list of two shows slots one and two and keeps slot three hidden.
     */
    private void showImage() {
        if (mLevelInfo == null) {
            return;
        }

        // All slots are hidden first so that a shorter list does not leave extra slots visible
        // from the layout.
        mBinding.flImage1.setVisibility(View.GONE);
        mBinding.flImage2.setVisibility(View.GONE);
        mBinding.flImage3.setVisibility(View.GONE);

        if (mLevelInfo.size() >= 1) {
            mBinding.flImage1.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundImage(mContext, mLevelInfo.get(0).getImage(), mBinding.ivImage1, UiUtils.dip2px(10), new CenterCrop());
        }

        if (mLevelInfo.size() >= 2) {
            mBinding.flImage2.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundImage(mContext, mLevelInfo.get(1).getImage(), mBinding.ivImage2, UiUtils.dip2px(10), new CenterCrop());
        }

        if (mLevelInfo.size() >= 3) {
            mBinding.flImage3.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundImage(mContext, mLevelInfo.get(2).getImage(), mBinding.ivImage3, UiUtils.dip2px(10), new CenterCrop());
        }
    }

    private OnSelectDecoratorListener mOnSelectDecoratorListener;

    public void setOnSelectDecoratorListener(OnSelectDecoratorListener onSelectDecoratorListener) {
        mOnSelectDecoratorListener = onSelectDecoratorListener;
    }

    /**
     * onSelect reports a tapped slot or a confirmed unedited level; onConfirm reports a level that
     * is already edited.
     */
    public interface OnSelectDecoratorListener {
        void onConfirm(LevelInfoDto data);

        void onSelect(LevelInfoDto data);
    }


}
