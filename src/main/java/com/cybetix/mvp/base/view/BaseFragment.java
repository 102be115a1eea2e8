/*
 * Base fragment whose subclasses name a view binding class; onCreateView builds that binding by
 * reflection and returns its root. onCreate passes non-null saved-state and argument bundles to
 * init. onViewCreated registers for EventBus when bindEvent is true, then runs initView,
 * initListener and initData. Lifecycle and visibility callbacks go to an ImmersionProxy, which
 * calls back into the ImmersionOwner methods here. Loading events and day/night switching go
 * through a static BaseFragmentHelper, and the night overlay itself belongs to the host
 * BaseActivity.
 */
package com.cybetix.mvp.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.ToastFactory;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<VB extends ViewBinding> extends RxFragment
        implements ImmersionOwner {

    private static final String TAG = BaseFragment.class.getSimpleName();


    /**
     * Set in onActivityCreated by casting the host, so a host that is not a BaseActivity fails
     * there with a ClassCastException; changeToNight and changeToDay check it for null.
     */
    protected BaseActivity mActivity;
    protected Context mContext;

    /**
     * Holds the value from whichever of setUserVisibleHint or onHiddenChanged fired last.
     */
    protected boolean mVisible;
    /**
     * Receives the fragment's lifecycle and visibility callbacks and calls back into this class's
     * ImmersionOwner methods.
     */
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);
    private boolean mLoaded = false;
    private boolean isResumeToUser = true;
    /**
     * Static and shared by every fragment; loading and day/night calls do nothing while it is
     * null.
     */
    public static BaseFragmentHelper sBaseFragmentHelper;


    protected VB mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionProxy.onCreate(savedInstanceState);
        mContext = getContext();
        Bundle bundle = getArguments();
        // For example, a fragment created without arguments on its first launch gets two empty
        // bundles.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Bundle savedInstance = savedInstanceState;
        if (savedInstanceState == null) {
            savedInstance = new Bundle();
        }
        init(savedInstance, bundle);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createBinding throws when the binding cannot be made, so mBinding is set here.
        createBinding(inflater);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows view creation, so event handlers can reach mBinding's views;
        // unregistration waits until onDestroy.
        if (bindEvent()) {
            EventManager.register(this);
        }
        initView();
        initListener();
        initData();



    }

    @Override
    public void onResume() {
        super.onResume();
        mImmersionProxy.onResume();
        if (sBaseFragmentHelper != null) {
            sBaseFragmentHelper.onResume(BaseFragment.this);
        }


        QLog.e("BaseFragment  ", getClass().getSimpleName() + "   " + isHidden());
    }


    @Override
    public void onPause() {
        super.onPause();
        mImmersionProxy.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoaded = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mImmersionProxy.onDestroy();
        // Runs after super.onDestroy, on every destroy.
        onRelease();
        EventManager.unRegister(this);
    }

    protected void onRelease() {


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisible = isVisibleToUser;
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mVisible = !hidden;
        mImmersionProxy.onHiddenChanged(hidden);


    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);

    }


    protected void initData() {
    }

    protected void initView() {

    }


    protected void initListener() {
    }

    /**
     * Called from onCreate with the saved state and the arguments, both never null.
     */
    protected void init(Bundle savedInstanceState, Bundle bundle) {

    }

    protected void lazyData() {
    }

    protected boolean bindEvent() {
        return false;
    }

    protected void onEventComing(Event event) {
    }


    /**
     * Sticky, so a sticky event posted before onViewCreated registers the fragment is delivered as
     * soon as it does, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        onEventComing(event);
    }


    /**
     * Returns false, so the proxy skips initImmersionBar unless a subclass returns true.
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView())
                .init();

    }

    /**
     * Defaults to the whole binding root; it needs mBinding, so it is valid only after
     * onCreateView.
     */
    protected View getStatusBarOffsetView() {
        return mBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract Class<VB> getBindingClass();

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onLazyAfterView() {
    }

    protected void showLoading() {
        showLoading(true);
    }

    /**
     * Only an event is sent; the helper decides what is shown and what cancelable means.
     */
    protected void showLoading(boolean cancelable) {
        if (sBaseFragmentHelper == null) {
            return;
        }
        sBaseFragmentHelper.doAction(this, new Event("SHOW_LOADING", cancelable));
    }

    protected void dismissLoading() {
        if (sBaseFragmentHelper == null) {
            return;
        }
        sBaseFragmentHelper.doAction(this, new Event("DISMISS_LOADING"));
    }

    protected void showErrorToast(String text) {
        ToastFactory.showSystemToast(text);
    }

    protected void showErrorToast(int resid) {
        ToastFactory.showSystemToast(AppUtils.getString(resid));
    }

    protected void showSuccessToast(String text) {
        ToastFactory.showSystemToast(text);
    }

    protected void showSuccessToast(int resid) {
        ToastFactory.showSystemToast(AppUtils.getString(resid));
    }

    /**
     * The helper makes the decision; without a helper, nothing changes.
     */
    protected void switchDayAndNight() {
        if (sBaseFragmentHelper != null) {
            sBaseFragmentHelper.switchDayAndNight(this);
        }
    }

    public void changeToNight() {
        if (mActivity != null) {
            mActivity.changeToNight();
        }
    }

    public void changeToDay() {
        if (mActivity != null) {
            mActivity.changeToDay();
        }
    }


    /**
     * Creates mBinding through the static inflate(LayoutInflater) method of the binding class.
     */
    private void createBinding(LayoutInflater inflater) {

        Class<VB> binding = getBindingClass();
        Method method = null;
        try {
            method = binding.getDeclaredMethod("inflate", LayoutInflater.class);
            inflater.inflate(getLayoutId(), null, false);

            // inflate is static, so it is invoked with a null receiver.
            mBinding = (VB) method.invoke(null, inflater);
        } catch (Exception e) {
            e.printStackTrace();
            QLog.e(TAG, e.getMessage());
            throw new RuntimeException("Cannot create binding for " + getClass().getCanonicalName(), e);
        }


    }



}
