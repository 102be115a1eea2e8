/*
 * Rebuilds the view's text from a list of Span descriptions. showSpan copies the current text into
 * a SpannableStringBuilder, sorts the list by index and turns each Span into one of three things:
 * an image inserted at the front or end, styled text inserted at the front or end, or styling over
 * an existing start/end range. The result is set as the new text. setSpan replaces the list and
 * setSpans adds to it, and both call showSpan. Each showSpan starts from the current text, which
 * already holds whatever earlier calls inserted, and then applies every span in the list again.
 */
package com.pellebex.common.widget.spannable;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p>添加span
 * eg<br/>
 * 1、添加Drawable<br/>
 * 2、添加文本(可点击)<br/>
 */
public class SpanTextView extends AppCompatTextView {

    private static final String CONTENT_SYMBOL = "content";
    /**
     * Placeholder characters inserted for an image; the ImageSpan covers exactly these five
     * characters, so the image is drawn in their place.
     */
    private static final String IMAGE_SYMBOL = "image";
    /**
     * Pending span list; getSpans hands out this same list, so changes made by callers take effect
     * on the next showSpan.
     */
    private final List<Span> mSpans = new ArrayList<>();

    public SpanTextView(Context context) {
        this(context, null);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showSpan() {
        if (mSpans == null) {
            return;
        }
        // Starting from getText() keeps the existing text, so inserted spans go around it.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getText());
        if (mSpans.size() > 1) {
            // The sort is ascending by index and stable, so equal indices keep the order they were
            // added in. Two front spans "A" (index 0) and "B" (index 1) produce "BA" before the
            // text, because each front insertion goes to position 0.
            Collections.sort(mSpans, new Comparator<Span>() {
                @Override
                public int compare(Span o1, Span o2) {
                    return o1.getIndex() - o2.getIndex();
                }
            });
        }
        for (Span span : mSpans) {
            // A non-zero resId wins over content, and content wins over a start/end range.
            if (span.getResId() != 0) {
                setImageSpan(span, spannableStringBuilder);
            } else if (!TextUtils.isEmpty(span.getContent())) {
                setTextSpan(span, spannableStringBuilder);
            } else {
                try {
                    setEmptyTextSpan(span, spannableStringBuilder);
                } catch (SpanTextViewException e) {
                    // An invalid range is only printed, so the remaining spans are still applied.
                    e.printStackTrace();
                }
            }
        }
        setText(spannableStringBuilder);
    }

    private void setEmptyTextSpan(Span span, SpannableStringBuilder spannableStringBuilder) throws SpanTextViewException {
        int start, end;
        CharSequence text = getText();
        // Bounds are checked against the view's text, not the builder. The positions are then used
        // on the builder unchanged, so text that earlier spans in this pass inserted at the front
        // shifts which characters they cover.
        if (span.getStart() < 0 || span.getStart() > text.length() || span.getEnd() > text.length() || span.getStart() > span.getEnd()) {
            throw new SpanTextViewException("设置Span参数错误,请检查参数" + span.toString());
        }
        start = span.getStart();
        end = span.getEnd();
        setTextSpan(span, start, end, spannableStringBuilder);
    }

    private void setTextSpan(Span span, SpannableStringBuilder spannableStringBuilder) {
        int start, end;
        // Front insertion covers 0 to the content length; appending to "abc" with "de" covers 3 to
        // 5.
        if (span.isBefore()) {
            spannableStringBuilder.insert(0, span.getContent());
            start = 0;
            end = start + span.getContent().length();
        } else {
            start = spannableStringBuilder.length();
            spannableStringBuilder.append(span.getContent());
            end = start + span.getContent().length();
        }
        setTextSpan(span, start, end, spannableStringBuilder);
    }

    private void setTextSpan(Span span, int start, int end, SpannableStringBuilder spannableStringBuilder) {
        if (span.isClickable()) {
            // LinkMovementMethod is needed for taps to reach the ClickableSpan.
            setMovementMethod(LinkMovementMethod.getInstance());
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The listener is read at click time, so it can be set on the Span after
                    // showSpan.
                    if (span.getOnSpanClickListener() != null) {
                        span.getOnSpanClickListener().onSpanClick(span);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // A clickable span always takes textColor, even when that is 0, and it draws
                    // no underline.
                    ds.setColor(span.getTextColor());
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // For non-clickable text, a color of 0 means the text keeps the view's own color.
            if (span.getTextColor() != 0) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(span.getTextColor()), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        if (span.getBackgroundColor() != 0) {
            spannableStringBuilder.setSpan(new BackgroundColorSpan(span.getBackgroundColor()), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // 按比例设置
        int textSize = span.getTextSize();
        if (textSize > 0) {
            // An absolute size becomes a ratio to the view's text size in pixels, for example 48 /
            // 32 = 1.5. The ratio is stored back on the Span and replaces any scale that was set.
            span.setTextSizeScale(textSize / getTextSize());
        }
        // A scale of 0 (unset) or 1 (no change) adds no RelativeSizeSpan.
        if (span.getTextSizeScale() > 0 && span.getTextSizeScale() != 1) {
            spannableStringBuilder.setSpan(new RelativeSizeSpan(span.getTextSizeScale()), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private void setImageSpan(Span span, SpannableStringBuilder spannableStringBuilder) {
        int start, end;
        // The image is centered vertically on the line.
        ImageSpan imageSpan = new ImageSpan(getContext(), span.getResId(), DynamicDrawableSpan.ALIGN_CENTER);
        if (span.isBefore()) {
            spannableStringBuilder.insert(0, IMAGE_SYMBOL);
            start = 0;
            end = start + IMAGE_SYMBOL.length();
        } else {
            start = spannableStringBuilder.length();
            spannableStringBuilder.append(IMAGE_SYMBOL);
            end = start + IMAGE_SYMBOL.length();
        }
        spannableStringBuilder.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * 设置单个span、将清空原来的span
     *
     * @param span span
     */
    public void setSpan(Span span) {
        // Only the span list is cleared; text inserted by earlier calls stays in the view.
        mSpans.clear();
        mSpans.add(span);
        showSpan();
    }

    public int getSpanCount() {
        return mSpans.size();
    }

    public List<Span> getSpans() {
        return mSpans;
    }

    /**
     * 追加span并显示，传入null时不做处理
     *
     * @param spans 要追加的span
     */
    public void setSpans(List<Span> spans) {
        // A null list is ignored. Otherwise the new spans join the existing ones, and all of them
        // are applied again.
        if (spans == null) {
            return;
        }
        mSpans.addAll(spans);
        showSpan();
    }

    public interface OnSpanClickListener {

        void onSpanClick(Span span);
    }

    /**
     * Describes one span through chained setters. showSpan picks resId, content or the start/end
     * range, in that order. Spans default to front insertion (before = true) and to no color,
     * background or size change.
     */
    public static class Span {

        private String content;
        private int resId;
        private boolean before = true;
        private boolean clickable = false;
        private boolean bottomLine = false;
        private int textColor;
        private float textSizeScale;
        private int textSize;
        private int backgroundColor;
        /**
         * Used only when resId is 0 and content is empty. Both are offsets into the view's text,
         * with the end exclusive.
         */
        private int start, end;
        /**
         * The sort key for showSpan; spans with lower values are applied first.
         */
        private int index;
        private OnSpanClickListener mOnSpanClickListener;

        public Span() {
        }

        public Span(int resId) {
            this.resId = resId;
        }

        public Span(String content) {
            this.content = content;
        }

        public Span setIndex(int index) {
            this.index = index;
            return this;
        }

        public Span setContent(String content) {
            this.content = content;
            return this;
        }

        public Span setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public Span setBefore(boolean before) {
            this.before = before;
            return this;
        }

        public Span setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Span setBottomLine(boolean bottomLine) {
            this.bottomLine = bottomLine;
            return this;
        }

        public Span setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Span setTextSizeScale(float textSizeScale) {
            this.textSizeScale = textSizeScale;
            return this;
        }

        public Span setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Span setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Span setStart(int start) {
            this.start = start;
            return this;
        }

        public Span setEnd(int end) {
            this.end = end;
            return this;
        }

        public Span setOnSpanClickListener(OnSpanClickListener onSpanClickListener) {
            this.mOnSpanClickListener = onSpanClickListener;
            return this;
        }

        public int getIndex() {
            return index;
        }

        public String getContent() {
            return content;
        }

        public int getResId() {
            return resId;
        }

        public boolean isBefore() {
            return before;
        }

        public boolean isClickable() {
            return clickable;
        }

        public boolean isBottomLine() {
            return bottomLine;
        }

        public int getTextColor() {
            return textColor;
        }

        public float getTextSizeScale() {
            return textSizeScale;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public OnSpanClickListener getOnSpanClickListener() {
            return mOnSpanClickListener;
        }
    }

    /**
     * Raised only for an invalid start/end range, and caught inside showSpan.
     */
    private static class SpanTextViewException extends Exception {

        public SpanTextViewException(String message) {
            super(message);
        }


    }
}
