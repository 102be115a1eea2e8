/*
 * Shows a web address or a piece of inline HTML in a WebView. The screen has a title bar, a
 * progress bar, error text, a guide overlay shown once, and buttons to collect and share the page.
 * Callers use the static startActivity overloads, which put the url, title, share flag and source
 * into the Intent. init reads them back, initView sets up the WebView, and initData loads the
 * content. The WebViewClient saves every intercepted navigation to the url history and keeps
 * mSuccess, which decides whether the page or the error text is visible. Collecting goes through
 * CollectWebPresenter, which reports back through addCollectionSuccess or addCollectionError.
 */
package com.pellebex.common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.R;
import com.pellebex.common.databinding.ActivityWebBinding;
import com.pellebex.common.dialog.ShareDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.bean.UrlHistoryBean;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.db.UrlHistoryDao;
import com.pellebex.common.mvp.contract.CollectWebContract;
import com.pellebex.common.mvp.presenter.CollectWebPresenter;
import com.pellebex.common.utils.AdvertisementManager;

import java.util.List;
import java.util.Map;

@Route(path = "/common/WebActivity")
public class WebActivity extends BaseMvpActivity<ActivityWebBinding> implements CollectWebContract.CollectWebView {
    private static final String TAG = "WebActivity";
    public static final String IS_GONG_GAO_EXTRA = "is_gong_gao_extra";
    private static final String EXTRA_FROM = "from";
    public static final int FROM_URL = 1;
    public static final int FROM_GONG_GAO = 2;
    private static final String USER_AGENT = "app/Android";
    /**
     * Url or HTML passed by the caller. initData loads it, and shouldInterceptRequest uses it to
     * decide which requests to block.
     */
    private String mUrl;
    /**
     * Title taken first from the Intent and then replaced by each title the page reports. Used for
     * history entries, collecting and sharing.
     */
    private String mTitle;
    /**
     * Last url seen by shouldOverrideUrlLoading. It stays null until a navigation is intercepted,
     * and it is the url handed to the login screen.
     */
    private String mCurrentUrl;
    private boolean mNeedShare;
    private int mFrom = FROM_URL;

    /**
     * Stays true until a main-frame load error is reported. onLoadResource sets it back to true,
     * and onPageFinished uses it to choose between showing the page and showing the error text.
     */
    private boolean mSuccess = true;
    private CollectWebPresenter mCollectWebPresenter;

    /**
     * Opens with sharing on and the announcement source selected.
     */
    public static void startWithGongGaoActivity(Context context, String url, CharSequence title) {
        startActivity(context, url, title, true, true);
    }

    /**
     * Sharing defaults to on.
     */
    public static void startActivity(Context context, String url, CharSequence title) {
        startActivity(context, url, title, true);
    }

    public static void startActivity(Context context, String url, CharSequence title, boolean isShare) {
        startActivity(context, url, title, isShare, false);
    }

    /**
     * No task flags are added, so the context must be able to start an activity directly. The keys
     * written here are the ones init reads back.
     */
    public static void startActivity(Context context, String url, CharSequence title, boolean isShare, boolean fromGongGao) {
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra("EXTRA_URL", url);
        i.putExtra("EXTRA_TITLE", title);
        i.putExtra("EXTRA_SHARE", isShare);
        i.putExtra("EXTRA_FROM", fromGongGao ? FROM_GONG_GAO : FROM_URL);
        context.startActivity(i);
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mFrom = getIntent().getIntExtra(EXTRA_FROM, FROM_URL);
        mUrl = getIntent().getStringExtra("EXTRA_URL");
        mTitle = getIntent().getStringExtra("EXTRA_TITLE");
        // The share button stays hidden when this extra is absent.
        mNeedShare = getIntent().getBooleanExtra("EXTRA_SHARE", false);
        mBinding.name.setText(mTitle);
    }

