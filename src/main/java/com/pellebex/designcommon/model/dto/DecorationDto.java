/*
 * Holds one decoration piece of a design, whether a background, a picture or a block of text, as
 * string fields filled from server data, from a stored DecorationEntity or from a Parcel. Once
 * getItem or setItem binds a drawer item, setAttr pushes the stored strings onto it, and from then
 * on the scale, layer, position, flip, picture alpha and text getters read the item's live state
 * instead of the strings. getEntity and getArgs go the other way: they snapshot the bound item
 * into a database entity or a comma-separated record. The Parcel constructor, writeToParcel and
 * readFromParcel must keep one field order, and the nested decoration lists travel through the
 * same CREATOR. Fonts are resolved from fontPath, or else from a font table lookup by fontId.
 */
package com.pellebex.designcommon.model.dto;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.IRotateItem;
import com.cybetix.drawerlib.core.op.IFlipOpItem;
import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.drawerlib.item.BaseSelectableItem;
import com.cybetix.drawerlib.item.BitmapItem;
import com.cybetix.drawerlib.item.TextItem;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.designcommon.drawer.DecoratorItem;
import com.pellebex.designcommon.drawer.DesignTextItem;
import com.pellebex.designdatabase.model.db.DbManager;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designdatabase.model.db.entity.FontEntity;
import com.pellebex.designdatabase.model.db.gen.FontEntityDao;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 套装装饰dto
 */
public class DecorationDto extends MultipleDto implements IDiffInterface, Parcelable, IFollow, Serializable {


    /**
     * Identity strings: getDiffItemId joins cid and mid, getArgs starts each record with mid, and
     * the entity constructor and getEntity carry both across.
     */
    private String mid;
    private String cid;
    private String title;
    private String content;
    private String imgurl;
    /**
     * 套装封面小图
     */
    private String imgurl_mini;
    /**
     * 装饰品阴影
     */
    private String imgurl_2;
    /**
     * 装饰品阴影图缩略图
     */
    private String imgurl_2_mini;
    /**
     * 套装小图
     */
    private String litter_img;
    /**
     * paymoney is parsed to an int by getPaymoney; free and ifpay are read by getFree and getIfpay
     * as true only when equal to "1", so null or any other value reads as false.
     */
    private String paymoney;
    private String free;
    /**
     * 0分享不免费1分享免费
     */
    private String sharefree;
    /**
     * 0广告不免费1广告免费
     */
    private String adfree;
    private String vieworder;
    private String creattime;
    private String paytime;
    private String ifpay;
    /**
     * 0VIP不免费1VIP免费
     */
    private String vipfree;
    /**
     * 0不可用1可用
     */
    private String reuse;
    /**
     * uid is also what getUserId returns for the follow interface.
     */
    private String id;
    private String uid;
    private String face;
    private String username;
    /**
     * 简介
     */
    private String introduce;
    /**
     * 荣誉
     */
    private String honor;
    /**
     * 签名
     */
    private String signature;
    /**
     * 0未关注1已关注
     */
    private String attention;
    /**
     * 1为背景
     */
    private String background;
    /**
     * 描述
     */
    private String descrip;
    /**
     * ckshow and dig are plain strings that copy() carries over.
     */
    private String ckshow;
    /**
     * 赞
     */
    private String dig;
    /**
     * Parsed to an int by getPosition on each call.
     */
    private String position;
    /**
     * The five zoom strings pass unchanged through the entity constructor, getEntity and the
     * Parcel, whatever the background flag is.
     */
    private String zoom, zoom1, zoom2, zoom3, zoom4;
    /**
     * resId is parceled, but copy() does not carry it, so a copy has 0.
     */
    private int resId;
    private String url;
    private boolean lock;
    /**
     * Stored position strings; setAttr parses them into the item location, and getLeft and getTop
     * read them only while no item is bound.
     */
    private String left;
    private String top;
    /**
     * 层级
     */
    private String layer = "";
    /**
     * Read as flipped only when equal to "1"; the entity constructor writes "1" or "0".
     */
    private String flip;
    /**
     * These string defaults hold for dtos built by the no-argument, image-url or dto-copy
     * constructors; the Parcel constructor replaces each with whatever was written, null included.
     */
    private String scale = "0.6";
    private String rotate;
    private String textAlpha = "255";
    private String textColor = "";
    /**
     * 对齐方式
     */
    private String textAlign = "0";
    /**
     * 字号
     */
    private String textSize = "72";
    /**
     * 字体粗细
     */
    private String textStyle = "0";

    /**
     * "1" turns the text shadow on through getTextShadow; any other value leaves it off.
     */
    private String textShadow = "0";
    /**
     * 行间距
     */
    private String textLineSpace = "10";
    /**
     * 文字间距
     */
    private String textWordSpace = "0";
    /**
     * 字体
     */
    private String fontId = "0";
    /**
     * Stored words used while no item is bound; once any item is bound, getText reads the item
     * instead of this field.
     */
    private String text = "";
    /**
     * 文字宽度
     */
    private String textWidth;
    /**
     * 图片透明度
     */
    private String imageAlpha = "255";
    /**
     * When non-empty, getFontFile uses this path directly and skips the font table lookup by
     * fontId.
     */
    private String fontPath;
    /**
     * 装饰阴影
     */
    private String shadow = "0";
    private boolean upload;
    /**
     * Once true, setNote ignores any later change to note.
     */
    private boolean noteUpload;
    /**
     * 是否收藏到我的便笺
     */
    private boolean note;
    /**
     * 关卡设计
     */
    private String cg_chapterid;
    /**
     * Together with cg_chapterid, this decides isLevelDesign.
     */
    private String cg_infoid;
    /**
     * Nested decorations parceled through CREATOR, so each element carries its own lists in turn;
     * a null list is written as absent and read back as null.
     */
    private List<DecorationDto> addr;
    private List<DecorationDto> maddr;
    private List<DecorationDto> accaddr;
    private List<DecorationDto> aaddr;
    private List<DecorationDto> planaddr;
    /**
     * The drawer item this dto is bound to, or null. While it is non-null, getScale, getLayer,
     * getLeft, getTop, isFlip, getImageAlpha and getText read from it, and setScale and
     * setLocation write to it rather than to the strings.
     */
    protected BaseItem item;


