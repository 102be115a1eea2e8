/*
 * Binds chat rows using one layout that holds both a sender side and a receiver side. It shows one
 * side and hides the other depending on whether the row's uid equals the logged-in account's uid.
 * mMessageType, set by the owner, chooses how content is rendered. Type 7 treats content as a file
 * attachment with an icon and a download tap. Any other value renders text whose web URLs become
 * clickable spans. Taps on those spans and bubbles go to the OnChatListener set by the owner as
 * post detail, link, file or download requests.
 */
package com.pellebex.mudulemessage.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ItemChatTextBinding;
import com.pellebex.mudulemessage.model.dto.ChatListDto;
import com.pellebex.mudulemessage.model.dto.MessageFileDto;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatMessageAdapter extends SingleDiffAdapter<ChatListDto.DataBean, ItemChatTextBinding> {

    /**
     * These view types come from getItemViewType, but both inflate the same item_chat_text layout.
     */
    private final int RECEIVE_TEXT = 1;
    private final int SEND_TEXT = 2;
    /**
     * Applies to every row at once, so all rows are rendered as files or all as text.
     */
    private int mMessageType;

    public int getMessageType() {
        return mMessageType;
    }

    public void setMessageType(int messageType) {
        this.mMessageType = messageType;
    }

    public ChatMessageAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same uid comparison as isSender, so the view type and the visible side agree.
        if (AccountInfoManager.getInstance().getCurrentAccountUId().equals(getItem(position).getUid())) {
            return SEND_TEXT;
        }
        return RECEIVE_TEXT;
    }

    @Override
    protected ViewHolder<ItemChatTextBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemChatTextBinding.bind(getItemView(parent, R.layout.item_chat_text)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemChatTextBinding> holder, int position, List<Object> payloads) {
        bindMessage(holder, position);
    }


    private boolean isSender(ChatListDto.DataBean message) {
        return AccountInfoManager.getInstance().getCurrentAccountUId().equals(message.getUid());
    }


    private void bindMessage(ViewHolder<ItemChatTextBinding> holder, int position) {
        ChatListDto.DataBean message = mData.get(position);
        boolean isSender = isSender(message);

        // INVISIBLE, unlike GONE, keeps the hidden side taking up its layout space.
        holder.mBinding.flReceiverBubble.setVisibility(isSender ? View.INVISIBLE : View.VISIBLE);
        holder.mBinding.tvReceiverAvatar.setVisibility(isSender ? View.INVISIBLE : View.VISIBLE);
        holder.mBinding.tvReceiverNickName.setVisibility(isSender ? View.INVISIBLE : View.VISIBLE);

        holder.mBinding.flSenderBubble.setVisibility(isSender ? View.VISIBLE : View.INVISIBLE);
        holder.mBinding.tvSenderAvatar.setVisibility(isSender ? View.VISIBLE : View.INVISIBLE);
        holder.mBinding.tvSenderNickName.setVisibility(isSender ? View.VISIBLE : View.INVISIBLE);

        // Set from the message type here; bindFile later narrows it to the actual side and to real
        // file content.
        holder.mBinding.ivSenderFileType.setVisibility(mMessageType == 7 ? View.VISIBLE : View.GONE);
        holder.mBinding.ivReceiverFileType.setVisibility(mMessageType == 7 ? View.VISIBLE : View.GONE);

        // Both avatars and both names get the same user's data because only one side is visible.
        ImageLoader.loadRoundImage(message.getFace(), holder.mBinding.tvReceiverAvatar, 100, new CenterCrop());
        ImageLoader.loadRoundImage(message.getFace(), holder.mBinding.tvSenderAvatar, 100, new CenterCrop());

        holder.mBinding.tvSenderNickName.setText(message.getName());
        holder.mBinding.tvReceiverNickName.setText(message.getName());
        if (mMessageType == 7) {
            bindFile(holder, message);
        } else {
            bindText(holder, message);
        }
    }

    private void bindFile(ViewHolder<ItemChatTextBinding> holder, ChatListDto.DataBean message) {
        // Built on each bind and captured by both bubble listeners, so a tap reports this row's
        // attachment.
        final MessageFileDto.DataBean post = new MessageFileDto.DataBean();
        // Clears the link movement method that an earlier bindText may have left on a recycled
        // view.
        holder.mBinding.tvSendContent.setMovementMethod(null);
        holder.mBinding.tvReceiverContent.setMovementMethod(null);
        QLog.e("afdasf", message.getContent());
        String content = message.getContent();
        boolean isFile = false;
        // Only content ending in zip, rar or txt counts as a file. Other content keeps its raw
        // text and gets no icon, yet its bubbles still report a download.
        if (!TextUtils.isEmpty(content) && (content.endsWith("zip") || content.endsWith("rar") || content.endsWith("txt"))) {
            isFile = true;
            String type = ".txt";
            String url;
            try {
                // type keeps the dot, so content ending in notes.txt gives ".txt". With no dot,
                // lastIndexOf returns -1, max clamps it to 0, and the whole string is used.
                type = content.substring(Math.max(content.lastIndexOf("."), 0));
                // The URL is whatever follows the last full-width colon; with no such colon, -1 +
                // 1 gives 0 and the whole content is used.
                url = content.substring(content.lastIndexOf("：") + 1);
            } catch (Exception e) {
                e.printStackTrace();
                url = "";
            }

            post.setAttachurl(url);
            // The download name is the title plus that extension, and the bubble text becomes the
            // title instead of the raw content.
            post.setName(message.getTitle() + type);
            holder.mBinding.ivReceiverFileType.setImageResource(getFileTypeRes(content));
            holder.mBinding.ivSenderFileType.setImageResource(getFileTypeRes(content));
            content = message.getTitle();
        }


        holder.mBinding.ivReceiverFileType.setVisibility(isFile && !isSender(message) ? View.VISIBLE : View.GONE);
        holder.mBinding.ivSenderFileType.setVisibility(isFile && isSender(message) ? View.VISIBLE : View.GONE);

        holder.mBinding.tvSendContent.setText(content);
        holder.mBinding.tvReceiverContent.setText(content);
        post.setAid(message.getAid());
        post.setCid(message.getCid());
        holder.mBinding.flSenderBubble.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnChatListener != null) {
                    mOnChatListener.onDownload(post);
                }
            }
        });
        holder.mBinding.flReceiverBubble.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnChatListener != null) {
                    mOnChatListener.onDownload(post);
                }
            }
        });
    }

    /**
     * Picks the icon by suffix; any other suffix falls back to the txt icon.
     */
    private int getFileTypeRes(String content) {
        if (content.endsWith("zip")) {
            return R.drawable.c_2_ic_zip;
        }
        if (content.endsWith("rar")) {
            return R.drawable.c_2_ic_rar;
        }
        if (content.endsWith("txt")) {
            return R.drawable.c_2_ic_txt;
        }
        return R.drawable.c_2_ic_txt;
    }

    private void bindText(ViewHolder<ItemChatTextBinding> holder, ChatListDto.DataBean message) {
        // Set before setText so the view turns web URLs into URLSpans, which dealContent then
        // reads.
        holder.mBinding.tvSendContent.setAutoLinkMask(Linkify.WEB_URLS);
        holder.mBinding.tvReceiverContent.setAutoLinkMask(Linkify.WEB_URLS);

        holder.mBinding.tvSendContent.setText(message.getContent());
        // The sender view is set first only to obtain the linkified text; that result is then
        // placed in both views.
        CharSequence text = dealContent(holder.mBinding.tvSendContent.getText());
        holder.mBinding.tvReceiverContent.setText(text);
        holder.mBinding.tvSendContent.setText(text);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        holder.mBinding.tvSendContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.mBinding.tvReceiverContent.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Matches a post reference such as tid-123 inside a link; the digits after tid- are passed to
     * onPostDetail.
     */
    Pattern mPattern = Pattern.compile("tid-[0-9]+");

    /**
     * Copies the text and replaces each URLSpan with a ClickableSpan over the same range, so taps
     * reach mOnChatListener. Input that is not Spannable comes back as a copy with no
     * replacements.
     */
    private SpannableStringBuilder dealContent(final CharSequence contentStr) {
        SpannableStringBuilder style = new SpannableStringBuilder(contentStr);

        if (contentStr instanceof Spannable) {
            URLSpan[] urls = ((Spannable) contentStr).getSpans(0, contentStr.length(), URLSpan.class);
            int start;
            int end;
            if (urls != null) {
                // Drops every copied span, including the original URLSpans, before the
                // replacements are added.
                style.clearSpans();
                for (final URLSpan url : urls) {
                    start = ((Spannable) contentStr).getSpanStart(url);
                    end = ((Spannable) contentStr).getSpanEnd(url);
                    style.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (mPattern != null) {
                                // A URL containing tid- followed by digits, such as one ending in
                                // tid-42.html, opens post 42. Otherwise, a URL ending in apk goes
                                // to onFile and any other URL goes to onLink.
                                Matcher matcher = mPattern.matcher(url.getURL());
                                if (matcher.find() && matcher != null) {
                                    String group = matcher.group(0);
                                    if (TextUtils.isEmpty(group)) {
                                        return;
                                    }
                                    String tid = group.replace("tid-", "");
                                    if (mOnChatListener != null) {
                                        mOnChatListener.onPostDetail(tid);
                                    }
                                } else {
                                    if (url.getURL().endsWith("apk")) {
                                        mOnChatListener.onFile(url.getURL());
                                    } else {
                                        if (mOnChatListener != null) {
                                            mOnChatListener.onLink(url.getURL());
                                        }
                                    }
                                }
                            } else {
                                if (contentStr.toString().contains("好友分享了小说")) {
                                    String[] split = ":".split(contentStr.toString());
                                    String name = split[0].substring(7, split[0].length() - 7);
                                    MessageFileDto.DataBean post = new MessageFileDto.DataBean();
                                    post.setAttachurl(url.getURL());
                                    post.setName(name);
                                    if (mOnChatListener != null) {
                                        mOnChatListener.onDownload(post);
                                    }
                                } else {
                                    if (mOnChatListener != null) {
                                        mOnChatListener.onLink(url.getURL());
                                    }
                                }
                            }
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return style;
    }

    /**
     * Receives every span and bubble tap from this adapter; it is set by the owning screen.
     */
    private OnChatListener mOnChatListener;

    public OnChatListener getOnChatListener() {
        return mOnChatListener;
    }

    public void setOnChatListener(OnChatListener onChatListener) {
        this.mOnChatListener = onChatListener;
    }

    /**
     * onPostDetail receives the digits of a tid- link, onLink other URLs, onFile URLs ending in
     * apk, and onDownload an attachment built in bindFile or from a shared-file link.
     */
    public interface OnChatListener {
        void onPostDetail(String tid);

        void onLink(String url);

        void onFile(String url);

        void onDownload(MessageFileDto.DataBean post);
    }

}
