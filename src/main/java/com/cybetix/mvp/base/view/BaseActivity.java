/*
 * Base screen for the app. On creation it adds itself to ActivityStack, builds the subclass's view
 * binding by reflection and places that root inside a shared base layout that can also hold a
 * title bar. It then sets up swipe-back and runs the subclass hooks in a fixed order:
 * initTitleBar, init, initView, initListener, initData. A static BaseActivityHelper shared by all
 * instances receives resume callbacks and loading events. EventBus events reach onEventComing once
 * bindEvent returns true. The class also pins the font scale at 1 and can lay a night overlay over
 * the window.
 */
package com.cybetix.mvp.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.ToastFactory;
import com.cybetix.mvp.R;
import com.cybetix.mvp.base.ActivityStack;
import com.cybetix.mvp.databinding.ActivityBaseBinding;
import com.cybetix.mvp.databinding.LayoutTitleBarBinding;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<VB extends ViewBinding> extends RxAppCompatActivity implements
        View.OnClickListener, SwipeBackActivityBase {

    protected BaseActivity<VB> mActivity;

    protected Context mContext;
    protected VB mBinding;
    /**
     * Set only in initTitleBar, when showTitleBar returns true; checkTitleBar throws while it is
     * null.
     */
    private LayoutTitleBarBinding mTitleBarBinding;
    private ActivityBaseBinding mBaseBinding;
    /**
     * Inflated lazily by changeToNight and then reused; while it is attached to the decor view,
     * the screen is in night mode.
     */
    private View mNightView;
    /**
     * Created in onCreate; initView and onPostCreate both reach the swipe-back layout through it.
     */
    private SwipeBackActivityHelper mHelper;
    /**
     * Static and shared by every activity; each call on it is skipped while it is null.
     */
    public static BaseActivityHelper sBaseActivityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;

        // Added here and removed in onDestroy, so the stack holds only activities that have not
        // been destroyed.
        ActivityStack.addActivity(this);
        getLayoutInflater().inflate(R.layout.activity_base, null, false);
        mBaseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        // mBinding must exist before the next step adds its root to the base layout.
        createBinding();

        mBaseBinding.getRoot().addView(mBinding.getRoot(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        setContentView(mBaseBinding.getRoot());

        // Registration is opt-in, while onDestroy calls unRegister in every case.
        if (bindEvent()) {
            EventManager.register(this);
        }
        // Must come before initView, which calls setSwipeBackEnable and reaches mHelper through
        // getSwipeBackLayout.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // The title bar is inflated before the subclass hooks, so init, initView, initListener and
        // initData may call the title-bar setters.
        initTitleBar();
        init(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    protected boolean bindEvent() {
        return false;
    }


    @Override
    public Resources getResources() {
        // The framework calls this often; updateConfiguration runs only when the scale differs.
        // For example, a system scale of 1.3 is rewritten to 1 once, and later calls find 1 and
        // return at once.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Keep the font scale at 1 regardless of the system font size setting
        if (config.fontScale != 1f) {
            config.fontScale = 1f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.onResume(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    /**
     * Hook for freeing resources; it runs from onStop and onDestroy through
     * releaseUnlessDestroyed, so it can run more than once per instance.
     */
    protected void onRelease() {
    }

    /**
     * Shared by onStop and onDestroy; onRelease is skipped whenever isDestroyed() reports true.
     */
    private void releaseUnlessDestroyed() {
        if (isDestroyed()) {
            return;
        }
        onRelease();
    }

    @Override
    protected void onStop() {
        // Release happens before super.onStop.
        releaseUnlessDestroyed();
        super.onStop();
    }

    /**
     * Read once, in initView; override it to return false to turn off the swipe-back gesture.
     */
    public boolean getSwipeBackEnable() {
        return true;
    }

    public boolean isNightAndDay() {
        return true;
    }

    @Override
    protected void onDestroy() {

        ActivityStack.removeActivity(this);
        releaseUnlessDestroyed();
        EventManager.unRegister(this);

        super.onDestroy();
    }

    protected void init(Bundle savedInstanceState) {
    }

    /**
     * Must name a generated binding class with a static inflate(LayoutInflater) method, which
     * createBinding looks up and calls by reflection.
     */
    protected abstract Class<VB> getBindingClass();

    protected abstract int getLayoutId();

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * Matches the clicked view against the five title-bar views by identity, and a view matching
     * none of them is ignored; the call throws through checkTitleBar if no title bar was inflated.
     */
    @Override
    public void onClick(View view) {
        checkTitleBar();
        if (view == mTitleBarBinding.tvLeft) {
            onLeftTextClicked(view);
        } else if (view == mTitleBarBinding.ivLeft) {
            onLeftImageClicked(view);
        } else if (view == mTitleBarBinding.tvTitle) {
            onTitleClicked(view);
        } else if (view == mTitleBarBinding.tvRight) {
            onRightTextClicked(view);
        } else if (view == mTitleBarBinding.ivRight) {
            onRightImageClicked(view);
        }
    }

    /**
     * Read once, in initTitleBar; true makes the title-bar divider visible, false leaves it as the
     * layout defines it.
     */
    protected boolean showLine() {
        return true;
    }


    /**
     * Creates mBinding through the static inflate(LayoutInflater) method of the binding class.
     */
    private void createBinding() {


        Class<VB> binding = getBindingClass();
        Method method = null;
        try {
            method = binding.getDeclaredMethod("inflate", LayoutInflater.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            // inflate is static, so invoke takes null as its receiver.
            mBinding = (VB) method.invoke(null, getInflate());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // Rethrows the cause so that the stack trace shows the error raised inside inflate
            // rather than the reflection wrapper.
            throw new RuntimeException(e.getCause());
        }
    }

    private LayoutInflater getInflate() {
        // mContext is set at the start of onCreate, before createBinding reaches this call.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        inflater.inflate(getLayoutId(), null, false);
        return inflater;
    }

    /**
     * Subclasses that override this must call super to keep the status-bar and swipe-back setup.
     */
    protected void initView() {
        if (immersionBarEnable()) {
            setStatusBar();
        }
        setSwipeBackEnable(getSwipeBackEnable());
    }


    protected boolean immersionBarEnable() {
        return true;
    }

    /**
     * Status-bar icons turn dark. When a title bar is shown, ImmersionBar gives it a top margin of
     * the status-bar height so the bar does not cover it.
     */
    protected void setStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .fullScreen(false)
                .statusBarDarkFont(true, 0.2f);
        View statusBarOffsetView = getStatusBarOffsetView();

        if (statusBarOffsetView != null) {
            immersionBar.titleBarMarginTop(statusBarOffsetView);
        }

        if (hideStatusBar()) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        immersionBar.init();
    }

    /**
     * The view pushed below the status bar: the title bar when it is shown, otherwise none.
     */
    protected View getStatusBarOffsetView() {
        if (showTitleBar()) {
            checkTitleBar();
            return mTitleBarBinding.clTitleBar;
        }
        return null;
    }

    /**
     * Every title-bar setter except setRightTextBackground calls this first; it throws while
     * showTitleBar returned false or initTitleBar has not run yet.
     */
    private void checkTitleBar() {
        if (mTitleBarBinding == null) {
            throw new RuntimeException("\u672a\u521d\u59cb\u5316titleBar \u8bf7\u8c03\u7528showTitleBar");
        }
    }

    /**
     * Hands any event to the shared helper; without a helper, the event is dropped.
     */
    public void doAction(Event event) {
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.doAction(BaseActivity.this, event);
        }
    }

    /**
     * Runs on the main thread, and only after registration in onCreate; unlike BaseFragment's
     * subscriber, it is not sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        onEventComing(event);
    }

    protected void onEventComing(Event event) {
    }

    protected void initTitleBar() {
        if (showTitleBar()) {
            // Inflates the title-bar layout into the base layout's placeholder and binds its
            // views.
            mTitleBarBinding = LayoutTitleBarBinding.bind(mBaseBinding.titleBar.inflate());

            mTitleBarBinding.tvLeft.setOnClickListener(this);
            mTitleBarBinding.ivLeft.setOnClickListener(this);
            mTitleBarBinding.tvTitle.setOnClickListener(this);
            mTitleBarBinding.tvRight.setOnClickListener(this);
            mTitleBarBinding.ivRight.setOnClickListener(this);
            // The subclass customization runs after the click listeners are attached and before
            // the divider is shown.
            onTitleBar(mTitleBarBinding);
            if (showLine()) {
                mTitleBarBinding.line.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void onTitleBar(LayoutTitleBarBinding titleBarBinding) {
    }

    protected void setBackground(int resId) {
        checkTitleBar();
        mTitleBarBinding.getRoot().setBackgroundResource(resId);
    }

    protected void setTitleBarBackgroundColor(int backgroundColor) {
        checkTitleBar();
        mTitleBarBinding.getRoot().setBackgroundColor(backgroundColor);
    }

    /**
     * Colors the whole base layout rather than the title bar, so it works without a title bar.
     */
    protected void setBackgroundColor(int color) {
        mBaseBinding.getRoot().setBackgroundColor(color);
    }


    protected void setTitleText(String text) {
        checkTitleBar();
        mTitleBarBinding.tvTitle.setText(text);
    }

    protected void setTitleText(int resid) {
        checkTitleBar();
        mTitleBarBinding.tvTitle.setText(resid);
    }

    protected void setLeftText(String text) {
        checkTitleBar();
        mTitleBarBinding.tvLeft.setText(text);
        mTitleBarBinding.tvLeft.setVisibility(View.VISIBLE);
    }

    protected void setLeftText(int resid) {
        checkTitleBar();
        mTitleBarBinding.tvLeft.setText(resid);
        mTitleBarBinding.tvLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike setRightText(int), this leaves the visibility of the right image unchanged.
     */
    protected void setRightText(String text) {
        checkTitleBar();
        mTitleBarBinding.tvRight.setText(text);
        mTitleBarBinding.tvRight.setVisibility(View.VISIBLE);
    }

    protected void setRightText(int resid) {
        checkTitleBar();
        mTitleBarBinding.tvRight.setText(resid);
        mTitleBarBinding.tvRight.setVisibility(View.VISIBLE);
        mTitleBarBinding.ivRight.setVisibility(View.GONE);
    }

    protected void setLeftImage(int resid) {
        checkTitleBar();
        mTitleBarBinding.ivLeft.setImageResource(resid);
    }

    /**
     * Showing the right image hides the right text, so the right slot shows only one of the two.
     */
    protected void setRightImage(int resid) {
        checkTitleBar();
        mTitleBarBinding.ivRight.setImageResource(resid);
        mTitleBarBinding.ivRight.setVisibility(View.VISIBLE);
        mTitleBarBinding.tvRight.setVisibility(View.GONE);
    }

    protected void setRightTextColor(int color) {
        checkTitleBar();
        mTitleBarBinding.tvRight.setTextColor(color);
    }

    protected void setRightTextBackground(int resid) {
        mTitleBarBinding.tvRight.setBackgroundResource(resid);
    }

    protected void onTitleClicked(View view) {
    }

    /**
     * Both the left text and the left image close the activity by default.
     */
    protected void onLeftTextClicked(View view) {
        finish();
    }

    protected void onLeftImageClicked(View view) {
        finish();
    }

    protected void onRightTextClicked(View view) {
    }

    protected void onRightImageClicked(View view) {
    }

    /**
     * Off by default. Keep the value fixed for the activity's lifetime: initTitleBar and
     * getStatusBarOffsetView read it at different times, and a change would make
     * getStatusBarOffsetView throw.
     */
    protected boolean showTitleBar() {
        return false;
    }

    /**
     * Takes effect only through setStatusBar, that is, only while immersionBarEnable returns true.
     */
    protected boolean hideStatusBar() {
        return false;
    }

    protected void showLoading() {
        showLoading(true);
    }

    /**
     * Skipped once the activity is destroyed; what a SHOW_LOADING event with this cancelable flag
     * displays is left to the helper.
     */
    protected void showLoading(boolean cancelable) {
        if (isDestroyed()) {
            return;
        }
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.doAction(BaseActivity.this, new Event("SHOW_LOADING", cancelable));
        }
    }

    protected void dismissLoading() {
        if (sBaseActivityHelper != null) {
            sBaseActivityHelper.doAction(BaseActivity.this, new Event("DISMISS_LOADING"));
        }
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

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Falls back to views held by the swipe-back helper; the null check covers lookups made
        // before onCreate creates the helper.
        if (v == null && mHelper != null) return mHelper.findViewById(id);
        else return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first, so the activity below shows through while this one
        // slides away.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    /**
     * Lays the night overlay view over the decor view; it neither takes focus nor touches.
     */
    public void changeToNight() {

        // Window changes after destruction are skipped.
        if (isDestroyed()) {
            return;
        }
        if (mNightView == null) {
            mNightView = LayoutInflater.from(mActivity).inflate(R.layout.layout_test, null);
        }
        // Attaching only a view with no parent makes repeated calls harmless, since adding a view
        // that already has a parent throws.
        if (mNightView != null && mNightView.getParent() == null) {
            try {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        PixelFormat.TRANSPARENT);
                ((FrameLayout) getWindow().getDecorView()).addView(mNightView, lp);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Detaches the overlay but keeps it for the next changeToNight; a call made while already in
     * day mode does nothing.
     */
    public void changeToDay() {
        if (isDestroyed()) {
            return;
        }
        if (mNightView != null && mNightView.getParent() != null) {
            ((FrameLayout) mNightView.getParent()).removeView(mNightView);
        }
    }

}