    /**
     * Keeps every field default, with no item bound.
     */
    public DecorationDto() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and readFromParcel repeats that
     * order; adding or moving a field in one of the three without the other two shifts every later
     * read. plan_id, panorama_id and account_id come last because they are written last, wherever
     * they are declared.
     */
    protected DecorationDto(Parcel in) {
        mid = in.readString();
        cid = in.readString();
        title = in.readString();
        content = in.readString();
        imgurl = in.readString();
        imgurl_mini = in.readString();
        imgurl_2 = in.readString();
        imgurl_2_mini = in.readString();
        litter_img = in.readString();
        paymoney = in.readString();
        free = in.readString();
        sharefree = in.readString();
        adfree = in.readString();
        vieworder = in.readString();
        creattime = in.readString();
        paytime = in.readString();
        ifpay = in.readString();
        vipfree = in.readString();
        reuse = in.readString();
        id = in.readString();
        uid = in.readString();
        face = in.readString();
        username = in.readString();
        introduce = in.readString();
        honor = in.readString();
        signature = in.readString();
        attention = in.readString();
        background = in.readString();
        descrip = in.readString();
        ckshow = in.readString();
        dig = in.readString();
        position = in.readString();
        zoom = in.readString();
        zoom1 = in.readString();
        zoom2 = in.readString();
        zoom3 = in.readString();
        zoom4 = in.readString();
        // Each list element is rebuilt through this same constructor, so nesting is read
        // depth-first.
        addr = in.createTypedArrayList(DecorationDto.CREATOR);
        maddr = in.createTypedArrayList(DecorationDto.CREATOR);
        accaddr = in.createTypedArrayList(DecorationDto.CREATOR);
        aaddr = in.createTypedArrayList(DecorationDto.CREATOR);
        planaddr = in.createTypedArrayList(DecorationDto.CREATOR);
        resId = in.readInt();
        url = in.readString();
        // Booleans travel as one byte: 1 for true, 0 for false.
        lock = in.readByte() != 0;
        left = in.readString();
        top = in.readString();
        layer = in.readString();
        flip = in.readString();
        scale = in.readString();
        rotate = in.readString();
        textAlpha = in.readString();
        textColor = in.readString();
        textAlign = in.readString();
        textSize = in.readString();
        textStyle = in.readString();
        textShadow = in.readString();
        textLineSpace = in.readString();
        textWordSpace = in.readString();
        fontId = in.readString();
        text = in.readString();
        textWidth = in.readString();
        imageAlpha = in.readString();
        fontPath = in.readString();
        shadow = in.readString();
        upload = in.readByte() != 0;
        noteUpload = in.readByte() != 0;
        note = in.readByte() != 0;
        cg_chapterid = in.readString();
        cg_infoid = in.readString();
        plan_id = in.readString();
        panorama_id = in.readString();
        account_id = in.readString();

    }

    /**
     * Copies only cid, mid, imgurl and title; every other field keeps its default, and no item is
     * bound.
     */
    public DecorationDto(DecorationDto decorationDto) {
        this.cid = decorationDto.getCid();
        this.mid = decorationDto.getMid();
        this.imgurl = decorationDto.getImgurl();
        this.title = decorationDto.getTitle();
    }

