/*
 * Bottom-sheet dialog fragment that inflates a subclass's ViewBinding by reflection and configures
 * the sheet on its first visible start. The call order matters: onCreate applies the style,
 * onCreateView builds mBinding, onActivityCreated fills mActivity and mContext and calls init, and
 * the first onStart with a showing dialog runs setDefault, initView, initListener and bindData
 * once. show skips DialogFragment's own show bookkeeping and adds the fragment with a commit that
 * tolerates state loss. onDestroy calls onRelease before the superclass teardown.
 */
package com.cybetix.mvp.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseBottomDialog<VB extends ViewBinding> extends BottomSheetDialogFragment {
    protected Context mContext;
    protected Activity mActivity;
    protected Dialog mDialog;
    protected Window mWindow;
    /**
     * Guards the one-time setup in onStart, so a later start after returning from the background
     * does not apply it again.
     */
    private boolean mFirst = true;
    protected VB mBinding;
    /**
     * Default background dim. It is read only in setDefault, so setDimAmount must be called before
     * the first onStart to take effect.
     */
    private float mDimAmount = 0.3f;
    private DialogInterface.OnDismissListener mOnDismissListener;

    /**
     * 释放资源
     */
    protected void onRelease() {

    }

    public BaseBottomDialog() {

    }

    @Override
    public void onDestroy() {
        // Subclass cleanup runs while the fragment is still intact, before super.onDestroy.
        onRelease();
        super.onDestroy();
    }


    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // Can be set at any time, because the dismiss handler reads this field only when the
        // dialog actually closes.
        mOnDismissListener = onDismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createBinding(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        mContext = mActivity;
        init();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Resets DialogFragment's private mDismissed and mShownByMe flags so that an instance
            // dismissed earlier can be shown again. If the fields are not found, the error is
            // printed and showing continues.
            Class clazz = DialogFragment.class;
            Object o = this;
            Field field1 = clazz.getDeclaredField("mDismissed");
            field1.setAccessible(true);
            field1.set(o, false);
            Field field2 = clazz.getDeclaredField("mShownByMe");
            field2.setAccessible(true);
            field2.set(o, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Lets show run even after the host has saved its state; the cost is that this transaction
        // is not restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // 找到 Dialog
        mDialog = getDialog();
        if (mDialog == null) return;

        //找到 Window
        mWindow = mDialog.getWindow();
        if (mWindow == null) return;

        // 仅在第一次 onStart 且正在显示时初始化，未显示时关闭
        if (mFirst && mDialog.isShowing()) {
            setDefault();
            initView();
            initListener();
            bindData();
            mFirst = false;
        } else if (!mDialog.isShowing()) dismiss();
    }


    public void setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
    }


    private void setDefault() {
        // 设置 Dialog 的位置
        mWindow.setGravity(Gravity.BOTTOM);

        // 获取控制 Layout 的 View
        View bottomSheet = mDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        // The cast requires the sheet to sit inside a CoordinatorLayout, because that is where its
        // BottomSheetBehavior is attached.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
        if (behavior != null) {
            // 设置 Dialog 的 peek 高度
            behavior.setPeekHeight(UiUtils.dip2px(200));
            // 初始高度为展开状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Wrap-content height together with skipCollapsed makes the sheet open at its
            // content's height and close straight from expanded, without stopping at the 200dp
            // peek.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            behavior.setSkipCollapsed(true);
        }

        //除开 Dialog 部分的背景暗度
        mWindow.setDimAmount(mDimAmount);

        // Dialog 背景全透明
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The params were changed in place, and setting them back applies the new height.
        bottomSheet.setLayoutParams(params);
    }


    protected abstract int getLayoutId();

    protected abstract Class<VB> getBindingClass();

    // 通过反射调用 ViewBinding 的静态 inflate 方法
    private void createBinding(LayoutInflater inflater) {
        Class<VB> bindingClass = getBindingClass();
        try {
            // Looks up the generated binding's static inflate(LayoutInflater) and invokes it with
            // a null receiver. Any failure, such as a missing method, is rethrown as a
            // RuntimeException, so onCreateView never returns without a binding.
            Method method = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
            inflater.inflate(getLayoutId(), null, false);
            mBinding = (VB) method.invoke(null, inflater);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


    /**
     * Runs in onActivityCreated, after mBinding and mActivity exist but before the dialog window
     * is configured.
     */
    protected void init() {

    }

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化事件监听
     */
    protected void initListener() {
        // Replaces any dismiss listener already on the Dialog. On close it dismisses the fragment
        // as well, then forwards to the listener given through setOnDismissListener.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * 绑定数据
     */
    protected void bindData() {

    }

}