    @Override
    protected void initView() {
        super.initView();
        // The guide overlay is decided before the WebView is set up. The share icon appears only
        // when the caller asked for sharing.
        showMask();
        initWebView();
        mBinding.ivShare.setVisibility(mNeedShare ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Registered in the base class list and also kept in a field so that shouCang can call it.
        presenters.add(mCollectWebPresenter = new CollectWebPresenter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        switch (mFrom) {
            case FROM_URL:
                QLog.e(TAG, mUrl);
                if (TextUtils.isEmpty(mUrl) || !mUrl.startsWith("http")) {
                    mBinding.webView.loadDataWithBaseURL("about:blank", mUrl, "text/html", "UTF-8", "");
                } else {
                    mBinding.webView.loadUrl(mUrl);
                }
                break;
            case FROM_GONG_GAO:
                loadGongGao();
                break;
        }
    }

    private void loadGongGao() {
        showLoading();
    }


    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and only leaves the screen when there is
        // nothing left to go back to.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initListener() {
        mBinding.ivCollect.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                shouCang();
            }
        });
        mBinding.ivShare.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                share();
            }
        });
        mBinding.backIcon.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.btnReaded.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismisses the guide overlay that showMask made visible.
                mBinding.rlGoRead.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed and paused together with the activity, so its work follows the
        // screen's lifecycle.
        mBinding.webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.webView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView is destroyed before the base class runs its own
        // onDestroy.
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected Class<ActivityWebBinding> getBindingClass() {
        return ActivityWebBinding.class;
    }

    private void showMask() {
        // The flag is cleared before the overlay is shown, so the guide appears only on the first
        // WebView opened.
        if (CacheHelper.getFirstInWebView()) {
            CacheHelper.setFirstInWebView(false);
            mBinding.rlGoRead.setVisibility(View.VISIBLE);
        }

    }

    private void initWebView() {
        WebSettings ws = mBinding.webView.getSettings();
        // The default user agent is logged and then replaced outright, so pages see only
        // app/Android.
        QLog.e("userAgentString======" + ws.getUserAgentString());
        ws.setUserAgentString(USER_AGENT);
        // JavaScript, DOM storage and the app cache are turned on so that script-driven pages
        // work.
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        ws.setAppCacheEnabled(true);//应用缓存
        ws.setAllowFileAccess(true);//允许访问文件
        ws.setDomStorageEnabled(true);//开启本地DOM存储

        ws.setLoadsImagesAutomatically(true);//支持自动加载图片
        ws.setBlockNetworkImage(false);// 不阻止加载网络图片
        ws.setSupportZoom(true);//放大缩小
        ws.setBuiltInZoomControls(true);// 设置内置的缩放控件。若为false，则该WebView不可缩放

        ws.setDisplayZoomControls(false);//隐藏原生的缩放控件
        ws.setUseWideViewPort(true);//支持viewport
        // Wide viewport plus overview mode lays the page out at its own width and zooms it out to
        // fit the screen. Pinch zoom still works, but the on-screen zoom buttons are hidden.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        ws.setLoadWithOverviewMode(true);//缩放至屏幕的大小

        // Mixed content mode exists from API 21. Compatibility mode lets https pages load some
        // http content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Enable Mixed Content
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mBinding.webView.setWebChromeClient(new WebChromeClient());
        mBinding.webView.setWebViewClient(new WebViewClient() {

            /**
             * 拦截Url跳转，http(s)页面在WebView内打开，其他协议交给系统处理
             * */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                QLog.e(TAG, url);
                mCurrentUrl = url;
                // http and https links return false, so the WebView loads them itself. Every other
                // scheme is also saved to history but is handed to the system instead.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    saveHistory(url);
                    return false;
                }
                try {
                    saveHistory(url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With component and selector cleared, the system picks the target only from
                    // the action, the BROWSABLE category and the data.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                }
                // Returning true stops the WebView from loading the scheme, even when no app could
                // be started and the exception was ignored.
                return true;
            }

            /**
             * 加载资源时重置为成功状态
             */
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Every resource load marks the page as successful again, so a resource arriving
                // after an error brings the page back into view.
                mSuccess = true;
                QLog.e(TAG, mSuccess);
                mBinding.tvError.setVisibility(mSuccess ? View.GONE : View.VISIBLE);
                mBinding.webView.setVisibility(mSuccess ? View.VISIBLE : View.GONE);
            }


            /**
             * 页面开始加载
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mBinding.progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mBinding.progress.setVisibility(View.GONE);
                // Visibility is settled once the page ends, using whatever value the error
                // callbacks left in mSuccess.
                mBinding.tvError.setVisibility(mSuccess ? View.GONE : View.VISIBLE);
                mBinding.webView.setVisibility(mSuccess ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based overload below reports errors, so this older
                // callback only clears the flag on earlier versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    QLog.e(TAG, mSuccess);
                    return;
                }
                QLog.e(TAG, mSuccess);
                mSuccess = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a broken image or script does not hide the
                // page.
                if (request.isForMainFrame()) {
                    mSuccess = false;
                    QLog.e(TAG, mSuccess);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // A request gets an empty response unless mUrl is non-empty and either mUrl or the
                // fixed key passes isMainWhite, or unless the request url itself passes
                // isWhiteList. For example, with mUrl empty, every resource not on the white list
                // is blocked.
                if (TextUtils.isEmpty(mUrl) || !AdvertisementManager.isMainWhite(mUrl)) {
                    if (TextUtils.isEmpty(mUrl) || !AdvertisementManager.isMainWhite("iqiyi")) {
                        if (!AdvertisementManager.isWhiteList(url)) {
                            return new WebResourceResponse(null, null, null);
                        }
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }
        });
    }

    private class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Activity progress runs from 0 to 10000 while the WebView reports 0 to 100, so 57
            // becomes 5700. The on-screen bar gets the raw value.
            setProgress(newProgress * 100);
            mBinding.progress.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The reported title replaces mTitle, so later history entries, collections and shares
            // use the page's own title.
            mTitle = title;
            mBinding.name.setText(title);
        }
    }

    /**
     * 收藏
     */
    private void shouCang() {
        // Logged-out users are sent to login with mCurrentUrl and mTitle, and this screen closes.
        // Nothing is collected on that tap.
        if (!AccountInfoManager.getInstance().checkUserIsLogin()) {
            ARouter.getInstance().build("/auth/LoginActivity").withString("EXTRA_URL", mCurrentUrl)
                    .withString("EXTRA_TITLE", mTitle).navigation();
            finish();
            return;
        }

        Map<String, String> params = new ArrayMap<>();
        params.put("job", "add");
        params.put("title", mTitle);
        // The url is read from the WebView at the time of the tap, not taken from mCurrentUrl.
        params.put("url", mBinding.webView.getUrl());
        params.put("uid",
                AccountInfoManager.getInstance().getCurrentAccountUId());
        mCollectWebPresenter.addCollection(params);
    }

    @Override
    public void addCollectionSuccess() {
        showSuccessToast(R.string.shoucang_success);
    }

    @Override
    public void addCollectionError(String msg) {
        showErrorToast(msg);
    }

    /**
     * 分享
     */
    private void share() {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareTitle(mTitle);
        // Content is left empty. The title and url are the ones current at the moment of the tap.
        shareDialog.setShareContent("");
        shareDialog.setShareUrl(mBinding.webView.getUrl());
        shareDialog.show(getSupportFragmentManager());
    }

    private void saveHistory(String url) {
        UrlHistoryBean bean = new UrlHistoryBean();
        // Stores mTitle as it stands when called. From shouldOverrideUrlLoading this runs before
        // the new page has reported its title.
        bean.setTitle(mTitle);
        bean.setUrl(url);
        UrlHistoryDao.getInstance().insert(bean);
    }

}
