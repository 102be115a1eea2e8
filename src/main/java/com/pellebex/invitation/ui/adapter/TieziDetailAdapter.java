/*
 * Drives the mixed list on a post detail screen, binding three row kinds: a head row with the post
 * body, book rows with an image grid, and a comment head row with paged comments. Callers fill the
 * public fields (comment list, liked users, page hint, comment total, read-button flag) and call
 * the setters before the list binds, since every bind reads them. Taps are passed to
 * OnTieZiDetailListener, paging taps to ClickCallBack, and scroll requests to ReviewLoadListener.
 * Links tapped inside either WebView open a post when a numeric tid can be found, and otherwise
 * open the web page route. For non-VIP users the head row also loads a native express ad and shows
 * one picked at random.
 */
package com.pellebex.invitation.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.widget.recycleview.DividerGridItemDecoration;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ItemPostBookBinding;
import com.pellebex.invitation.databinding.ItemPostDetailHeadBinding;
import com.pellebex.invitation.databinding.ItemTieziCommentHeadBinding;
import com.pellebex.invitation.model.dto.Article;
import com.pellebex.invitation.model.dto.BookItem;
import com.pellebex.invitation.model.dto.InvitationDetailDto;
import com.pellebex.invitation.model.dto.InvitationDto;
import com.pellebex.invitation.model.dto.TieziOtherLikeDto;
import com.pellebex.invitation.ui.activity.PostDetailActivity;
import com.pellebex.qmlikecommon.ui.adapter.ImageAdapter;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * Each row is a MultipleDto whose getMultipleType() is compared against the VIEW_TYPE_* constants;
 * bindHead and bindBook also check the row's concrete class before casting it.
 */
public class TieziDetailAdapter extends BaseMultipleAdapter<MultipleDto> {

    /**
     * These must match the values the row DTOs return from getMultipleType(). Type 3 has no case
     * in createDataViewHolder or bindData, so such rows get the head layout and no binding.
     */
    public static final int VIEW_TYPE_HEAD = 1;
    public static final int VIEW_TYPE_BOOK = 2;
    public static final int VIEW_TYPE_COMMENT = 3;
    public static final int VIEW_TYPE_COMMENT_HEAD = 4;

    // 帖子正文来自服务器：只留排版用的标签和属性（图片、链接、字体颜色、样式），去掉脚本、on* 事件和 javascript: 链接
    private static final Safelist POST_SAFELIST = Safelist.relaxed()
            .addTags("font", "center", "hr", "s", "del", "big")
            .addAttributes("font", "color", "size", "face")
            .addAttributes(":all", "style", "align")
            .preserveRelativeLinks(true);

    /**
     * Optional receiver for head, book and liked-user actions; every call site checks it for null
     * first.
     */
    private OnTieZiDetailListener mOnTieZiDetailListener;
    private OnItemClickListener<Article> mArticleItemClickListener;

    /**
     * When true, the head row shows the chapter list in place of the post body WebView and hides
     * the ad container.
     */
    private boolean isShowArticle = false;
    /**
     * Liked-user rows for the comment head's horizontal list; read on every bind of that row, so
     * replace or refill it before notifying.
     */
    public List<TieziOtherLikeDto> tieziLikedatas = new ArrayList<>();

    /**
     * Inserted into the head title string with the category name, so set it before the head row
     * binds or the title gets "null".
     */
    private String title;
    // 处理点击上一页下一页的回调
    private ClickCallBack clickCallBack;
    /**
     * The current page of comments, shown on each bind of the comment head. The pager bar shows
     * only when this list is non-empty.
     */
    public List<InvitationDto> commentList = new ArrayList<>();
    // 页数提示
    public String pageHint = "0/0";


    // 评论区总共有多少数据
    public int totalComent = 0;

    public String bookName;
    /**
     * Chooses which read button the head shows: true shows btnRead, false shows btnGoRead only
     * when the post has an original-read link.
     */
    public boolean isShowReadBtn;

    /**
     * Stays -1 until getItemViewType meets a comment head row, then keeps the last position where
     * one was seen.
     */
    public int commentHeadPosition = -1;

    public TieziDetailAdapter(Context context, Object tag) {
        super(context, tag);
    }

