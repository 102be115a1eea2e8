/*
 * Base for text items that draw a list of prepared lines (mLines) onto the canvas, optionally
 * mirrored and with a drop shadow. Style setters store a field; those that change the size also
 * call resetBounds on the item rectangle before refresh. setContent normalizes the text and splits
 * it into newline-terminated paragraphs in mParagraphs. onDraw first runs resetPaint, which copies
 * typeface, color, size, alpha, bold, letter spacing and alignment into mPaint, then draws each
 * line downward. The flip handle's bounds are captured in onDrawAfter and hit-tested by
 * checkInFlipBounds.
 */
package com.cybetix.drawerlib.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import cn.forward.androids.utils.LogUtil;

import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.op.IFlipOpItem;
import com.cybetix.drawerlib.utils.DrawUtils;
import com.cybetix.moduleutils.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * TextItem<T>泛型类，在新增item至DrawerView内部时，在需要存储数据至DrawerView时，存储在TextItem内部
 * 设置、获取所存储数据的方法：apis：
 * 1.setData(T): void
 * 2.getData(): T
 * 有需要的时候再获取与设置，以保持DrawerView内部item绘制的高效
 */
public abstract class TextItem<T> extends BaseRotateItem<T>  implements IFlipOpItem {
    private Bitmap bitmap;
    public void setTextWidth(float textWidth) {
        mTextWidth = textWidth;
        resetBounds(getItemRect());
        refresh();
    }

    protected float mTextWidth;

    public void setLineHeight(int lineHeight) {
        // Unlike most setters, this neither resets bounds nor refreshes, so the new height shows
        // only after a later redraw; onDraw advances each baseline by it.
        mLineHeight = lineHeight;
    }

    public int getLineHeight() {
        return mLineHeight;
    }

    /**
     * 设置对齐方式
     *
     * @param align
     */
    public void setTextAlign(int align) {
        this.mAlign = align;
        resetBounds(getItemRect());
        refresh();
    }

    /**
     * 设置文本透明度
     *
     * @param alpha
     */
    public void setTextAlpha(int alpha) {
        mTextAlpha = alpha;
        refresh();
    }

    /**
     * 切换文本样式，自带阴影
     */
    public void toggleShadow() {
        this.mShadow = !mShadow;
        refresh();
    }

    /**
     * 切换文本样式，粗体
     */
    public void toggleBold() {
        this.mBold = !mBold;
        refresh();
    }

