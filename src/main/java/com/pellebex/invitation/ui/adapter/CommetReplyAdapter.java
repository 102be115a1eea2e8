/*
 * Binds comment replies into rows that show an avatar, a VIP badge, a name, a time and the reply
 * body, which is rendered as HTML in a WebView in each row. Tapping the avatar opens the author's
 * profile by route. Links tapped in the body are caught: a post id found in a tid query parameter
 * or a tid-<digits> segment opens the post detail screen, and any other link opens the in-app web
 * page screen.
 */
package com.pellebex.invitation.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ItemCommentReplyBinding;
import com.pellebex.invitation.model.dto.InvitationDto;
import com.pellebex.invitation.ui.activity.PostDetailActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommetReplyAdapter extends SingleDiffAdapter<InvitationDto, ItemCommentReplyBinding> {


    public CommetReplyAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemCommentReplyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemCommentReplyBinding.bind(getItemView(parent, R.layout.item_comment_reply)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemCommentReplyBinding> holder, int position, List<Object> list) {
        final InvitationDto item = mData.get(position);
        // The VIP icon and label are switched together on every bind, in both directions, because
        // a recycled row keeps the visibility set for its previous item.
        if (item.getIsvip()) {
            holder.mBinding.ivVip.setVisibility(View.VISIBLE);
            holder.mBinding.tvVip.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.ivVip.setVisibility(View.GONE);
            holder.mBinding.tvVip.setVisibility(View.GONE);
        }
        QLog.e("adsf", JsonUtil.toJson(item));
        ImageLoader.loadRoundImage(mContext, item.getFace(), holder.mBinding.icon, 300, new CenterCrop());
        holder.mBinding.tvName.setText(item.getUsername());
        holder.mBinding.tvTime.setText(item.getPostdate());
        // The plain text view stays gone but is still filled, with HTML-parsed text when the
        // content is not empty, while the WebView below shows the body.
        holder.mBinding.tvContent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.mBinding.tvContent.setText(Html.fromHtml(item.getContent()));
        } else {
            holder.mBinding.tvContent.setText(item.getContent());
        }
        // The content is loaded as UTF-8 HTML data rather than fetched from a URL.
        holder.mBinding.webView.loadDataWithBaseURL(null, item.getContent(), "text/html", "UTF-8", null);
        holder.mBinding.webView.setVisibility(View.VISIBLE);
        holder.mBinding.icon.setOnClickListener( v -> {
            ARouter.getInstance().build("/account/UserInfoMainActivity").withString("USER_ID", item.getUid()).navigation();
        } );
        // Single-column layout with overview mode fits the body to the row width, and JavaScript
        // stays off for reply content.
        holder.mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        holder.mBinding.webView.getSettings().setLoadWithOverviewMode(true);
        holder.mBinding.webView.getSettings().setJavaScriptEnabled(false);
        holder.mBinding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("Detail", "BodyWebView---shouldOverrideUrlLoading(" + url + ")");
                QLog.e("afdsfdsa", "找到0");
                // Every branch returns true, so the WebView never loads a tapped link itself; an
                // empty URL is simply swallowed.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }

                try {
                    // 从 tid 查询参数取帖子 id
                    String tidStr = Uri.parse(url).getQueryParameter("tid");
                    if (!TextUtils.isEmpty(tidStr)) {
                        PostDetailActivity.startActivity(mContext, Integer.parseInt(tidStr), 0,
                                "", "");
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //第二种方式，也就是剩下一种方式
                Pattern pattern = Pattern.compile("tid-[0-9]+");
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    try {
                        String tid = matcher.group(0).replace("tid-", "");
                        PostDetailActivity.startActivity(mContext, Integer.parseInt(tid), 0,
                                "", "");
                        return true;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Links that match neither form open the generic web page screen with an empty
                // title.
                ARouter.getInstance().build("/common/WebActivity").withString("EXTRA_TITLE", "").withString("EXTRA_URL", url).navigation();
                return true;
            }
        });
    }

}
