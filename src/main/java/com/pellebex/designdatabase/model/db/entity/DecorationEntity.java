/*
 * A greenDAO entity for one saved decoration of a design draft, read and written through the
 * generated DAO in DaoMaster's schema. It stores image decorations (url, shadowUrl), text
 * decorations (text, font and text styling) and shared placement (left, top, scale, layer, flip,
 * rotate). The constructor fills each column in declared order. Apart from the plain accessors,
 * the rules are that boxed fields may come back null and that several numeric settings are kept as
 * text.
 */
package com.pellebex.designdatabase.model.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One decoration of a design kept in the local cache (table DECORATION_ENTITY); type tells which
 * draft it belongs to.
 */
@Entity
public class DecorationEntity {
    /**
     * An autoincrement key: a null id on insert lets the database assign the next row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String mid;
    private String cid;
    private String title;
    private String url;
    private String shadowUrl;
    /**
     * Placement uses boxed Float, so a column never written reads back as null, not 0.
     */
    private Float left;
    private Float top;
    private Float scale;
    /**
     * Layer is a boxed Integer and can be null; comparing layers needs a null check first.
     */
    private Integer layer;
    private Boolean flip;
    /**
     * Boxed Boolean: null is distinct from false and cannot be unboxed.
     */
    private Boolean isBackground;
    private Integer type;
    /**
     * Rotation, the alpha values and the text metrics are held as strings, so any arithmetic needs
     * parsing first.
     */
    private String rotate;
    private String imageAlpha;
    private String textAlpha;
    private String textColor;
    private String textAlign;
    private String textSize;
    private String textStyle;
    private String textShadow;
    private String textLineSpace;
    private String textWordSpace;
    private String fontId;
    /**
     * Paired with fontId; the path points to a font file on the device.
     */
    private String fontPath;
    private String text;
    private String shadow;
    private String textWidth;
    /**
     * The only primitive column: it cannot hold null, and a fresh entity starts false.
     */
    private boolean upload;
    /**
     * The zoom columns are plain strings with no rule tying them together in this class.
     */
    private String zoom;
    private String zoom1;
    private String zoom2;
    private String zoom3;
    private String zoom4;

    /**
     * The empty constructor leaves every boxed field null and upload false.
     */
    public DecorationEntity() {
    }

    /**
     * Argument order must match the field order exactly; swapping two same-typed arguments, such
     * as left and top, compiles and silently stores them crossed.
     */
    public DecorationEntity(Long id, String mid, String cid, String title, String url, String shadowUrl, Float left, Float top, Float scale, Integer layer, Boolean flip, Boolean isBackground, Integer type, String rotate, String imageAlpha, String textAlpha, String textColor, String textAlign, String textSize, String textStyle, String textShadow, String textLineSpace, String textWordSpace, String fontId, String fontPath, String text, String shadow, String textWidth, boolean upload, String zoom, String zoom1, String zoom2, String zoom3, String zoom4) {
        this.id = id;
        this.mid = mid;
        this.cid = cid;
        this.title = title;
        this.url = url;
        this.shadowUrl = shadowUrl;
        this.left = left;
        this.top = top;
        this.scale = scale;
        this.layer = layer;
        this.flip = flip;
        this.isBackground = isBackground;
        this.type = type;
        this.rotate = rotate;
        this.imageAlpha = imageAlpha;
        this.textAlpha = textAlpha;
        this.textColor = textColor;
        this.textAlign = textAlign;
        this.textSize = textSize;
        this.textStyle = textStyle;
        this.textShadow = textShadow;
        this.textLineSpace = textLineSpace;
        this.textWordSpace = textWordSpace;
        this.fontId = fontId;
        this.fontPath = fontPath;
        this.text = text;
        this.shadow = shadow;
        this.textWidth = textWidth;
        this.upload = upload;
        this.zoom = zoom;
        this.zoom1 = zoom1;
        this.zoom2 = zoom2;
        this.zoom3 = zoom3;
        this.zoom4 = zoom4;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShadowUrl() {
        return shadowUrl;
    }

    public void setShadowUrl(String shadowUrl) {
        this.shadowUrl = shadowUrl;
    }

    /**
     * Returns null for a decoration saved without a position.
     */
    public Float getLeft() {
        return left;
    }

    public void setLeft(Float left) {
        this.left = left;
    }

    public Float getTop() {
        return top;
    }

    public void setTop(Float top) {
        this.top = top;
    }

    /**
     * Null when never set, so a caller that unboxes it to multiply a size fails.
     */
    public Float getScale() {
        return scale;
    }

    public void setScale(Float scale) {
        this.scale = scale;
    }

    public Integer getLayer() {
        return layer;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    /**
     * Null and false are both possible; only TRUE can be tested without unboxing risk.
     */
    public Boolean getFlip() {
        return flip;
    }

    public void setFlip(Boolean flip) {
        this.flip = flip;
    }

    /**
     * Same null rule as getFlip; unboxing a null here throws.
     */
    public Boolean getIsBackground() {
        return isBackground;
    }

    public void setIsBackground(Boolean isBackground) {
        this.isBackground = isBackground;
    }

    /**
     * Null when the draft kind was never set, so such a row matches no type filter.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public String getImageAlpha() {
        return imageAlpha;
    }

    public void setImageAlpha(String imageAlpha) {
        this.imageAlpha = imageAlpha;
    }

    public String getTextAlpha() {
        return textAlpha;
    }

    public void setTextAlpha(String textAlpha) {
        this.textAlpha = textAlpha;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public String getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
    }

    public String getTextShadow() {
        return textShadow;
    }

    public void setTextShadow(String textShadow) {
        this.textShadow = textShadow;
    }

    public String getTextLineSpace() {
        return textLineSpace;
    }

    public void setTextLineSpace(String textLineSpace) {
        this.textLineSpace = textLineSpace;
    }

    public String getTextWordSpace() {
        return textWordSpace;
    }

    public void setTextWordSpace(String textWordSpace) {
        this.textWordSpace = textWordSpace;
    }

    public String getFontId() {
        return fontId;
    }

    public void setFontId(String fontId) {
        this.fontId = fontId;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getShadow() {
        return shadow;
    }

    public void setShadow(String shadow) {
        this.shadow = shadow;
    }

    public String getTextWidth() {
        return textWidth;
    }

    public void setTextWidth(String textWidth) {
        this.textWidth = textWidth;
    }

    /**
     * Primitive, so it never returns null, unlike the other flags.
     */
    public boolean getUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public String getZoom() {
        return zoom;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    public String getZoom1() {
        return zoom1;
    }

    public void setZoom1(String zoom1) {
        this.zoom1 = zoom1;
    }

    public String getZoom2() {
        return zoom2;
    }

    public void setZoom2(String zoom2) {
        this.zoom2 = zoom2;
    }

    public String getZoom3() {
        return zoom3;
    }

    public void setZoom3(String zoom3) {
        this.zoom3 = zoom3;
    }

    public String getZoom4() {
        return zoom4;
    }

    public void setZoom4(String zoom4) {
        this.zoom4 = zoom4;
    }
}
