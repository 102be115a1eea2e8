/*
 * Shows an announcement in a WebView, loading either a remote URL or inline HTML passed in by the
 * caller. startActivity packs the title, url and content into intent extras, and init reads them
 * back before initView and initData use them. initView sets up the WebView and a client that
 * decides what happens when a link is tapped. initData loads the URL when one is present and
 * renders the HTML otherwise. The lifecycle overrides pass resume and pause on to the WebView and
 * tear it down before the activity is destroyed.
 */
package com.pellebex.invitation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.view.BaseActivity;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ActivityAnnouncementDetailBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnnouncementDetailActivity extends BaseActivity<ActivityAnnouncementDetailBinding> {

    private static final String TAG = AnnouncementDetailActivity.class.getSimpleName();

    private String mTitle;
    private String mUrl;
    private String mContent;

    @Override
    protected Class<ActivityAnnouncementDetailBinding> getBindingClass() {
        return ActivityAnnouncementDetailBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_announcement_detail;
    }

    /**
     * The keys "title", "url" and "content" must match the ones init reads; a caller may leave url
     * empty and pass HTML in content instead.
     */
    public static void startActivity(Context context, String title, String url, String content) {
        Intent intent = new Intent(context, AnnouncementDetailActivity.class);
        QLog.e(TAG, "WebViewBaseActivity");
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("content", content);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // These fields are read back under the same keys startActivity wrote; init has to run
        // first because initView uses mTitle and initData uses mUrl and mContent.
        mTitle = getIntent().getExtras().getString("title");
        mUrl = getIntent().getExtras().getString("url");
        mContent = getIntent().getExtras().getString("content");
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(mTitle);
        mBinding.progress.setVisibility(View.GONE);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);  //支持js
        mBinding.webView.getSettings().setAllowFileAccess(false);
        mBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);   //不加载缓存内容
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode blocks insecure scripts on secure pages. This setting exists only from API 21.
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mBinding.webView.setWebChromeClient(new WebChromeClient());
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                QLog.e(TAG, url);
                // Web links are either redirected to a post screen or loaded in place, and any
                // other scheme goes to the system.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    //帖子链接中的 tid 跳转到帖子详情，其余链接在本页打开
                    Pattern p = Pattern.compile("tid-[0-9]+");
                    Matcher m = p.matcher(url);
                    if (m.find()) {
                        String tid = m.group(0).replace("tid-", "");
                        QLog.e(TAG, "点击");
                        ARouter.getInstance().build("/invitation/PostDetailActivity")
                                .withInt("EXTRA_TID", NumberUtils.toInt(tid))
                                .navigation();
                    } else {
                        view.loadUrl(url);
                    }
                } else {
                    try {
                        // A non-web scheme, such as tel:, is sent out as a browsable VIEW intent
                        // with its component and selector cleared, so it resolves only by action,
                        // category and data; if no activity can handle it, the exception is caught
                        // and only logged.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        QLog.e(TAG, "崩溃");
                    }
                }
                // Returning true for every URL stops the WebView from navigating by itself, so
                // pages change only through the explicit loadUrl above.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) { //页面开始加载
                // Once the activity is finishing, the callback returns early and leaves the
                // settings alone.
                if (isFinishing()) {
                    return;
                }
                mBinding.webView.getSettings().setBlockNetworkImage(true);//设置不加载网络图片，先加载文字部分
            }

            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完毕
                if (isFinishing()) {
                    return;
                }
                mBinding.webView.getSettings().setBlockNetworkImage(false);//文字加载完毕后加载图片
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A null or empty url falls back to the inline HTML, which uses "about:blank" as its base
        // so relative links have no host to resolve against.
        if (!TextUtils.isEmpty(mUrl)) {
            mBinding.webView.loadUrl(mUrl);
            QLog.e(TAG, mUrl);
        } else {
            QLog.e(TAG, mContent);
            mBinding.webView.loadDataWithBaseURL("about:blank", mContent, "text/html", "UTF-8", "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is told to resume and pause along with the activity, so its own processing
        // follows the screen's visibility.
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
        // Child views are removed and the WebView is destroyed before super.onDestroy; after
        // destroy() the WebView must not be used again.
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public void initListener() {

    }

    /**
     * 是使用title
     *
     * @return 使用
     */
    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
