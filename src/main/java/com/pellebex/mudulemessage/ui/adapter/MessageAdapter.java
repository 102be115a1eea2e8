/*
 * Renders system messages by parsing each item's content as HTML and showing its modified time as
 * a yyyy-MM-dd date. The links in the parsed text are replaced by click handlers that route to
 * OnChatListener. A URL containing "tid-" plus digits calls onPostDetail with the digits. Content
 * containing a fixed escaped phrase calls onDownload with a file DTO. Any other link calls onLink.
 * The listener field is read at click time, so it may be set after rows are bound.
 */
package com.pellebex.mudulemessage.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ItemSystemMessageBinding;
import com.pellebex.mudulemessage.model.dto.ConversationDto;
import com.pellebex.mudulemessage.model.dto.MessageFileDto;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageAdapter extends SingleDiffAdapter<ConversationDto.DataBean, ItemSystemMessageBinding> {

    /**
     * Finds "tid-" followed by one or more digits anywhere in a URL; for example
     * ".../tid-123.html" yields "tid-123".
     */
    Pattern mPattern = Pattern.compile("tid-[0-9]+");
    private OnChatListener mOnChatListener;

    public MessageAdapter(Context context, Object callback) {
        super(context, callback);
    }

    @Override
    protected ViewHolder<ItemSystemMessageBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSystemMessageBinding.bind(getItemView(parent, R.layout.item_system_message)));
    }


    /**
     * Returns a copy of the text. For Spanned input, each URLSpan's range gets a ClickableSpan
     * that dispatches to the listener; any other input is copied unchanged.
     */
    private SpannableStringBuilder dealContent(final CharSequence contentStr) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(contentStr);
        if (contentStr instanceof Spanned) {
            Spanned spanned = (Spanned) contentStr;
            int textLen = contentStr.length();
            URLSpan[] spans = spanned.getSpans(0, textLen, URLSpan.class);
            if (spans != null) {
                // Removes every span from the copy, including non-link styling, so only the click
                // spans added below remain on the copy.
                ssb.clearSpans();
                for (final URLSpan url : spans) {
                    int start = spanned.getSpanStart(url);
                    int end = spanned.getSpanEnd(url);
                    // Start and end come from the original text, which the copy matches character
                    // for character; exclusive flags keep the span from growing when text is
                    // inserted at its edges.
                    ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The download and link branches below run only when the URL holds no tid.
                            if (mPattern != null && mPattern.matcher(url.getURL()).find()) {
                                // A fresh matcher is needed because the one used in the condition
                                // above was discarded; its first match, for example "tid-42",
                                // becomes the tid "42".
                                Matcher m = mPattern.matcher(url.getURL());
                                if (m.find()) {
                                    if (m != null) {
                                        String group = m.group(0);
                                        if (TextUtils.isEmpty(group)) {
                                            return;
                                        }
                                        String tid = group.replace("tid-", "");
                                        if (mOnChatListener != null) {
                                            mOnChatListener.onPostDetail(tid);
                                        }
                                    }
                                }
                            } else {
                                if (contentStr.toString().contains("\u597d\u53cb\u5206\u4eab\u4e86\u5c0f\u8bf4")) {
                                    // The name is the text before the first colon with seven
                                    // characters cut from each end, so this needs a prefix of at
                                    // least 14 characters; a 20-character prefix yields characters
                                    // 7 through 12.
                                    String nameTemp = contentStr.toString().split(":")[0];
                                    String name = nameTemp.substring(7, nameTemp.length() - 7);
                                    MessageFileDto.DataBean dto = new MessageFileDto.DataBean();
                                    // The clicked link's URL becomes the attachment URL that the
                                    // listener receives for download.
                                    dto.setAttachurl(url.getURL());
                                    dto.setName(name);
                                    if (mOnChatListener != null) {
                                        mOnChatListener.onDownload(dto);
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

        return ssb;
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSystemMessageBinding> holder, int position, List<Object> payloads) {
        ConversationDto.DataBean dataBean = mData.get(position);
        // The HTML result is set, then read back, so dealContent works on the text the TextView
        // actually holds.
        holder.mBinding.content.setText(CheckUtils.getHtmlSpan(dataBean.getContent()));
        CharSequence contentStr = holder.mBinding.content.getText();
        SpannableStringBuilder ssb = dealContent(contentStr);
        holder.mBinding.content.setText(ssb);
        // Without LinkMovementMethod the ClickableSpans would never receive taps.
        holder.mBinding.content.setMovementMethod(LinkMovementMethod.getInstance());

        holder.mBinding.date.setText(DateUtils.formatTime("yyyy-MM-dd", dataBean.getModified_time(), true));
    }

    /**
     * Host callbacks for the three kinds of link click that dealContent distinguishes.
     */
    public interface OnChatListener {

        void onPostDetail(String tid);

        void onDownload(MessageFileDto.DataBean dto);

        void onLink(String link);
    }

    public OnChatListener getOnChatListener() {
        return mOnChatListener;
    }

    public void setOnChatListener(OnChatListener onChatListener) {
        mOnChatListener = onChatListener;
    }
}