    /**
     * Sets just the main image url; all other fields keep their defaults.
     */
    public DecorationDto(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * Placement and text attributes are copied only for non-backgrounds, so a background dto keeps
     * the field defaults, such as scale "0.6" and textSize "72".
     */
    public DecorationDto(DecorationEntity decorationEntity) {
        setCid(decorationEntity.getCid());
        setMid(decorationEntity.getMid());
        setImgurl(decorationEntity.getUrl());
        setImgurl_2(decorationEntity.getShadowUrl());
        // This must come before the isBackground check below, which reads the "1" or "0" stored
        // here.
        setBackground(decorationEntity.getIsBackground());
        setTitle(decorationEntity.getTitle());
        setZoom(decorationEntity.getZoom());
        setZoom1(decorationEntity.getZoom1());
        setZoom2(decorationEntity.getZoom2());
        setZoom3(decorationEntity.getZoom3());
        setZoom4(decorationEntity.getZoom4());
        if (!isBackground()) {

            setImageAlpha(decorationEntity.getImageAlpha());
            // The entity keeps flip as a boolean; it is turned back into the "1"/"0" string that
            // isFlip and setAttr compare with "1".
            setFlip(decorationEntity.getFlip() ? "1" : "0");
            setLayer(decorationEntity.getLayer());
            setLeft(decorationEntity.getLeft());
            setTop(decorationEntity.getTop());
            setScale(decorationEntity.getScale());
            setRotate(decorationEntity.getRotate());
            setTextAlign(decorationEntity.getTextAlign());
            setText(decorationEntity.getText());
            setFontId(decorationEntity.getFontId());
            setFontPath(decorationEntity.getFontPath());
            setTextAlpha(decorationEntity.getTextAlpha());
            setTextColor(decorationEntity.getTextColor());
            setTextStyle(decorationEntity.getTextStyle());
            setTextShadow(decorationEntity.getTextShadow());
            setTextSize(decorationEntity.getTextSize());
            setTextLineSpace(decorationEntity.getTextLineSpace());
            setTextWordSpace(decorationEntity.getTextWordSpace());
            setShadow(decorationEntity.getShadow());
            setTextWidth(decorationEntity.getTextWidth());
            setUpload(decorationEntity.getUpload());
        }
    }

    public String getPlan_id() {
        return plan_id;
    }

    public List<DecorationDto> getPlanaddr() {
        return planaddr;
    }

    public void setPlanaddr(List<DecorationDto> planaddr) {
        this.planaddr = planaddr;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public boolean isNote() {
        return note;
    }

    public void setNote(boolean note) {
        // copy() calls setNote before setNoteUpload, so this guard does not stop the copy from
        // taking the note value.
        if (isNoteUpload()) {
            return;
        }
        this.note = note;
    }

    public boolean isNoteUpload() {
        return noteUpload;
    }

    public void setNoteUpload(boolean noteUpload) {
        this.noteUpload = noteUpload;
    }

    /**
     * 方案id
     */
    private String plan_id;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    private String account_id;

    public String getPanorama_id() {
        return panorama_id;
    }

    public void setPanorama_id(String panorama_id) {
        this.panorama_id = panorama_id;
    }

    /**
     * 全景id
     */
    private String panorama_id;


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

    /**
     * 是否是关卡设计
     */
    public boolean isLevelDesign() {
        // True unless both chapter and info ids equal "0"; a null id is not "0", so a dto whose
        // ids were never set counts as level design.
        return !TextUtils.equals("0", cg_chapterid) || !TextUtils.equals("0", cg_infoid);
    }

    public boolean canUse() {
        // Usable only when reuse is exactly "1".
        return TextUtils.equals("1", reuse);
    }

    public String getSharefree() {
        return sharefree;
    }

    public void setSharefree(String sharefree) {
        this.sharefree = sharefree;
    }

    public boolean isFreeAfterShare() {
        // Only the exact string "1" means free after sharing; null reads as false.
        return TextUtils.equals("1", sharefree);
    }

    public boolean isFreeAfterAdvertisement() {

        return TextUtils.equals("1", adfree);
    }

    public String getAdfree() {
        return adfree;
    }

    public void setAdfree(String adfree) {
        this.adfree = adfree;
    }

    public String getIntroduce() {
        // Returns honor if it is non-empty, else signature if it is non-empty, else introduce,
        // which may itself be empty or null.
        return TextUtils.isEmpty(honor) ? TextUtils.isEmpty(signature) ? introduce : signature : honor;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getPosition() {
        return NumberUtils.toInt(position);
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getImgurl_mini() {
        return imgurl_mini;
    }

    public void setImgurl_mini(String imgurl_mini) {
        this.imgurl_mini = imgurl_mini;
    }

    public String getImgurl_2_mini() {
        return imgurl_2_mini;
    }

    public void setImgurl_2_mini(String imgurl_2_mini) {
        this.imgurl_2_mini = imgurl_2_mini;
    }

    public String getVipfree() {
        return vipfree;
    }

    public void setVipfree(String vipfree) {
        this.vipfree = vipfree;
    }

    public String getLitter_img() {
        return litter_img;
    }

    public String getImgurl_2() {
        return imgurl_2;
    }

    public void setImgurl_2(String imgurl_2) {
        this.imgurl_2 = imgurl_2;
    }

    public void setLitter_img(String litter_img) {
        this.litter_img = litter_img;
    }

    public boolean isBackground() {
        // Only "1" counts as a background; setBackground writes "1" or "0".
        return TextUtils.equals("1", background);
    }

    public void setBackground(boolean background) {
        this.background = background ? "1" : "0";
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public float getImageAlpha() {
        // A bound bitmap item gives its own alpha; otherwise, including when a text item is bound,
        // the imageAlpha string is parsed, "255" by default.
        return item != null && item instanceof BitmapItem
                ? ((BitmapItem) item).getAlpha() :
                (float) NumberUtils.toDouble(imageAlpha);
    }

    public void setImageAlpha(String imageAlpha) {
        this.imageAlpha = imageAlpha;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public boolean isUpload() {
        return upload;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getText() {
        // With no item the stored text is returned; a bound text item gives its content, and any
        // other bound item gives an empty string, which makes isText false.
        if (item == null) {
            return text;
        }
        return item instanceof TextItem ? ((TextItem) item).getContent() : "";
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Builds one comma-separated record of 21 fields, each followed by a comma: mid, x, y, layer,
     * flip, scale, rotation, background flag, eleven text slots, shadow and picture alpha. The
     * background and non-text branches pad the same slots with empties, so each branch yields the
     * same field count.
     */
    public String getArgs() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mid);
        stringBuilder.append(",");
        // A background has no item state, so it writes constant placeholders: six "0"s, then "1",
        // then eleven empty slots, an empty shadow, then alpha "100".
        if (isBackground()) {
            // For mid "5" the background branch yields "5,0,0,0,0,0,0,1" followed by thirteen
            // commas and then "100,".
            stringBuilder.append("0");
            stringBuilder.append(",");
            stringBuilder.append("0");
            stringBuilder.append(",");
            stringBuilder.append("0");
            stringBuilder.append(",");
            stringBuilder.append("0");
            stringBuilder.append(",");
            stringBuilder.append("0");
            stringBuilder.append(",");
            stringBuilder.append("0");
            stringBuilder.append(",");
            stringBuilder.append("1");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("");
            stringBuilder.append(",");
            stringBuilder.append("100");
            stringBuilder.append(",");

        } else {
            // This local shadows the field and must be non-null, since getLocation is called on it
            // with no check; a non-background needs a bound item before getArgs.
            BaseItem item = getItem();
            stringBuilder.append(item.getLocation().x);
            stringBuilder.append(",");
            stringBuilder.append(item.getLocation().y);
            stringBuilder.append(",");
            stringBuilder.append(item.getLayer());
            stringBuilder.append(",");
            // An item that cannot flip writes "0" in the flip slot.
            if (item instanceof IFlipOpItem) {
                stringBuilder.append(((IFlipOpItem) item).getFlip() ? "1" : "0");
            } else {
                stringBuilder.append("0");
            }
            stringBuilder.append(",");
            stringBuilder.append(item.getScale());
            stringBuilder.append(",");
            // An item that cannot rotate writes the int 0 in the rotation slot.
            stringBuilder.append(item instanceof IRotateItem ? ((IRotateItem) item).getDegrees() : 0);
            stringBuilder.append(",");
            // isBackground is false on this branch, so this slot is "0".
            stringBuilder.append(isBackground() ? "1" : "0");
            stringBuilder.append(",");
            // The eleven text slots, in order: alpha, colour, align, size, bold, shadow, line
            // space, word space, font id, words and width.
            if (item instanceof TextItem) {
                TextItem textItem = (TextItem) item;
                stringBuilder.append(textItem.getTextAlpha());
                stringBuilder.append(",");
                stringBuilder.append(textItem.getTextColor());
                stringBuilder.append(",");
                stringBuilder.append(textItem.getAlign());
                stringBuilder.append(",");
                stringBuilder.append(textItem.getTextSize());
                stringBuilder.append(",");
                // Bold and shadow are appended as the words true or false, not as "1"/"0" like the
                // flip slot.
                stringBuilder.append(textItem.isBold());
                stringBuilder.append(",");
                stringBuilder.append(textItem.isShadow());
                stringBuilder.append(",");
                stringBuilder.append(textItem.getLineSpace());
                stringBuilder.append(",");
                stringBuilder.append(textItem.getWordSpace());
                stringBuilder.append(",");
                // Font id comes from the stored string, not from the item.
                stringBuilder.append(getFontId());
                stringBuilder.append(",");
                // A comma in the words would end the field early: it goes as a full-width comma.
                stringBuilder.append(getText().replace(",", "，"));
                stringBuilder.append(",");
                stringBuilder.append(textItem.getTextWidth());
                stringBuilder.append(",");
            } else {
                // Non-text items still fill eleven slots; only the second one carries a value,
                // textColor.
                stringBuilder.append("");
                stringBuilder.append(",");
                // A null textColor is appended as the four letters null.
                stringBuilder.append(getTextColor());
                stringBuilder.append(",");
                stringBuilder.append("");
                stringBuilder.append(",");
                stringBuilder.append("");
                stringBuilder.append(",");
                stringBuilder.append("");
                stringBuilder.append(",");
                stringBuilder.append("");
                stringBuilder.append(",");
                stringBuilder.append("");
                stringBuilder.append(",");
                stringBuilder.append("");
                stringBuilder.append(",");
                stringBuilder.append("");
                stringBuilder.append(",");
                stringBuilder.append("");
                stringBuilder.append(",");
                stringBuilder.append("");
                stringBuilder.append(",");
            }
            // The raw shadow string, "0" by default.
            stringBuilder.append(getShadow());
            stringBuilder.append(",");
            // Only a bitmap item supplies an alpha; a text item writes "0".
            if (item instanceof BitmapItem) {
                stringBuilder.append(((BitmapItem) item).getAlpha());
                stringBuilder.append(",");
            } else {
                stringBuilder.append("0");
                stringBuilder.append(",");
            }
        }
        // The record is logged at error level under the tag TAG before it is returned.
        Log.e("TAG", mid + "   " + stringBuilder.toString());
        return stringBuilder.toString();
    }

    public String getShadow() {
        return shadow;
    }

    public void setShadow(String shadow) {
        this.shadow = shadow;
    }

    public float getScale() {
        // A bound item's scale wins; otherwise the stored string is parsed, "0.6" by default.
        return item == null ? (float) NumberUtils.toDouble(scale) : getItem().getScale();
    }

    public void setLeft(float left) {
        // Writes the string only, even while an item is bound, so getLeft keeps returning the
        // item's x; the item picks up this value at the next setAttr.
        this.left = String.valueOf(left);
    }

    public void setTop(float top) {
        this.top = String.valueOf(top);
    }

    public int getLayer() {
        // The string is parsed as a double and truncated, so "2.7" gives layer 2.
        return item == null ? (int) NumberUtils.toDouble(layer) : getItem().getLayer();
    }

    public void setLayer(int layer) {
        // Writes the string only; a bound item takes it at the next setAttr.
        this.layer = String.valueOf(layer);
    }

    public boolean isFlip() {
        // A bound item that supports flipping answers; otherwise, including a bound item without
        // flip support, the flip string is compared with "1".
        if (item != null) {
            if (getItem() instanceof IFlipOpItem) {
                return ((IFlipOpItem) getItem()).getFlip();
            }
        }
        return TextUtils.equals("1", flip);
    }

    public void setFlip(String flip) {
        this.flip = flip;
    }

    /**
     * 获取文字项
     */
    public <T extends BaseItem> T getItem(IDrawer iDrawer, String text) {
        // text must not be null. "&nbsp;" entities become plain spaces. An existing item is reused
        // and this text is then dropped; the stored attributes are reapplied either way. The cast
        // to T is unchecked, so a caller expecting another item type gets a ClassCastException
        // where the result is used.
        text = text.replaceAll("&nbsp;", " ");
        // A new item is a DesignTextItem holding the cleaned text; setAttr below then sets its
        // content to that same text, because getText reads the bound item.
        if (item == null) {
            item = new DesignTextItem(iDrawer, text);
        }
        setAttr();
        return (T) item;
    }


    public <T extends BaseItem> T getItem(IDrawer iDrawer, Bitmap bitmap, int size) {
        // A DecoratorItem is created from the bitmap only when no item is bound; an existing item
        // of any type is kept, and bitmap and size then go unused.
        if (item == null) {
            item = new DecoratorItem(iDrawer, bitmap, size);
        }
        setAttr();
        return (T) item;
    }

    /**
     * Pushes the stored strings onto the bound item, so item must be non-null. It runs on each
     * getItem call and when setItem is passed true, so a live change made on the item to scale,
     * location, flip, rotation or layer is replaced by the stored strings.
     */
    public void setAttr() {
        item.setScale((float) NumberUtils.toDouble(scale));
        item.setLocation((float) NumberUtils.toDouble(left), (float) NumberUtils.toDouble(top));
        if (item instanceof IFlipOpItem) {
            ((IFlipOpItem) item).setFlip(TextUtils.equals("1", flip));
        }
        if (item instanceof IRotateItem) {
            ((IRotateItem) item).setDegrees(getRotate());
        }
        if (item instanceof BitmapItem) {
            // getImageAlpha reads the bitmap item's current alpha here, because item is bound; the
            // value set is 255 minus that, so 255 becomes 0 and 55 becomes 200.
            int alpha = (int) (255 - getImageAlpha());
            ((BitmapItem) item).setAlpha(alpha);
        }
        // getText reads the bound item here, so setContent puts back the item's own content rather
        // than the text field.
        if (item instanceof TextItem) {
            ((TextItem) item).setAlign(getTextAlign());
            ((TextItem) item).setShadow(getTextShadow());
            ((TextItem) item).setTextSize(getTextSize());
            ((TextItem) item).setTextColor(getTextColor());
            ((TextItem) item).setTextAlpha(getTextAlpha());
            ((TextItem) item).setBold(getTextStyle());
            ((TextItem) item).setContent(getText());
            ((TextItem) item).setLineSpace(getTextLineSpace());
            ((TextItem) item).setWordSpace(getTextWordSpace());
            ((TextItem) item).setTextWidth(getTextWidth());
            // The font file comes from fontPath or from the font table; a null or missing file
            // leaves the typeface as it was.
            File fontFile = getFontFile();
            if (fontFile != null && fontFile.exists()) {
                // Typeface.createFromFile throws on a file it cannot load; the exception is
                // printed, and the previous typeface stays.
                try {
                    ((TextItem) item).setTypeface(Typeface.createFromFile(fontFile));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Layer is set from the string after the type-specific attributes.
        item.setLayer(NumberUtils.toInt(layer));
        // Links the item back to this dto.
        item.setData(this);
    }

    public void setTextWidth(String textWidth) {
        this.textWidth = textWidth;
    }

    public float getTextWidth() {
        return (float) NumberUtils.toDouble(textWidth);
    }

    public DecorationDto copy() {
        // Builds a new unbound dto with identity, pricing, flags, flip, background flag, scale and
        // font id. Position, layer, rotation, alpha and text attributes keep the new dto's
        // defaults.
        DecorationDto decorationDto = new DecorationDto();
        decorationDto.setImgurl(imgurl);
        decorationDto.setImgurl_2(imgurl_2);
        decorationDto.setCid(cid);
        decorationDto.setCkshow(ckshow);
        decorationDto.setContent(content);
        decorationDto.setCreattime(creattime);
        decorationDto.setDescrip(descrip);
        decorationDto.setDig(dig);
        decorationDto.setFlip(flip);
        decorationDto.setBackground(isBackground());
        decorationDto.setFree(free);
        decorationDto.setId(id);
        decorationDto.setIfpay(ifpay);
        decorationDto.setLock(lock);
        decorationDto.setMid(mid);
        decorationDto.setPaymoney(paymoney);
        // Note is set before noteUpload, so the setNote guard is still open on the new dto.
        decorationDto.setNote(isNote());
        decorationDto.setNoteUpload(isNoteUpload());
        decorationDto.setUpload(isUpload());
        decorationDto.setPaytime(paytime);
        decorationDto.setTitle(title);
        decorationDto.setUid(uid);
        decorationDto.setUrl(url);
        // getScale is used here, so a bound item's live scale is copied, turned into a string by
        // setScale.
        decorationDto.setScale(getScale());
        decorationDto.setVieworder(vieworder);
        decorationDto.setShadow(shadow);
        decorationDto.setUpload(upload);
        decorationDto.setFontId(getFontId());

        return decorationDto;
    }


    /**
     * Snapshots this dto into a new entity. Identity, background flag, upload, title and the zoom
     * strings go for every dto; position, layer, scale, shadow and shadow url only for
     * non-backgrounds, read through the getters so a bound item's live values are saved. Alpha,
     * rotation, flip and text values are written only when an item is bound and is of the matching
     * type.
     */
    public DecorationEntity getEntity() {
        DecorationEntity decorationEntity = new DecorationEntity();
        decorationEntity.setCid(cid);
        decorationEntity.setIsBackground(isBackground());
        decorationEntity.setUpload(isUpload());
        decorationEntity.setTitle(getTitle());
        decorationEntity.setZoom(getZoom());
        decorationEntity.setZoom1(getZoom1());
        decorationEntity.setZoom2(getZoom2());
        decorationEntity.setZoom3(getZoom3());
        decorationEntity.setZoom4(getZoom4());
        if (!isBackground()) {
            decorationEntity.setLayer(getLayer());
            decorationEntity.setLeft(getLeft());
            decorationEntity.setScale(getScale());
            decorationEntity.setTop(getTop());
            decorationEntity.setShadow(getShadow());
            decorationEntity.setShadowUrl(getImgurl_2());
            BaseItem item = getItem();
            if (item != null) {
                if (item instanceof BitmapItem) {
                    // Alpha is stored as the text form of the item's own value.
                    decorationEntity.setImageAlpha(String.valueOf(((BitmapItem) item).getAlpha()));
                }
                if (item instanceof IRotateItem) {
                    decorationEntity.setRotate(String.valueOf(((IRotateItem) item).getDegrees()));
                }

                if (item instanceof IFlipOpItem) {
                    decorationEntity.setFlip(((IFlipOpItem) item).getFlip());
                }

                if (item instanceof TextItem) {
                    TextItem textItem = ((TextItem) item);
                    decorationEntity.setTextAlign(String.valueOf(textItem.getAlign()));
                    // Font id and path come from the stored strings, not from the item.
                    decorationEntity.setFontId(getFontId());
                    decorationEntity.setFontPath(getFontPath());
                    decorationEntity.setText(textItem.getContent());
                    decorationEntity.setTextAlpha(String.valueOf(textItem.getTextAlpha()));
                    // Bold and shadow are stored here as "1"/"0", unlike the true/false words in
                    // getArgs.
                    decorationEntity.setTextStyle(textItem.isBold() ? "1" : "0");
                    decorationEntity.setTextColor(getTextColor());
                    decorationEntity.setTextShadow(textItem.isShadow() ? "1" : "0");
                    decorationEntity.setTextSize(String.valueOf(textItem.getTextSize()));
                    decorationEntity.setTextLineSpace(String.valueOf(textItem.getLineSpace()));
                    decorationEntity.setTextWordSpace(String.valueOf(textItem.getWordSpace()));
                    decorationEntity.setTextWidth(String.valueOf(textItem.getTextWidth()));
                }
                // Text colour is written for any bound item, text or not.
                decorationEntity.setTextColor(getTextColor());
            }

        }
        decorationEntity.setMid(getMid());
        // The entity url is the main image url, imgurl.
        decorationEntity.setUrl(imgurl);
        return decorationEntity;
    }

    public float getRotate() {
        // Parsed on each call; setRotate(float) stores the text form, so 45f becomes "45.0".
        return (float) NumberUtils.toDouble(rotate);
    }

    public void setRotate(float rotate) {
        this.rotate = String.valueOf(rotate);
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public int getTextAlpha() {
        // Parsed to an int on each call, "255" by default.
        return NumberUtils.toInt(textAlpha);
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

    public int getTextAlign() {
        // "0" gives 0 and "1" gives 1; any other string, and null, gives 2.
        if (TextUtils.equals("0", textAlign)) {
            return 0;
        }
        if (TextUtils.equals("1", textAlign)) {
            return 1;
        }
        return 2;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public int getTextSize() {
        // Parsed as a double and truncated, so "72.9" gives size 72.
        return (int) NumberUtils.toDouble(textSize);
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public boolean getTextStyle() {
        // Bold only when textStyle is exactly "1".
        return TextUtils.equals("1", textStyle);
    }

    public void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
    }

    public boolean getTextShadow() {
        return TextUtils.equals("1", textShadow);
    }

    public void setTextShadow(String textShadow) {
        this.textShadow = textShadow;
    }

    public int getTextLineSpace() {
        // Parsed to an int, "10" by default.
        return NumberUtils.toInt(textLineSpace);
    }

    public void setTextLineSpace(String textLineSpace) {
        this.textLineSpace = textLineSpace;
    }

    public float getTextWordSpace() {
        return (float) NumberUtils.toDouble(textWordSpace);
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


    public <T extends BaseItem> T getItem() {
        // Returns null while unbound. The cast to T is unchecked, so a caller expecting another
        // item type gets a ClassCastException where the result is used.
        return (T) item;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getCkshow() {
        return ckshow;
    }

    public void setCkshow(String ckshow) {
        this.ckshow = ckshow;
    }

    public String getDig() {
        return dig;
    }

    public void setDig(String dig) {
        this.dig = dig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mid);
        dest.writeString(cid);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imgurl);
        dest.writeString(imgurl_mini);
        dest.writeString(imgurl_2);
        dest.writeString(imgurl_2_mini);
        dest.writeString(litter_img);
        dest.writeString(paymoney);
        dest.writeString(free);
        dest.writeString(sharefree);
        dest.writeString(adfree);
        dest.writeString(vieworder);
        dest.writeString(creattime);
        dest.writeString(paytime);
        dest.writeString(ifpay);
        dest.writeString(vipfree);
        dest.writeString(reuse);
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(face);
        dest.writeString(username);
        dest.writeString(introduce);
        dest.writeString(honor);
        dest.writeString(signature);
        dest.writeString(attention);
        dest.writeString(background);
        dest.writeString(descrip);
        dest.writeString(ckshow);
        dest.writeString(dig);
        dest.writeString(position);
        dest.writeString(zoom);
        dest.writeString(zoom1);
        dest.writeString(zoom2);
        dest.writeString(zoom3);
        dest.writeString(zoom4);
        // Written in the same order that both readers expect: addr, maddr, accaddr, aaddr,
        // planaddr.
        dest.writeTypedList(addr);
        dest.writeTypedList(maddr);
        dest.writeTypedList(accaddr);
        dest.writeTypedList(aaddr);
        dest.writeTypedList(planaddr);
        dest.writeInt(resId);
        dest.writeString(url);
        dest.writeByte(lock ? (byte) 1 : (byte) 0);
        dest.writeString(left);
        dest.writeString(top);
        dest.writeString(layer);
        dest.writeString(flip);
        dest.writeString(scale);
        dest.writeString(rotate);
        dest.writeString(textAlpha);
        dest.writeString(textColor);
        dest.writeString(textAlign);
        dest.writeString(textSize);
        dest.writeString(textStyle);
        dest.writeString(textShadow);
        dest.writeString(textLineSpace);
        dest.writeString(textWordSpace);
        dest.writeString(fontId);
        dest.writeString(text);
        dest.writeString(textWidth);
        dest.writeString(imageAlpha);
        dest.writeString(fontPath);
        dest.writeString(shadow);
        dest.writeByte(upload ? (byte) 1 : (byte) 0);
        dest.writeByte(noteUpload ? (byte) 1 : (byte) 0);
        dest.writeByte(note ? (byte) 1 : (byte) 0);
        dest.writeString(cg_chapterid);
        dest.writeString(cg_infoid);
        dest.writeString(plan_id);
        dest.writeString(panorama_id);
        dest.writeString(account_id);
    }

    /**
     * Used both for top-level reads and for each nested list element.
     */
    public static final Creator<DecorationDto> CREATOR = new Creator<DecorationDto>() {
        @Override
        public DecorationDto createFromParcel(Parcel in) {
            return new DecorationDto(in);
        }

        @Override
        public DecorationDto[] newArray(int size) {
            return new DecorationDto[size];
        }
    };

    /**
     * Refills this instance in the same order as the Parcel constructor; the bound item is left as
     * it is.
     */
    public void readFromParcel(Parcel dest) {
        mid = dest.readString();
        cid = dest.readString();
        title = dest.readString();
        content = dest.readString();
        imgurl = dest.readString();
        imgurl_mini = dest.readString();
        imgurl_2 = dest.readString();
        imgurl_2_mini = dest.readString();
        litter_img = dest.readString();
        paymoney = dest.readString();
        free = dest.readString();
        sharefree = dest.readString();
        adfree = dest.readString();
        vieworder = dest.readString();
        creattime = dest.readString();
        paytime = dest.readString();
        ifpay = dest.readString();
        vipfree = dest.readString();
        reuse = dest.readString();
        id = dest.readString();
        uid = dest.readString();
        face = dest.readString();
        username = dest.readString();
        introduce = dest.readString();
        honor = dest.readString();
        signature = dest.readString();
        attention = dest.readString();
        background = dest.readString();
        descrip = dest.readString();
        ckshow = dest.readString();
        dig = dest.readString();
        position = dest.readString();
        zoom = dest.readString();
        zoom1 = dest.readString();
        zoom2 = dest.readString();
        zoom3 = dest.readString();
        zoom4 = dest.readString();
        addr = dest.createTypedArrayList(DecorationDto.CREATOR);
        maddr = dest.createTypedArrayList(DecorationDto.CREATOR);
        accaddr = dest.createTypedArrayList(DecorationDto.CREATOR);
        aaddr = dest.createTypedArrayList(DecorationDto.CREATOR);
        planaddr = dest.createTypedArrayList(DecorationDto.CREATOR);
        resId = dest.readInt();
        url = dest.readString();
        lock = dest.readByte() != 0;
        left = dest.readString();
        top = dest.readString();
        layer = dest.readString();
        flip = dest.readString();
        scale = dest.readString();
        rotate = dest.readString();
        textAlpha = dest.readString();
        textColor = dest.readString();
        textAlign = dest.readString();
        textSize = dest.readString();
        textStyle = dest.readString();
        textShadow = dest.readString();
        textLineSpace = dest.readString();
        textWordSpace = dest.readString();
        fontId = dest.readString();
        text = dest.readString();
        textWidth = dest.readString();
        imageAlpha = dest.readString();
        fontPath = dest.readString();
        shadow = dest.readString();
        upload = dest.readByte() != 0;
        noteUpload = dest.readByte() != 0;
        note = dest.readByte() != 0;
        cg_chapterid = dest.readString();
        cg_infoid = dest.readString();
        plan_id = dest.readString();
        panorama_id = dest.readString();
        account_id = dest.readString();
    }

    public List<DecorationDto> getAddr() {
        return addr;
    }

    public void setAddr(List<DecorationDto> addr) {
        this.addr = addr;
    }

    /**
     * Binds the item and pushes the stored attributes onto it.
     */
    public void setItem(BaseSelectableItem item) {
        setItem(item, true);
    }


    public void setItem(BaseSelectableItem item, boolean setAttr) {
        // Passing false keeps the item's own state; passing null unbinds, after which getters read
        // the strings again.
        this.item = item;
        if (setAttr && item != null) {
            setAttr();
        }
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public float getLeft() {
        // A bound item's x wins; otherwise the stored left string is parsed.
        return item == null ? (float) NumberUtils.toDouble(left) : item.getLocation().x;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getTop() {
        // A bound item's y wins; otherwise the stored top string is parsed.
        return item == null ? (float) NumberUtils.toDouble(top) : item.getLocation().y;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getPaymoney() {
        // Parsed to an int on each call.
        return NumberUtils.toInt(paymoney);
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public boolean getFree() {
        return TextUtils.equals("1", free);
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getVieworder() {
        return vieworder;
    }

    public void setVieworder(String vieworder) {
        this.vieworder = vieworder;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public boolean getIfpay() {
        return TextUtils.equals("1", ifpay);
    }

    public void setIfpay(String ifpay) {
        this.ifpay = ifpay;
    }

    @Override
    public String getDiffItemId() {
        // Plain concatenation: cid "3" and mid "17" give "317", and a null cid gives a string
        // starting with null.
        return cid + mid;
    }

    @Override
    public String getDiffContent() {
        // Uses toString, which leaves out fields such as shadow, zoom and imgurl_2, so changing
        // only those does not change the compared content.
        return toString();
    }

    public boolean isCool() {
        return false;
    }

    public List<DecorationDto> getMaddr() {
        return maddr;
    }

    public void setMaddr(List<DecorationDto> maddr) {
        this.maddr = maddr;
    }


    public List<DecorationDto> getAccaddr() {
        return accaddr;
    }

    public void setAccaddr(List<DecorationDto> accaddr) {
        this.accaddr = accaddr;
    }


    public List<DecorationDto> getAaddr() {
        return aaddr;
    }

    public void setAaddr(List<DecorationDto> aaddr) {
        this.aaddr = aaddr;
    }

    @Override
    public String toString() {
        return "DecorationDto{" +
                "mid='" + mid + '\'' +
                ", cid='" + cid + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", litter_img='" + litter_img + '\'' +
                ", paymoney='" + paymoney + '\'' +
                ", free='" + free + '\'' +
                ", vieworder='" + vieworder + '\'' +
                ", creattime='" + creattime + '\'' +
                ", paytime='" + paytime + '\'' +
                ", ifpay='" + ifpay + '\'' +
                ", id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", face='" + face + '\'' +
                ", username='" + username + '\'' +
                ", background='" + background + '\'' +
                ", descrip='" + descrip + '\'' +
                ", ckshow='" + ckshow + '\'' +
                ", dig='" + dig + '\'' +
                ", position='" + position + '\'' +
                ", addr=" + addr +
                ", resId=" + resId +
                ", url='" + url + '\'' +
                ", lock=" + lock +
                ", left='" + left + '\'' +
                ", top='" + top + '\'' +
                ", layer='" + layer + '\'' +
                ", flip=" + flip +
                ", scale='" + scale + '\'' +
                ", rotate='" + rotate + '\'' +
                ", textAlpha='" + textAlpha + '\'' +
                ", textColor='" + textColor + '\'' +
                ", textAlign='" + textAlign + '\'' +
                ", textSize='" + textSize + '\'' +
                ", textStyle='" + textStyle + '\'' +
                ", textShadow='" + textShadow + '\'' +
                ", textLineSpace='" + textLineSpace + '\'' +
                ", textWordSpace='" + textWordSpace + '\'' +
                ", fontId='" + fontId + '\'' +
                ", text='" + text + '\'' +
                ", fontPath='" + fontPath + '\'' +
                '}';
    }

    public void setScale(float scale) {
        // Writes to the bound item when there is one and leaves the scale string untouched; the
        // next setAttr then resets the item from that string.
        if (item != null) {
            item.setScale(scale);
        } else {
            this.scale = String.valueOf(scale);
        }
    }

    public void setLocation(int left, int top) {
        // Same split as setScale: a bound item moves, otherwise the ints are stored as strings
        // such as "10" and "20".
        if (item != null) {
            item.setLocation(left, top);
        } else {
            this.left = String.valueOf(left);
            this.top = String.valueOf(top);
        }
    }


    public boolean isText() {
        // True when getText is non-empty, so a dto bound to a bitmap item is not text.
        return !TextUtils.isEmpty(getText());
    }

    @Override
    public String getUserId() {
        // The follow interface identifies the owner by uid.
        return uid;
    }

    public FontEntity getFont() {
        // Looks up the font table by fontId, which may still be the default "0", and returns the
        // first match or null.
        List<FontEntity> fontEntities = DbManager.getInstance().getDaoSession()
                .getFontEntityDao()
                .queryBuilder().where(FontEntityDao.Properties.Id.eq(fontId)).list();
        if (fontEntities.isEmpty()) {
            return null;
        }
        return fontEntities.get(0);
    }

    public File getFontFile() {
        // A non-empty fontPath wins even if no file is there; otherwise the first font row with
        // this fontId gives its local path. The returned file is not checked for existence here;
        // setAttr checks it.
        if (TextUtils.isEmpty(fontPath)) {
            List<FontEntity> fontEntities = DbManager.getInstance().getDaoSession()
                    .getFontEntityDao()
                    .queryBuilder().where(FontEntityDao.Properties.Id.eq(fontId)).list();
            if (fontEntities.size() > 0) {
                return new File(fontEntities.get(0).getLocalPath());
            }
            return null;
        }
        return new File(fontPath);
    }


    public String getImage() {
        // With shadow "1" and a non-empty imgurl_2, the shadow image is returned; shadow "1" with
        // an empty imgurl_2, or any other shadow value, gives imgurl.
        return TextUtils.equals("1", shadow) && !TextUtils.isEmpty(getImgurl_2()) ? getImgurl_2() : getImgurl();
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public boolean isAttention() {
        // Following only when attention is exactly "1".
        return TextUtils.equals("1", attention);
    }
}
