package com.vanniktech.emoji.ios;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

/**
 * Stand-in for the iOS emoji provider of com.vanniktech:emoji (not served by Maven Central): one
 * category of a few common emoji. Each emoji is drawn from its own text by the system font instead
 * of from iOS artwork; the category tab uses a framework star icon.
 */
public class IosEmojiProvider implements EmojiProvider {

    private static final Emoji[] EMOJIS = {
            new TextEmoji(0x1F600, "grinning"),
            new TextEmoji(0x1F602, "joy"),
            new TextEmoji(0x1F60D, "heart_eyes"),
            new TextEmoji(0x1F622, "cry"),
            new TextEmoji(0x1F44D, "thumbsup"),
            new TextEmoji(0x1F389, "tada"),
            new TextEmoji(0x2764, "heart"),
    };

    @Override
    public EmojiCategory[] getCategories() {
        return new EmojiCategory[]{new EmojiCategory() {
            @Override
            public Emoji[] getEmojis() {
                return EMOJIS;
            }

            @Override
            public int getIcon() {
                return android.R.drawable.star_off;
            }

            @Override
            public int getCategoryName() {
                return android.R.string.untitled;
            }
        }};
    }

    private static class TextEmoji extends Emoji {

        TextEmoji(int codePoint, String shortcode) {
            super(codePoint, new String[]{shortcode}, 0, false);
        }

        @Override
        public Drawable getDrawable(Context context) {
            return new TextDrawable(getUnicode());
        }
    }

    /**
     * Draws its text centred, as tall as its bounds.
     */
    private static class TextDrawable extends Drawable {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String mText;

        TextDrawable(String text) {
            mText = text;
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            mPaint.setTextSize(bounds.height() * 0.8f);
            float y = bounds.exactCenterY() - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(mText, bounds.exactCenterX(), y, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