    /**
     * 设置字体
     */
    public void setTypeface(Typeface typeface) {
        if (typeface != null) {
            mTypeface = typeface;
            resetBounds(getItemRect());
            refresh();
        }
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor( String color) {
        if (!TextUtils.isEmpty(color)) {
            mTextColor = color;
            refresh();
        }
    }

    /**
     * 行间距：0--100
     */
    public void increaseLineSpace() {
        // The compound assignment updates the field first and the result is then clamped: 100
        // becomes 102 and is clamped back to 100, so these two methods keep the value within
        // 0..100.
        mLineSpace = Math.min(100, (mLineSpace += 2));
        resetBounds(getItemRect());
        refresh();
    }

    public void reduceLineSpace() {
        mLineSpace = Math.max(0, (mLineSpace -= 2));
        resetBounds(getItemRect());
        refresh();
    }

    /**
     * 字间距：0--500%
     */
    public void increaseWordSpace() {
        // Steps by 0.02 em of letter spacing, which resetPaint passes to Paint.setLetterSpacing,
        // clamped to 0..5; the compound assignment narrows the double sum to float.
        mWordSpace = Math.min(5, (mWordSpace += 0.02));
        resetBounds(getItemRect());
        refresh();
    }

    public void reduceWordSpace() {
        mWordSpace = Math.max(0, (mWordSpace -= 0.02));
        resetBounds(getItemRect());
        refresh();
    }

    /**
     * 字体大小：10--200
     */
    public void increaseTextSize() {
        // Clamped at 200, while reduceTextSize clamps at 10; setTextSize applies no limit.
        mTextSize = Math.min(200, (mTextSize += 2));
        resetBounds(getItemRect());
        refresh();
    }

    public void reduceTextSize() {
        mTextSize = Math.max(10, (mTextSize -= 2));
        resetBounds(getItemRect());
        refresh();
    }

    public Paint getPaint() {
        return mPaint;
    }

    public void setPaint(Paint mPaint) {
        this.mPaint = mPaint;
    }

    protected String mContent = "实例文字";
    protected String mOriginalContent = "实例文字";
    public Typeface getTypeface() {
        return mTypeface;
    }

    public String getTextColor() {
        return mTextColor;
    }

    public int getTextAlpha() {
        return mTextAlpha;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public boolean isShadow() {
        return mShadow;
    }

    public void setShadow(boolean shadow) {
        // Unlike toggleShadow, this does not refresh; the change is picked up by the next draw.
        mShadow = shadow;
    }

    public boolean isBold() {
        return mBold;
    }

    public void setBold(boolean bold) {
        mBold = bold;
    }

    public int getAlign() {
        return mAlign;
    }

    public Paint.Align getPaintAlign() {
        // 0 maps to LEFT, 1 to CENTER, and any other value, negatives included, to RIGHT.
        if (mAlign == 0) {
            return Paint.Align.LEFT;
        } else if (mAlign == 1) {
            return Paint.Align.CENTER;
        } else {
            return Paint.Align.RIGHT;
        }
    }

    public void setAlign(int align) {
        mAlign = align;
        resetBounds(getItemRect());
        refresh();
    }

    public int getLineSpace() {
        return mLineSpace;
    }

    public void setLineSpace(int lineSpace) {
        mLineSpace = lineSpace;
        resetBounds(getItemRect());
        refresh();
    }

    public float getWordSpace() {
        return mWordSpace;
    }

    public void setWordSpace(float wordSpace) {
        // Does not reset bounds or refresh, unlike the increase and reduce methods.
        mWordSpace = wordSpace;
    }

    public List<String> getLines() {
        return mLines;
    }

    public void setLines(List<String> lines) {
        mLines = lines;
    }

    protected String mTextColor = "#959595";
    protected int mTextAlpha = 255;
    protected float mTextSize = 32;
    protected Typeface mTypeface;
    protected boolean mShadow = true;
    protected boolean mBold = true;
    protected int mAlign = 0;
    protected int mLineSpace = 10;
    /**
     * Taken from the initial size of 32 when the object is built; later text size changes do not
     * update it.
     */
    protected int mLineHeight = (int) mTextSize;
    protected float mWordSpace = 0;

    private TextItem() {
    }

    public TextItem(IDrawer drawer, String content) {
        this(drawer, content, 0, 0, 0);
    }

    public TextItem(IDrawer drawer, String content, float size, float x, float y){
        super(drawer,size,x,y);
        // The content is stored as given: &nbsp; is not replaced, no paragraphs are split, and
        // mOriginalContent keeps its default, so a later setContent with that default text returns
        // early without splitting.
        mContent = content;

        mPaint=new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSize);
        mPaint.setTypeface(mTypeface);

        setRotate(true);
        initialized();
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
        resetBounds(getItemRect());
        refresh();
    }

    public void setParagraphs(List<String> paragraphs) {
        this.mParagraphs = paragraphs;
    }

    public List<String> getParagraphs() {
        return mParagraphs;
    }

    public String getOriginalContent() {
        return mOriginalContent;
    }

    public void setContent(String originalContent) {
        // TextUtils.equals treats two nulls as equal, so unchanged content, null included, skips
        // the re-split and redraw.
        if (TextUtils.equals(mOriginalContent, originalContent)) {
            return;
        }
        Log.e("TAG", "设置文本    " + originalContent + "          " + (getData() != null ? getData().toString() : ""));
        mOriginalContent = originalContent;
        // Null or empty input becomes "". "&nbsp;" is turned into a plain space.
        mContent = TextUtils.isEmpty(originalContent) ? "" : originalContent.replaceAll("&nbsp;", " ");
        // Paragraphs are rebuilt from scratch each time; without clearing, the old paragraphs
        // would stay ahead of the new ones.
        mParagraphs.clear();
        // Splits the bytes of the default charset. In UTF-8 no multibyte character contains byte
        // 0x0A, so splitting at '\n' cannot cut a character, and new String in splitParagraphs
        // decodes with the same charset.
        splitParagraphs(mContent.getBytes(), 0);// 判断分割段落，可用\n或者\r\n
        resetBounds(getItemRect());
        refresh();
    }

    /**
     * Recursive: each call copies one paragraph starting at offset and recurses at the byte after
     * it, so "ab\ncd" yields "ab\n" then "cd", and "ab\r\n" keeps its '\r'. Empty input adds
     * nothing, and a trailing '\n' produces no empty last paragraph.
     */
    private void splitParagraphs(byte[] src, int offset) {
        if (offset >= src.length) {
            return;
        }
        byte preByte = 0;
        int i = offset;
        // the terminating byte stays part of the paragraph
        while (i < src.length) {
            byte it = src[i];
            i++;
            // && binds tighter than ||, so a paragraph also ends at a zero byte that is either its
            // first byte or follows another zero byte.
            if (preByte == 0 && it == 0 || it == '\n') {
                break;
            }
            preByte = it;
        }
        int size = Math.min(i, src.length);
        // At least one byte is consumed per call, because the loop body runs once before any
        // break, so the recursion always advances.
        int lineSize = Math.max(size - offset, 0);
        byte[] dst = new byte[lineSize];
        System.arraycopy(src, offset, dst, 0, lineSize);
        mParagraphs.add(new String(dst));
        splitParagraphs(src, offset + lineSize);
    }

    public String getContent() {
        return mContent;
    }

    public float getTextWidth() {
        return 0;
    }

    @Override
    public void onDrawAfter(Canvas canvas) {
        super.onDrawAfter(canvas);
        if (isSelected() && getDrawer().isItemEditEnable()) {
            mLeftBottomBound = DrawUtils.drawLeftBottom(DrawUtils.defaultFlipBitmap(getDrawer().getResources()), canvas, mTempRect);
        }
    }

    private Matrix mMatrix;
    private Canvas mTempCanvas;
    @Override
    protected void onDraw(Canvas canvas) {
        resetPaint();
        float offsetX = 10;
        // The first baseline sits one text size plus 10 below the top; with the defaults (size 32,
        // line height 32, spacing 10), baselines fall at 42, 84 and 126.
        float offsetY = mTextSize + 10;
        // The x anchor follows the paint alignment: the left edge, the center or the right edge of
        // the item rectangle, each shifted right by 10.
        float x = offsetX + (getPaintAlign() == Paint.Align.LEFT ? 0 :
                getPaintAlign() == Paint.Align.CENTER ? getItemRect().width() / 2f : getItemRect().width());
        float y = offsetY;
        Log.e("TAG", "文本    " + canvas.getWidth());
        if (getFlip()) {
            if (bitmap == null) {
                // The offscreen bitmap is sized to the canvas on the first flipped draw and reused
                // afterwards; it is cleared every frame so that earlier text does not remain.
                bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
                mTempCanvas = new Canvas(bitmap);
            }
            bitmap.eraseColor(Color.TRANSPARENT);
            if (null==mMatrix){
                mMatrix=new Matrix();
            }
            for (String line : mLines) {
                mTempCanvas.drawText(line, x, y, mPaint);
                if (mShadow) {
                    mPaint.setAlpha(mTextAlpha / 2);
                    // The shadow is a second copy offset 3 pixels right and down at half the text
                    // alpha, drawn after the main text; the alpha is then restored so the next
                    // line draws at full text alpha.
                    mTempCanvas.drawText(line, x + 3, y + 3, mPaint);
                    mPaint.setAlpha(mTextAlpha);
                }
                y += mLineHeight + mLineSpace;
            }
            int width = (int) getItemRect().width();
            // Mirrors the offscreen image across the item width: x maps to width - x, so text
            // drawn at 10 in a 200-wide item lands at 190.
            mMatrix.setScale(-1, 1);
            mMatrix.postTranslate(width, 0);
            canvas.drawBitmap(bitmap,mMatrix,null);
        } else {
            for (String line : mLines) {
                canvas.drawText(line, x, y, mPaint);
                Log.e("TAG", "文本    " + line);
                if (mShadow) {
                    mPaint.setAlpha(mTextAlpha / 2);
                    canvas.drawText(line, x + 3, y + 3, mPaint);
                    mPaint.setAlpha(mTextAlpha);
                }
                y += mLineHeight + mLineSpace;
            }
        }

        super.onDraw(canvas);
    }

    protected List<String> mParagraphs = new ArrayList<>();// 段落
    protected List<String> mLines = new ArrayList<>();
    protected Paint mPaint;
    protected void resetPaint() {
        if (mTypeface == null) {
            // Loads the bundled default font once, and later draws reuse it.
            mTypeface = Typeface.createFromAsset(AppUtils.getContext().getAssets(), "default_font.ttf");
        }
        mPaint.setTypeface(mTypeface);
        try {
            // An unparseable color string falls back to black instead of aborting the draw.
            mPaint.setColor(Color.parseColor(mTextColor));
        } catch (Exception e) {
            e.printStackTrace();
            mPaint.setColor(Color.BLACK);
        }
        LogUtil.e("TAG", "字体大小：" + mTextSize);
        mPaint.setTextSize(mTextSize);
        // Alpha is set after the color because setColor also replaces the paint's alpha with the
        // color's own alpha.
        mPaint.setAlpha(mTextAlpha);
        mPaint.setFakeBoldText(mBold);
        // Letter spacing is in ems, so a value of 0.02 adds 2% of the text size between
        // characters.
        mPaint.setLetterSpacing(mWordSpace);
        mPaint.setTextAlign(getPaintAlign());
    }

    private boolean mFlip = false;
    @Override
    public boolean getFlip() {
        return mFlip;
    }

    @Override
    public boolean checkInFlipBounds(float x, float y) {
        // mLeftBottomBound is updated only by onDrawAfter while the item is selected and editing
        // is enabled.
        return checkInBounds(mLeftBottomBound, x, y);
    }

    /**
     * 设置是否水平翻转
     *
     * @param flip 翻转状态
     */
    @Override
    public void setFlip(boolean flip) {
        mFlip = flip;
        // Bounds are recomputed before refresh; while mFlip is set, onDraw mirrors the text
        // through the offscreen bitmap.
        resetBounds(getItemRect());
        refresh();
    }
}