    /**
     * Read only while binding, so a change needs a rebind of the head row to show.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setArticleItemClickListener(OnItemClickListener<Article> listener) {
        mArticleItemClickListener = listener;
    }

    /**
     * Takes effect on the next bind of the head row, not on the row already on screen.
     */
    public void setShowArticle(boolean showArticle) {
        isShowArticle = showArticle;
    }


    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Every type other than BOOK and COMMENT_HEAD, including VIEW_TYPE_COMMENT, falls to the
        // default branch and gets a head layout.
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                return new HeadHolder(ItemPostDetailHeadBinding.bind(getItemView(parent, R.layout.item_post_detail_head))
                );
            case VIEW_TYPE_BOOK:
                return new ViewHolder<>(ItemPostBookBinding.bind(getItemView(parent, R.layout.item_post_book)));
            case VIEW_TYPE_COMMENT_HEAD:
                return new ViewHolder<>(ItemTieziCommentHeadBinding.bind(getItemView(parent, R.layout.item_tiezi_comment_head)));
            default:
                return new HeadHolder(ItemPostDetailHeadBinding.bind(getItemView(parent, R.layout.item_post_detail_head))
                );
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The reported type comes from the base adapter unchanged; this override only records
        // where the comment head sits as RecyclerView asks for types.
        int multipleType = getItem(position).getMultipleType();
        if (multipleType == VIEW_TYPE_COMMENT_HEAD) {
            commentHeadPosition = position;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position, List<Object> payloads) {
        // Switches on the holder's own view type, which matches the type createDataViewHolder
        // built it for, so the casts below hold.
        int type = holder.getItemViewType();
        switch (type) {
            case VIEW_TYPE_HEAD:
                bindHead((HeadHolder) holder, position);
                break;
            case VIEW_TYPE_BOOK:
                bindBook((ViewHolder<ItemPostBookBinding>) holder, position);
                break;
            case VIEW_TYPE_COMMENT_HEAD:
                bindCommendHead(holder, position);
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSetting(WebView myWeb) {
        // Settings for the comment-head WebView and any popup windows opened from it;
        // bindCommendHead hides that WebView afterwards.
        myWeb.getSettings().setAllowFileAccess(true);
        myWeb.getSettings().setAppCacheEnabled(true);
        // 启用或禁用缓存
        myWeb.getSettings().setDomStorageEnabled(true);
        // Multiple-window support is what makes the WebView call MyChromeClient.onCreateWindow for
        // links that open a new window.
        myWeb.getSettings().setSupportMultipleWindows(true);
        //是否整在 WebView 中处理多个窗口,默认是 false
        myWeb.getSettings().setSupportZoom(true);
        //设置是否支持缩放，默认为 true
        myWeb.getSettings().setBuiltInZoomControls(true);
        //设置是否使用内置的缩放机制，默认为 false
        myWeb.getSettings().setDisplayZoomControls(false);
        //设置是否使用屏幕上的缩放控件，默认为 true
        myWeb.getSettings().setUseWideViewPort(true);
        myWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //WebSettings.LayoutAlgorithm.SINGLE_COLUMN:适应内容大小
        //WebSettings.LayoutAlgorithm.NARROW_COLUMNS：适应屏幕，内容将自动缩放
        // 注意：当 mWebSettings.setUseWideViewPort(true); 为 false 时，本行无效
        myWeb.getSettings().setLoadWithOverviewMode(true);
        myWeb.getSettings().setJavaScriptEnabled(true);
        // MyWebClient routes links and reports page loads, so a paging link inside the page can
        // ask for a scroll back to the comment head.
        myWeb.setWebViewClient(new MyWebClient());
        myWeb.setWebChromeClient(new MyChromeClient());
    }

    /**
     * Rebuilds the whole comment head on each bind: new adapters over the shared lists, a fresh
     * count and hint, and new click listeners that capture this holder.
     */
    private void bindCommendHead(ViewHolder<ItemTieziCommentHeadBinding> holder, final int position) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fresh layout params force full width with wrap-content height, whatever params the
        // inflated layout carried.
        holder.itemView.setLayoutParams(layoutParams);
        holder.mBinding.commentCount.setVisibility(View.GONE);
        // 热门回复列表
        initSetting(holder.mBinding.webView);
        LinearLayoutManager likeLinearLayoutManager = new LinearLayoutManager(mContext);
        likeLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mBinding.likeRecyclerView.setLayoutManager(likeLinearLayoutManager);
        // A new adapter is built on every bind, so new data in tieziLikedatas shows only after
        // this row binds again.
        TieziDetailLikeAdapter tieziDetailLikeAdapter = new TieziDetailLikeAdapter(mContext, mContext);
        tieziDetailLikeAdapter.setData(tieziLikedatas, true);
        holder.mBinding.likeRecyclerView.setAdapter(tieziDetailLikeAdapter);
        tieziDetailLikeAdapter.setOnTieZiDetailLikeListener(new TieziDetailLikeAdapter.OnTieZiDetailLikeListener() {
            @Override
            public void onFollow(TieziOtherLikeDto dto) {
                if (mOnTieZiDetailListener != null) {
                    mOnTieZiDetailListener.onChildFollow(dto);
                }
            }

            @Override
            public void onUnFollow(TieziOtherLikeDto dto) {
                if (mOnTieZiDetailListener != null) {
                    mOnTieZiDetailListener.onChildUnFollow(dto);
                }
            }
        });

        // 下面就是处理评论区了
        reviewsHolderPosition = position;
        // 这里设置评论数量
        holder.mBinding.commentCount.setText(mContext.getString(R.string.comment_head, totalComent));
        // 评论区的webView设置隐藏
        holder.mBinding.webView.setVisibility(View.GONE);
        // 分页提示
        holder.mBinding.pageInput.setHint(pageHint);
        // 清空上个页面留下来的东西
        holder.mBinding.pageInput.setText("");
        // 加载小说评论的列表
        CommetReplyAdapter adapter = new CommetReplyAdapter(mContext, mContext);
        // The comment list is handed over as is, so callers should change commentList and then
        // rebind this row, not keep the old adapter.
        adapter.setData(commentList, true);
        //实例化一个RecyclerView布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //垂直布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置RecyclerView布局方式
        holder.mBinding.recy.setLayoutManager(linearLayoutManager);
        //设置适配器
        holder.mBinding.recy.setAdapter(adapter);

        // 处理没有评论的时候 这个时候提示一下就好 且不显示分页器
        holder.mBinding.tvComentCount.setText("评论 " + totalComent);
        // The empty hint depends on the server total, while the pager below depends on the loaded
        // list, so the two can differ.
        if (totalComent == 0) {
            holder.mBinding.tvNoComment.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.tvNoComment.setVisibility(View.GONE);
        }

        // 首先判断 评论列表有没有数据 有的话才显示分页哈
        if (commentList != null && commentList.size() > 0) {
            holder.mBinding.llFanye.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.llFanye.setVisibility(View.GONE);
        }
        // 点击上个页面的回调
        holder.mBinding.prePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging clicks only act when a ClickCallBack is set. They also call reviewLisener
                // without a null check, so setReviewLoadListener must be called before these
                // buttons can be tapped.
                if (clickCallBack != null) {
                    clickCallBack.onPrePage();
                    reviewLisener.needScrollHolder(reviewsHolderPosition);
                }
            }
        });
        // 点击下页面的回调
        holder.mBinding.nextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onNextPage();
                    reviewLisener.needScrollHolder(reviewsHolderPosition);
                }
            }
        });
        // 点击确定页数的回调
        holder.mBinding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 做一个判断 如果他是空的 就不让其调转了 不然会崩溃
                if (TextUtils.isEmpty(holder.mBinding.pageInput.getText().toString())) {
                    Toast.makeText(mContext, "请输入页数", Toast.LENGTH_SHORT).show();
                } else {
                    // Empty input is stopped above with a toast. Focus is cleared before the
                    // callback gets the trimmed text, e.g. " 3 " arrives as "3".
                    if (clickCallBack != null) {
                        holder.mBinding.pageInput.clearFocus();
                        clickCallBack.onConfrim(holder.mBinding.pageInput.getText().toString().trim());
                        reviewLisener.needScrollHolder(reviewsHolderPosition);
                    }
                }
            }
        });
    }

    /**
     * Receives the comment head position after paging clicks and after paging links load in the
     * comment WebView.
     */
    private ReviewLoadListener reviewLisener;

    /**
     * Set on each comment head bind. MyWebClient skips the scroll while this is still 0.
     */
    private int reviewsHolderPosition;

    /**
     * Must be set before the pager buttons can be used (see the click handlers above).
     */
    public void setReviewLoadListener(ReviewLoadListener reviewLisener) {
        this.reviewLisener = reviewLisener;
    }

    /**
     * Binds one BookItem row: cover, name, description, like state and a three-column image grid.
     * A row that is not a BookItem is left untouched.
     */
    private void bindBook(ViewHolder<ItemPostBookBinding> viewHolder, final int position) {
        final MultipleDto dto = getItem(position);
        if (dto instanceof BookItem) {
            final BookItem item = (BookItem) dto;
            final ImageAdapter adapter = new ImageAdapter(mContext, mContext);
            viewHolder.mBinding.imageList.setAdapter(adapter);
            // Three columns, and nested scrolling is off so the grid scrolls with the outer list,
            // not on its own.
            viewHolder.mBinding.imageList.setLayoutManager(new GridLayoutManager(mContext, 3));
            viewHolder.mBinding.imageList.setNestedScrollingEnabled(false);
            DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(mContext);
            itemDecoration.setDivider(ContextCompat.getDrawable(mContext, R.drawable.tiezi_image_list_divider));
            // A reused holder already has the divider, so adding it again only when none is
            // present keeps dividers from stacking on rebind.
            if (viewHolder.mBinding.imageList.getItemDecorationCount() == 0) {
                viewHolder.mBinding.imageList.addItemDecoration(itemDecoration);
            }
            // RxView.clicks installs its own click listener, so each rebind replaces the earlier
            // subscription's handler. The item reported is the one from this bind.
            RxView.clicks(viewHolder.mBinding.likeBtn).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (dto != null && mOnTieZiDetailListener != null) {
                        mOnTieZiDetailListener.onLike(item);
                    }
                }
            });
            // Glide center-crops the cover, and 1000 is passed as the corner value to the
            // library's round-image loader.
            ImageLoader.loadRoundImage(mContext, item.getImage(), viewHolder.mBinding.face, 1000, new CenterCrop());
            viewHolder.mBinding.name.setText(item.getName());
            viewHolder.mBinding.desc.setText(item.getDesc());
            viewHolder.mBinding.likeBtn.setSelected(item.isLike());
            adapter.clear();
            adapter.setData(item.getList(), true);
        }
    }

    /**
     * Holds the post-body WebView and this row's ad state. The ad loader is created once per
     * holder and reused across rebinds.
     */
    static class HeadHolder extends ViewHolder<ItemPostDetailHeadBinding> {
        /**
         * The last batch of ad views from a load. changeGDT keeps one of them and destroys the
         * rest.
         */
        private List<NativeExpressADView> guanggaoList;
        private NativeExpressAD mNativeExpressAD;
        /**
         * The ad view now on screen; it is destroyed when the next one replaces it.
         */
        private NativeExpressADView nativeExpressADView;

        public HeadHolder(ItemPostDetailHeadBinding binding) {
            super(binding);
            // The WebView is set up once at construction, so link routing and the image bridge
            // stay in place across rebinds.
            initWebView();
        }

        private void initWebView() {
            mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mBinding.webView.getSettings().setLoadWithOverviewMode(true);
            mBinding.webView.getSettings().setJavaScriptEnabled(true);
            mBinding.webView.setFocusable(true);
            // The bridge name must match window.imageClickListener in the script injected after
            // each page load, which calls openImage(src, allSrcs).
            mBinding.webView.addJavascriptInterface(new ImageJavascriptInterface(itemView.getContext()), "imageClickListener");
            mBinding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.i("Detail", "BodyWebView---shouldOverrideUrlLoading(" + url + ")");
                    QLog.e("afdsfdsa", "找到0");
                    // Returning true for every branch keeps the body WebView itself from ever
                    // navigating. An empty URL is simply dropped.
                    if (TextUtils.isEmpty(url)) {
                        return true;
                    }
                    // A tid query parameter opens that post. A non-numeric tid throws inside
                    // parseInt, is caught, and falls through to the path check.
                    try {
                        Uri uri = Uri.parse(url);
                        String tid = uri.getQueryParameter("tid");
                        if (!TextUtils.isEmpty(tid)) {
                            PostDetailActivity.startActivity(itemView.getContext(), Integer.parseInt(tid), 0, "", "");
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Path form, e.g. ".../read-tid-12345.html" matches "tid-12345" and opens post
                    // 12345. A number too big for int throws NumberFormatException and falls to
                    // the web page route.
                    String regEx = "tid-[0-9]+";
                    Pattern pat = Pattern.compile(regEx);
                    Matcher mat = pat.matcher(url);
                    if (mat.find()) {
                        try {
                            String tid = mat.group(0).replace("tid-", "");
                            PostDetailActivity.startActivity(itemView.getContext(), Integer.parseInt(tid), 0, "", "");
                            return true;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    QLog.e("hfdashf", "第一个");
                    // Any other link opens the generic web page route, titled with the head title
                    // text as currently shown.
                    ARouter.getInstance().build("/common/WebActivity")
                            .withString("EXTRA_URL", url)
                            .withString("EXTRA_TITLE", mBinding.title.getText().toString().trim())
                            .navigation();
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // JavaScript is switched on again at both page start and page finish before
                    // the image script runs.
                    view.getSettings().setJavaScriptEnabled(true);

                    super.onPageFinished(view, url);

                    //使用js注入的方式监听图片的点击
                    addImageClickListener(view);
                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    view.getSettings().setJavaScriptEnabled(true);

                    super.onPageStarted(view, url, favicon);

                }
            });
        }

        // 注入js函数监听
        private void addImageClickListener(WebView webview) {
            // This call inject js into the webview.
            // This code is like added a tag <script></script> into html code.
            // The functions will be called after the html has finished loading.
            webview.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "var imgs=\"\";" +
                    "for(var i=0;i<objs.length;i++) " +
                    "{ " +
                    "   imgs=imgs+\",\"+objs[i].src; " +
                    "}" +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "    objs[i].onclick=function()  " +
                    "    {  " +
                    "        window.imageClickListener.openImage(this.src,imgs);  " +
                    "    }  " +
                    "}" +
                    "})()");
        }
    }

    /**
     * Binds the head row from an InvitationDetailDto. Any other DTO leaves the holder as it was,
     * with no reset.
     */
    private void bindHead(HeadHolder holder, final int position) {
        final MultipleDto dto = getItem(position);
        if (dto instanceof InvitationDetailDto) {
            final InvitationDetailDto item = (InvitationDetailDto) dto;
            final InvitationDto invitationDto = item.getInvitation();
            // Listeners are attached before the views are filled. Each one captures this bind's
            // InvitationDto, so later taps act on the state it had here.
            bindHeadListener(holder, invitationDto);

            holder.mBinding.webView.setVisibility(isShowArticle ? View.GONE : View.VISIBLE);
            holder.mBinding.articleList.setVisibility(isShowArticle ? View.VISIBLE : View.GONE);
            // In article mode the ad container is hidden here, but guangGaoChange makes it visible
            // again if an ad loads later.
            holder.mBinding.zanLayout.layoutAdvertising.setVisibility(isShowArticle ? View.GONE : View.VISIBLE);
            if (isShowArticle) {
                ArticleAdapter adapter = new ArticleAdapter(mContext, mContext);
                holder.mBinding.articleList.setAdapter(adapter);
                holder.mBinding.articleList.setLayoutManager(new LinearLayoutManager(mContext));
                // The chapter list is copied so the DTO's list stays unchanged, then framed by a
                // header row and a "more chapters" row; e.g. 3 chapters become 5 rows. In article
                // mode getArticlelist() must not be null.
                List<Article> articles = new ArrayList<>(item.getArticlelist());
                articles.add(0, new Article("小说章节"));
                articles.add(new Article("查看更多章节"));
                adapter.setData(articles, true);
                adapter.setOnItemClickListener(mArticleItemClickListener);
            }

            // The follow label and selected state come from isAttention() at bind time, so rebind
            // after a follow change to flip them.
            holder.mBinding.followBtn.setText(invitationDto.isAttention() ? "已关注" : "关注");
            holder.mBinding.followBtn.setSelected(invitationDto.isAttention());

            if (isShowReadBtn) {
                holder.mBinding.zanLayout.btnRead.setVisibility(View.VISIBLE);
                holder.mBinding.zanLayout.btnGoRead.setVisibility(View.GONE);
            } else {
                // btnGoRead appears only when there is an original-read value; btnRead stays
                // hidden in this branch.
                if (!TextUtils.isEmpty(item.getOriginal_read()) ) {
                    holder.mBinding.zanLayout.btnGoRead.setVisibility(View.VISIBLE);
                } else {
                    holder.mBinding.zanLayout.btnGoRead.setVisibility(View.GONE);
                }
                holder.mBinding.zanLayout.btnRead.setVisibility(View.GONE);
            }

            // The same isread value shown here becomes the URL the free-read button opens.
            if (!TextUtils.isEmpty(invitationDto.getIsread())) {
                holder.mBinding.zanLayout.btnFreeRead.setVisibility(View.VISIBLE);
            } else {
                holder.mBinding.zanLayout.btnFreeRead.setVisibility(View.GONE);
            }
            holder.mBinding.ivVip.setVisibility(invitationDto.getIsvip() ? View.VISIBLE : View.GONE);
            holder.mBinding.tvVip.setVisibility(invitationDto.getIsvip() ? View.VISIBLE : View.GONE);
            InvitationDto.DownloadAttach downattach = invitationDto.getDownattach();
            if (downattach == null) {
                holder.mBinding.zanLayout.btnDownLoad.setVisibility(View.GONE);
                holder.mBinding.zanLayout.btnFileOnLineRead.setVisibility(View.GONE);
            } else {
                // Download and file-read both need an attachment, a non-empty download URL and the
                // account's canLoad() permission.
                if (!TextUtils.isEmpty(downattach.getDownLoadUrl()) && AccountInfoManager.getInstance().canLoad()) {
                    holder.mBinding.zanLayout.btnDownLoad.setVisibility(View.VISIBLE);
                    holder.mBinding.zanLayout.btnFileOnLineRead.setVisibility(View.VISIBLE);
                } else {
                    holder.mBinding.zanLayout.btnDownLoad.setVisibility(View.GONE);
                    holder.mBinding.zanLayout.btnFileOnLineRead.setVisibility(View.GONE);
                }
            }

            // Online read depends only on the attachment's own flag, apart from the download
            // checks above.
            holder.mBinding.btnOnLineRead.setVisibility(downattach != null && downattach.isOnLineReader() ? View.VISIBLE : View.GONE);

            if (item.getBookMark() != null) {
                holder.mBinding.layoutBookMark.setVisibility(View.VISIBLE);
                holder.mBinding.tvBookMark.setText("最新书签: " + item.getBookMark().getMarkName());
            } else {
                holder.mBinding.layoutBookMark.setVisibility(View.GONE);
            }

            // getRead_category() and getThread_info() (below) are used without null checks, so the
            // detail DTO must carry both.
            holder.mBinding.title.setText(Html.fromHtml(mContext.getString(R.string.tiezi_detail_head, item.getRead_category().getTypename(), title)));
            // The body goes through bindWebView, which hides the WebView when the content is
            // empty.
            bindWebView(holder, invitationDto.getContent());

            // VIP accounts never start an ad load; everyone else goes through initGdt, which still
            // checks the stored ad switch.
            if (!AccountInfoManager.getInstance().isVip()) {
                initGdt(holder);
            } else {
                holder.mBinding.zanLayout.rlAd.setVisibility(View.GONE);
            }
            ImageLoader.loadRoundImage(mContext, invitationDto.getFace(), holder.mBinding.icon, 1000, new CenterCrop());
            holder.mBinding.name.setText(invitationDto.getAuthor());
            String fromText = mContext.getString(R.string.detail_from, item.getThread_info().getName());
            holder.mBinding.from.setText(Html.fromHtml(fromText));
            holder.mBinding.readCount.setText(mContext.getString(R.string.read_count, invitationDto.getHits()));
            holder.mBinding.replyCount.setText(mContext.getString(R.string.reply_count, invitationDto.getReplies()));
            // Tags are rebuilt from scratch on each bind.
            bindTags(holder, invitationDto.getTagArray());
        }
    }

    /**
     * Clearing keysLayout first stops tag chips from piling up when a recycled head row is bound
     * again.
     */
    private void bindTags(HeadHolder holder, final List<String> tagList) {
        holder.mBinding.keysLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A null or empty list hides the keyword label and adds no chips.
        if (tagList == null || tagList.isEmpty()) {
            holder.mBinding.keyword.setVisibility(View.GONE);
        } else {
            holder.mBinding.keyword.setVisibility(View.VISIBLE);
            for (final String key : tagList) {
                // Inflated with a null parent, so only the explicit params below size it: 23dp
                // tall, 5dp left and right margin, 10dp top margin.
                final TextView view = (TextView) inflater.inflate(R.layout.item_key, null);
                view.setText(key);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dip2px
                        (23));
                params.leftMargin = params.rightMargin = UiUtils.dip2px(5);
                params.topMargin = UiUtils.dip2px(10);
                holder.mBinding.keysLayout.addView(view, params);
                // Each chip captures its own tag string and opens the tag posts route with it.
                RxView.clicks(view).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ARouter.getInstance().build("/label/TagPostActivity").withString("EXTRA_TAG", key).navigation();
                    }
                });
            }
        }
    }

    /**
     * Wraps the server HTML in a page, cleans it with POST_SAFELIST, and loads it as data. Empty
     * content hides the WebView and loads nothing.
     */
    private void bindWebView(HeadHolder holder, String html) {
        holder.mBinding.webView.setVisibility(TextUtils.isEmpty(html) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(html)) {
            // The base URI passed to Jsoup.clean lets relative links pass the safelist's protocol
            // checks. Pretty printing is off so the body whitespace is kept as written.
            String fontHtml = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    "<title>菜鸟教程(runoob.com)</title>\n" +
                    "</head>\n" +
                    "<body>" + Jsoup.clean(html, HttpConfig.BASE_URL + "/", POST_SAFELIST,
                    new Document.OutputSettings().prettyPrint(false)) + "</body>\n</html>";
            // A plain text replace adds a style to every img tag after cleaning, e.g. <img
            // src="a.png"> becomes <img style='max-width:100%;height:auto;' src="a.png">, so
            // images fit the screen width.
            fontHtml = fontHtml.replace("<img", "<img style='max-width:100%;height:auto;'");
            holder.mBinding.webView.loadDataWithBaseURL(null, fontHtml, "text/html", "", null);
        }
    }

    /**
     * Wires every head button to this bind's post. Most actions go to mOnTieZiDetailListener,
     * while bookmark, free read, tags and author open routes directly.
     */
    private void bindHeadListener(HeadHolder holder, final InvitationDto item) {
        // 最新书签的点击事件
        holder.mBinding.layoutBookMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/qmReader/FemaleReaderActivity")
                        .withString("EXTRA_TID", String.valueOf(item.getTid()))
                        .navigation();
            }
        });

        // The title passed is the text shown on screen, so it already includes the category prefix
        // from the head title string.
        holder.mBinding.zanLayout.btnGoRead.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnTieZiDetailListener != null) {
                    mOnTieZiDetailListener.onWebRead(item, holder.mBinding.title.getText().toString().trim());
                }
            }
        });
        holder.mBinding.zanLayout.btnRead.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnTieZiDetailListener != null) {
                    mOnTieZiDetailListener.onOnRead(item);
                }
            }
        });
        holder.mBinding.zanLayout.btnFreeRead.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The post's isread value is opened as a URL; the button shows only when that
                // value is non-empty.
                ARouter.getInstance().build("/common/WebActivity")
                        .withString("EXTRA_URL", item.getIsread())
                        .withString("EXTRA_TITLE", "免费阅读")
                        .navigation();
            }
        });
        holder.mBinding.btnOnLineRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/qmReader/JinJiangOnLineReaderUI")
                        .withString("EXTRA_TID", String.valueOf(item.getTid()))
                        .withString("EXTRA_TITLE", item.getSubject())
                        .navigation();
            }
        });
        // Tapping the avatar opens the author's home page using the captured item's author id.
        RxView.clicks(holder.mBinding.icon).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (item != null) {
                    ARouter.getInstance().build("/design/DesignUserHomeActivity").withString("USER_ID", item.getAuthorid()).navigation();
                }
            }
        });
        RxView.clicks(holder.mBinding.zanLayout.btnJumpAd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTieZiDetailListener != null) {
                    mOnTieZiDetailListener.onJumpAd();
                }
            }
        });
        // Follow or unfollow is chosen from the captured isAttention(), so a second tap before a
        // rebind sends the same action again.
        RxView.clicks(holder.mBinding.followBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTieZiDetailListener == null) {
                    return;
                }
                if (item.isAttention()) {
                    mOnTieZiDetailListener.onUnFollow();
                } else {
                    mOnTieZiDetailListener.onFollow();
                }
            }
        });
        RxView.clicks(holder.mBinding.btnOnLineRead).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTieZiDetailListener != null) {
                    mOnTieZiDetailListener.onOnLineRead();
                }
            }
        });
        RxView.clicks(holder.mBinding.zanLayout.btnDownLoad).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTieZiDetailListener != null) {
                    mOnTieZiDetailListener.onPrepareDownLoad();
                }
            }
        });
        RxView.clicks(holder.mBinding.add).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTieZiDetailListener != null) {
                    mOnTieZiDetailListener.onAddBookList();
                }
            }
        });
        RxView.clicks(holder.mBinding.zanLayout.shouchang).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTieZiDetailListener != null) {
                    mOnTieZiDetailListener.onDoCollect();
                }
            }
        });
        RxView.clicks(holder.mBinding.zanLayout.good).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTieZiDetailListener != null) {
                    mOnTieZiDetailListener.onDoLike();
                }
            }
        });
    }

    /**
     * Any argument is ignored; stable ids are always turned on.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    /**
     * The id is the position itself, so a row's id changes whenever rows are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shows or hides the ad area from the stored switch and, when on, starts an ad load. The
     * loaded list arrives in onADLoaded, which picks one ad to show.
     */
    private void initGdt(final HeadHolder holder) {
        // Hawk reads the stored switch and defaults to true when nothing is stored, so ads show
        // unless "ad_switch" was saved as false.
        Boolean ad_switch = Hawk.get("ad_switch", true);
        if (!ad_switch) {
            holder.mBinding.zanLayout.rlAd.setVisibility(View.GONE);
            return;
        }
        holder.mBinding.zanLayout.rlAd.setVisibility(View.VISIBLE);
        if (holder.mNativeExpressAD == null) {
            int width = UiUtils.getScreenWidth();
            // The ad box is 80% of the screen width, e.g. 1080 px wide gives 864 px high. Both
            // sizes are converted to dp for ADSize.
            int height = (int) (width * 0.8);
            int widthDp = UiUtils.px2dip(width);
            int heightDp = UiUtils.px2dip(height);
            Log.i("GDT", "TieZiDetails------- width(px)=" + width);
            Log.i("GDT", "TieZiDetails------- height(px)=" + height);
            Log.i("GDT", "TieZiDetails------- width=(dp)" + widthDp);
            Log.i("GDT", "TieZiDetails------- height=(dp)" + heightDp);
            ADSize adSize = new ADSize(widthDp, heightDp);
            // Created only once per holder; the listener writes into this holder, so results
            // always land in the row that asked.
            holder.mNativeExpressAD = new NativeExpressAD(mContext, adSize, "YOUR_GDT_POS_ID", new NativeADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    holder.guanggaoList = list;
                    changeGDT(holder);
                }
            });
        }
        // Video ads start muted, in the list and on their detail page alike.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true)
                .build();
        holder.mNativeExpressAD.setVideoOption(videoOption);
        // A load runs on every bind, passing 10 as the ad count; each result replaces the ad now
        // shown.
        holder.mNativeExpressAD.loadAD(10);
    }


    /**
     * Picks one ad at random from the last loaded batch, shows it, and destroys the rest. An empty
     * or missing batch leaves the current ad in place.
     */
    private void changeGDT(HeadHolder holder) {
        if (holder.guanggaoList == null || holder.guanggaoList.size() == 0) {
            return;
        }
        // With 3 ads, nextInt(3) gives index 0, 1 or 2; the other two views are destroyed right
        // after the chosen one is shown.
        Random random = new Random();
        int index = random.nextInt(holder.guanggaoList.size());
        NativeExpressADView nativeExpressADView = holder.guanggaoList.get(index);
        guangGaoChange(holder, nativeExpressADView);
        for (NativeExpressADView adView : holder.guanggaoList) {
            if (adView != nativeExpressADView) {
                adView.destroy();
            }
        }
    }

    /**
     * Swaps the displayed ad: the old view is destroyed, the container is made visible and
     * emptied, then the new view is added and rendered.
     */
    private void guangGaoChange(HeadHolder holder, NativeExpressADView view) {
        if (holder.nativeExpressADView != null) {
            holder.nativeExpressADView.destroy();
        }
        if (holder.mBinding.zanLayout.layoutAdvertising.getVisibility() != View.VISIBLE) {
            holder.mBinding.zanLayout.layoutAdvertising.setVisibility(View.VISIBLE);
        }
        // Emptying the container first keeps exactly one ad view inside it.
        if (holder.mBinding.zanLayout.layoutAdvertising.getChildCount() > 0) {
            holder.mBinding.zanLayout.layoutAdvertising.removeAllViews();
        }
        holder.nativeExpressADView = view;
        holder.mBinding.zanLayout.layoutAdvertising.addView(holder.nativeExpressADView);
        // Render is called after the view is attached to the container.
        holder.nativeExpressADView.render();
    }

    // 分页更新
    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Paging actions from the comment head. onConfrim receives the non-empty, trimmed page text.
     */
    public interface ClickCallBack {
        void onPrePage();

        void onNextPage();

        void onConfrim(String page);
    }


    /**
     * Asks the host to scroll to the comment head at the given adapter position.
     */
    public interface ReviewLoadListener {
        void needScrollHolder(int reviewsHolderPosition);
    }

    /**
     * Opens popup windows from the comment WebView as child WebViews nested inside it.
     */
    private class MyChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // The new WebView is added inside the current one and handed back through
            // WebViewTransport; sendToTarget tells the requesting page the window exists.
            WebView newView = new WebView(mContext);
            view.addView(newView);

            WebView.WebViewTransport transport = (WebView.WebViewTransport)
                    resultMsg.obj;
            transport.setWebView(newView);
            resultMsg.sendToTarget();
            // WebView可以配置的一些属性，包括JS的属性
            initSetting(newView);
            // initSetting has already set a MyWebClient, so this line gives the popup one more new
            // instance.
            newView.setWebViewClient(new MyWebClient());
            //返回true
            return true;
        }
    }

    /**
     * One instance per WebView. The scroll flag is per instance, so a paging link in one window
     * does not trigger a scroll in another.
     */
    private class MyWebClient extends WebViewClient {

        /**
         * Set by a comment paging link and cleared after the next page finishes, so at most one
         * scroll follows each such link.
         */
        private boolean needScrollHolder;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Detail", "CommentWebView---onPageStart(" + url + ")");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Scrolls back to the comment head only after a paging link, when a listener is set
            // and the recorded position is not 0.
            if (needScrollHolder && reviewLisener != null) {
                if (reviewsHolderPosition != 0) {
                    reviewLisener.needScrollHolder(reviewsHolderPosition);
                }
            }
            needScrollHolder = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("Detail", "CommentWebView---shouldOverrideUrlLoading(" + url + ")");
            try {
                Uri uri = Uri.parse(url);
                String comm = uri.getQueryParameter("comm");
                String tid = uri.getQueryParameter("tid");
                uri.getQueryParameter("form");
                // A link with comm=comm and an empty tid parameter counts as comment paging; it
                // loads in place and marks the next finished page to scroll.
                if ("comm".equals(comm) && "".equals(tid)) {
                    needScrollHolder = true;
                } else {
                    // A non-empty tid opens that post in the detail screen instead of loading it
                    // here.
                    if (!TextUtils.isEmpty(tid)) {
                        PostDetailActivity.startActivity(mContext, Integer.parseInt(tid), 0, "", "");
                        return true;
                    } else {
                        // With no tid parameter, a "tid-<digits>" path segment is tried, e.g.
                        // "tid-88" opens post 88. Failing that, the link opens the web page route
                        // titled "详情".
                        String regEx = "tid-[0-9]+";
                        Pattern pat = Pattern.compile(regEx);
                        Matcher mat = pat.matcher(url);
                        if (mat.find()) {
                            String tids = mat.group(0).replace("tid-", "");
                            PostDetailActivity.startActivity(mContext, Integer.parseInt(tids), 0, "", "");
                            return true;
                        }

                        ARouter.getInstance().build("/common/WebActivity")
                                .withString("EXTRA_URL", url)
                                .withString("EXTRA_TITLE", "详情")
                                .navigation();
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Paging links, and links whose tid fails to parse (the exception is caught above),
            // fall to WebView's default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public OnTieZiDetailListener getOnTieZiDetailListener() {
        return mOnTieZiDetailListener;
    }

    public void setOnTieZiDetailListener(OnTieZiDetailListener listener) {
        mOnTieZiDetailListener = listener;
    }

    /**
     * Callbacks for head, book and liked-user rows. Each is called only from a click or
     * subscription whose handler checks the listener is set.
     */
    public interface OnTieZiDetailListener {

        void onFollow();

        void onUnFollow();

        void onOnLineRead();

        void onPrepareDownLoad();

        void onDoCollect();

        void onDoLike();

        void onAddBookList();

        void onJumpAd();

        /**
         * The second argument is the head title text as shown on screen, not the bookName field.
         */
        void onWebRead(InvitationDto item, String bookName);

        void onOnRead(InvitationDto item);

        /**
         * Receives the BookItem from the book row's last bind; its like state is set on likeBtn at
         * bind time.
         */
        void onLike(BookItem item);

        /**
         * Forwarded from the liked-user list in the comment head; the adapter keeps no follow
         * state of its own.
         */
        void onChildFollow(TieziOtherLikeDto dto);

        void onChildUnFollow(TieziOtherLikeDto dto);

    }
}
