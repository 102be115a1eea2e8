/*
 * Shows a full-width guide overlay with an image and a hint text, placed according to where it was
 * opened from. Callers set a source constant with setFrom and the target's coordinates with setX
 * and setY before initView runs. initView then picks the window gravity, the margins, the image,
 * and whether the top or bottom description is visible. Tapping the image or either text dismisses
 * the overlay. An unknown source leaves everything but the window width at layout defaults.
 */
package com.pellebex.invitation.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.DialogMaskBinding;

public class MaskDialog extends BaseDialog<DialogMaskBinding> {
    /**
     * Coordinates of the element being pointed at; which of them is used, and how, depends on
     * mFrom.
     */
    private int mX;
    private int mY;
    public static final int FROM_AI_READ = 1;
    public static final int FROM_CHALLENGE = 2;
    public static final int FROM_BOOKCASE = 3;
    public static final int FROM_TUI_SHU = 4;
    public static final int FROM_BOOK_STACK = 5;
    /**
     * One of the FROM_ constants; any other value, including the default 0, reaches the default
     * branch.
     */
    private int mFrom;

    public void setX(int x) {
        mX = x;
    }

    public void setY(int y) {
        mY = y;
    }


    public void setFrom(int from) {
        mFrom = from;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mask;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected Class<DialogMaskBinding> getBindingClass() {
        return DialogMaskBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        // The cast requires ivImage to sit in a LinearLayout; each branch changes this same params
        // object and reapplies it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.ivImage.getLayoutParams();
        switch (mFrom) {
            // The image is placed at mX, and at mY less the status bar height. Example: a target
            // at y=300 with a 60 px status bar puts the image's top margin at 240 px.
            case FROM_AI_READ:
                mWindow.setGravity(Gravity.START | Gravity.TOP);
                layoutParams.leftMargin = mX;
                layoutParams.topMargin = mY - UiUtils.getStatusBarHeight();
                layoutParams.gravity = Gravity.START | Gravity.TOP;
                mBinding.ivImage.setLayoutParams(layoutParams);
                mBinding.ivImage.setImageResource(R.drawable.pop_img_aits);
                mBinding.tvDescBottom.setText("帮你找本书相关的书籍哦~");
                mBinding.tvDescTop.setText("帮你找本书相关的书籍哦~");
                mBinding.tvDescTop.setVisibility(View.GONE);
                mBinding.tvDescBottom.setVisibility(View.VISIBLE);
                break;
            // The image is shifted 27 dp left of mX. The vertical offset goes on the top
            // description as mY minus 369 dp, which turns negative when mY is smaller than 369 dp.
            // The bottom text is hidden, and the top text keeps its layout visibility.
            case FROM_CHALLENGE:
                mWindow.setGravity(Gravity.START | Gravity.TOP);
                layoutParams.leftMargin = mX - UiUtils.dip2px(27);
                layoutParams.gravity = Gravity.START | Gravity.TOP;
                mBinding.ivImage.setLayoutParams(layoutParams);
                mBinding.ivImage.setImageResource(R.drawable.pop_img_kstz);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mBinding.tvDescTop.getLayoutParams();
                layoutParams1.topMargin = mY - UiUtils.dip2px(369);
                mBinding.tvDescTop.setLayoutParams(layoutParams1);
                mBinding.tvDescTop.setText("参加挑战答题可以获取积分和书籍哦~");
                mBinding.tvDescBottom.setText("参加挑战答题可以获取积分和书籍哦~");
                mBinding.tvDescBottom.setVisibility(View.GONE);
                break;
            // Anchored to the top-right with a fixed 35 dp right margin, so only mY is used and mX
            // is ignored.
            case FROM_BOOKCASE:
                mWindow.setGravity(Gravity.END | Gravity.TOP);
                layoutParams.rightMargin = UiUtils.dip2px(35F);
                layoutParams.topMargin = mY - UiUtils.getStatusBarHeight();
                layoutParams.gravity = Gravity.END | Gravity.TOP;
                mBinding.ivImage.setLayoutParams(layoutParams);
                mBinding.ivImage.setImageResource(R.drawable.pop_img_sj);
                mBinding.tvDescBottom.setText("下载的书籍和收藏的网址为您加入书架了哦~~");
                mBinding.tvDescTop.setText("下载的书籍和收藏的网址为您加入书架了哦~~");
                mBinding.tvDescTop.setVisibility(View.GONE);
                mBinding.tvDescBottom.setVisibility(View.VISIBLE);
                break;
            // Same as FROM_AI_READ, except a fixed 35 dp left margin replaces mX.
            case FROM_TUI_SHU:
                mWindow.setGravity(Gravity.START | Gravity.TOP);
                layoutParams.leftMargin = UiUtils.dip2px(35F);
                layoutParams.topMargin = mY - UiUtils.getStatusBarHeight();
                layoutParams.gravity = Gravity.START | Gravity.TOP;
                mBinding.ivImage.setLayoutParams(layoutParams);
                mBinding.ivImage.setImageResource(R.drawable.pop_img_ts);
                mBinding.tvDescBottom.setText("推荐喜欢的书籍并附加书评可以获取积分哦~~\n积分可以换购实体礼品");
                mBinding.tvDescTop.setText("推荐喜欢的书籍并附加书评可以获取积分哦~~\n积分可以换购实体礼品");
                mBinding.tvDescTop.setVisibility(View.GONE);
                mBinding.tvDescBottom.setVisibility(View.VISIBLE);
                break;
            // Like FROM_CHALLENGE, the vertical offset goes on the top text, here mY minus 350 dp,
            // and mX is unused because the image has a fixed 5 dp left margin. Unlike
            // FROM_CHALLENGE, this branch makes the top text visible explicitly.
            case FROM_BOOK_STACK:
                mWindow.setGravity(Gravity.START | Gravity.TOP);
                layoutParams.leftMargin = UiUtils.dip2px(5F);
                layoutParams.gravity = Gravity.START | Gravity.TOP;
                mBinding.ivImage.setLayoutParams(layoutParams);
                mBinding.ivImage.setImageResource(R.drawable.pop_img_skts);
                LinearLayout.LayoutParams layoutParamsDesc = (LinearLayout.LayoutParams) mBinding.tvDescTop.getLayoutParams();
                layoutParamsDesc.topMargin = mY - UiUtils.dip2px(350);
                mBinding.tvDescTop.setLayoutParams(layoutParamsDesc);
                mBinding.tvDescTop.setText("为您精选好书，精品好书都在这，\n只为亲推荐精品~");
                mBinding.tvDescBottom.setText("为您精选好书，精品好书都在这，\n只为亲推荐精品~");
                mBinding.tvDescBottom.setVisibility(View.GONE);
                mBinding.tvDescTop.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * All three visible parts of the overlay close it on a tap; setCancelable(true) in initView
     * also lets the dialog be cancelled.
     */
    @Override
    protected void initListener() {
        mBinding.ivImage.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        mBinding.tvDescTop.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        mBinding.tvDescBottom.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }
}
