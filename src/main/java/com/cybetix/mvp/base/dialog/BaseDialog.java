/*
 * Centered dialog fragment base that adds RxLifecycle, immersion-bar forwarding and optional
 * event-bus subscription on top of ViewBinding inflation by reflection. Window layout comes either
 * from a Builder, whose abstract build creates the concrete dialog, or from setDefault when no
 * builder is set. The call order is: onCreate sets the style, onCreateView builds mBinding,
 * onActivityCreated sets mActivity and mContext, runs init to store the Dialog and registers for
 * events when bindEvent is true, and every onStart then sizes the window and runs initView,
 * initListener and bindData. onDestroy calls onRelease, tears down the immersion proxy,
 * unregisters events and clears handler callbacks.
 */
package com.cybetix.mvp.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.cybetix.moduleutils.utils.ToastFactory;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.R;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.trello.rxlifecycle3.components.support.RxAppCompatDialogFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对话框的基类，集成沉浸式状态栏与事件订阅
 *
 */
public abstract  class BaseDialog<VB extends ViewBinding> extends RxAppCompatDialogFragment implements ImmersionOwner{
    protected Activity mActivity;
    protected Context mContext;
    protected Dialog mDialog;
    protected Window mWindow;
    private boolean mFirst=true;
    protected VB mBinding;
    /**
     * Receives each lifecycle callback below so the immersion-bar library can follow this
     * fragment's visibility.
     */
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);
    public Builder mBuilder;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private DialogInterface.OnShowListener mOnShowListener;

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    /***
     * dialog 的建造者方法 集中式配置管理 类似于 AlertDialog
     */
    public static abstract class Builder<B extends Builder>{
        protected boolean mCancelEnable = true;
        /**
         * Defaults to 80% of the screen width, computed when the builder is created: a width of
         * 1080px gives 864px.
         */
        protected int mWidth = (int) (UiUtils.getScreenWidth()*0.8f);
        protected int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected int mGravity = Gravity.CENTER;
        /**
         * Used as the fragment tag by show(FragmentManager).
         */
        public String mTag="dialog";
        protected DialogInterface.OnDismissListener mOnDismissListener;
        /**
         * Drawable resource id. The default of 0, or any value not above 0, makes onStart use the
         * white rounded shape instead.
         */
        protected int mBackground;

        public Builder() {}

        public B tag(String tag){
            mTag = tag;
            return (B) this;
        }
        public B setHeight(int height){
            mHeight = height;
            return (B) this;
        }

        public B setWidth(int width){
            mWidth = width;
            return (B) this;
        }

        public B setGravity(int gravity){
            mGravity = gravity;
            return (B) this;
        }

        public B setBackground(int background){
            mBackground = background;
            return (B) this;
        }

        public B setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return (B) this;
        }
        public B cancelEnable(boolean cancelEnable){
            mCancelEnable = cancelEnable;
            return (B) this;
        }


        /**
         * Subclasses create the dialog here. onStart reads these options only if the builder has
         * been passed to setBuilder.
         */
        public abstract  <D extends BaseDialog> D build();
    }

    public BaseDialog(){}

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    public <B extends Builder> B getBuilder() {
        // The cast is unchecked, so a wrong type surfaces as a ClassCastException where the result
        // is assigned.
        return (B) mBuilder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the fragment creates its Dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
        mImmersionProxy.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mImmersionProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mImmersionProxy.onPause();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The window animation is set here, before onStart, and onStop clears it again.
            getDialog().getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
        createBinding(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        mContext=mActivity;
        // init runs before the immersion proxy and event registration. Subclasses that override
        // init must call super to set mDialog, or onStart returns early.
        init(savedInstanceState);
        Log.e("TAG", "onActivityCreated");
        mImmersionProxy.onActivityCreated(savedInstanceState);
        // Registration is opt-in, but onDestroy unregisters in every case.
        if (bindEvent()) {
            EventManager.register(this);
        }
    }

    /**
     * 接收 Event 事件并交给 onEventComing 处理
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event){
        onEventComing(event);
    }

    protected void onEventComing(Event event){

    }


    @Override
    public void onStop() {
        super.onStop();
        if(getDialog() != null && getDialog().getWindow() != null){
            // Clearing the animation on stop means the window does not animate when it reappears
            // after a restart, because onCreateView does not run again.
            getDialog().getWindow().setWindowAnimations(0);
        }
    }


    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
        super.dismiss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Clears DialogFragment's private mDismissed and mShownByMe flags so that an instance
            // dismissed earlier can be shown again. Failures in the field lookup are printed and
            // ignored.
            Class clazz = DialogFragment.class;
            Object o = this;
            Field field1 = clazz.getDeclaredField("mDismissed");
            field1.setAccessible(true);
            field1.set(o,false);
            Field field2 = clazz.getDeclaredField("mShownByMe");
            field2.setAccessible(true);
            field2.set(o,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allows the dialog to be shown even after the host has saved its state.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        Log.e("TAG", "onStart");
        super.onStart();

        // Dialog 在 init 中获取
        if(mDialog == null) return;

        //找到 Window
        mWindow = mDialog.getWindow();
        if(mWindow == null) return;

        // Builder values take precedence. Without a builder, setDefault gives a centered
        // wrap-content window.
        if(mBuilder != null){
            // 设置 Dialog 的位置
            mWindow.setGravity(mBuilder.mGravity);
            // 设置 Dialog 的宽和高
            mWindow.setLayout(mBuilder.mWidth,mBuilder.mHeight);
            // 设置 Dialog 的背景颜色
            mWindow.setBackgroundDrawableResource(mBuilder.mBackground >0 ? mBuilder.mBackground : R.drawable.shape_ffffff_radius_10px);
            // 设置点击外部是否消失
            mDialog.setCancelable(mBuilder.mCancelEnable);
            // Cancelable and cancel-on-outside-touch share one builder flag, so a builder cannot
            // enable one without the other.
            mDialog.setCanceledOnTouchOutside(mBuilder.mCancelEnable);
        }else setDefault();
        // Unlike the bottom dialog, these three run on every onStart that gets past the null
        // checks, so subclasses must tolerate repeated calls.
        initView();
        initListener();
        bindData();
    }

    private void setDefault(){
        // 设置 Dialog 的位置
        mWindow.setGravity(Gravity.CENTER);

        // 设置 Dialog 的宽和高
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置 Dialog 的背景颜色
        mWindow.setBackgroundDrawableResource(R.drawable.shape_ffffff_radius_10px);

        // 设置 点击外部可消失
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 设置资源布局
     */
    protected abstract int getLayoutId();

    protected abstract Class<VB> getBindingClass();

    // 通过反射调用 ViewBinding 的静态 inflate 方法
    private void createBinding(LayoutInflater inflater) {
        Class<VB> bindingClass = getBindingClass();
        try {
            // Finds the generated binding's static inflate(LayoutInflater) and invokes it with a
            // null receiver. Any failure is rethrown as a RuntimeException, so onCreateView never
            // returns without mBinding.
            Method method = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
            inflater.inflate(getLayoutId(), null, false);
            mBinding = (VB) method.invoke(null, inflater);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


    protected void init(Bundle savedInstanceState) {
        // Stores the Dialog for onStart and initListener to use, which is why overrides must call
        // super.
        mDialog = getDialog();
    }

    /**
     * 初始化Dialog的属性
     */
    protected abstract void initView();

    protected boolean bindEvent(){
        // Returning true makes onActivityCreated register this dialog with EventManager.
        return false;
    }

    protected void initListener(){
        if(mDialog != null){
            // Replaces the Dialog's own dismiss listener. On close it dismisses the fragment, then
            // calls the listener set on this dialog, or the builder's listener only when that one
            // is null.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismiss();
                    if(mOnDismissListener != null){
                        mOnDismissListener.onDismiss(dialog);
                    }else if(mBuilder != null && mBuilder.mOnDismissListener != null){
                        mBuilder.mOnDismissListener.onDismiss(dialog);
                    }
                }
            });
        }
        if(mDialog != null){
            // Forwards show events to the listener set through setOnShowListener, reading it at
            // the moment the dialog shows.
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if(mOnShowListener != null) mOnShowListener.onShow(dialog);
                }
            });
        }
    }

    /**
     * 释放资源，onDestroy 时调用
     */
    protected void onRelease(){

    }

    /**
     * dialog 生命周期结束的位置
     */
    @Override
    public void onDestroy() {
        // Subclass cleanup runs first, while the immersion proxy and the event registration still
        // exist.
        onRelease();
        mImmersionProxy.onDestroy();
        EventManager.unRegister(this);
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 绑定数据
     */
    protected  void bindData(){

    }

    public void show(@NonNull FragmentManager manager) {
        // Without a builder the tag is "dialog", which matches the builder's default tag.
        String tag = mBuilder == null ?"dialog":mBuilder.mTag;
        show(manager, tag);
    }

    protected void showError(String msg) {
        // Both helpers show the same system toast; only the method names differ.
        ToastFactory.showSystemToast(msg);
    }


    protected void showSuccess(String msg) {
        ToastFactory.showSystemToast(msg);
    }

    /**
     * Takes priority over the builder's dismiss listener, and returns this so calls can be
     * chained.
     */
    public BaseDialog<VB> setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public BaseDialog<VB> setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        mOnShowListener = onShowListener;
        return this;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler();


    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public boolean immersionBarEnabled() {
        // Returns false by default; subclasses opt in to the immersion bar by returning true.
        return false;
    }

    @Override
    public void initImmersionBar() {
        // Sets a dark status-bar font and hides both the status bar and the navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    protected View getStatusBarOffsetView() {
        // Defaults to the binding's root view.
        return mBinding.getRoot();
    }

}
