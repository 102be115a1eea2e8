/*
 * Post record filled by Gson from server JSON, used as a multi-type list entry that also supports
 * following its author. Scalar fields map through SerializedName. The image and archive groups
 * arrive as raw JsonElement objects. They become lists lazily, on the first call to getImageUrls
 * or getZipUrls, and are then held in mImgs and zipUrls. The string flags isvip and attention read
 * as true only for the exact value "1", and isFollow uses 1 for followed.
 */
package com.pellebex.qmlikecommon.model.dto;

import android.text.TextUtils;

import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.common.model.dto.IFollow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tiezi extends MultipleDto implements IFollow {

    @Expose
    @SerializedName("tid")
    private int tid;

    @SerializedName("pid")
    private int pid;

    @Expose
    @SerializedName("fid")
    private int fid;

    /**
     * Raw JSON node kept as received; forumStr is a separate plain-string field.
     */
    @Expose
    @SerializedName("forum")
    private JsonElement forum;

    private String forumStr;

    /**
     * The JSON key "hits" fills zanCount, and "id" below fills cid.
     */
    @Expose
    @SerializedName("hits")
    private int zanCount;

    @Expose
    @SerializedName("id")
    private int cid;

    private String authorid;

    @Expose
    @SerializedName("dig")
    private String dig;

    /**
     * The JSON key "author" fills name.
     */
    @Expose
    @SerializedName("author")
    private String name;

    /**
     * 帖子的时间
     */
    private String postdate;

    /**
     * 封面图片
     */
    @Expose
    @SerializedName("face")
    private String faceUrl;

    /**
     * 封面阅读图片组
     */
    @Expose
    @SerializedName("read_img")
    private JsonElement imageJsonElement;

    /**
     * 阅读资源
     */
    @Expose
    @SerializedName("read_zip")
    private JsonElement zipJsonElement;

    @Expose
    @SerializedName("attention")
    private String attention;

    @Expose
    @SerializedName("isvip")
    private String isvip;

    /**
     * 帖子的主题
     */
    @Expose
    @SerializedName("subject")
    private String subject;

    /**
     * 内容
     */
    @Expose
    @SerializedName("readdb_content")
    private String content;

    /**
     * 评论量
     */
    private String replies;

    /**
     * 是否关注了作者
     */
    private int isFollow;

    /**
     * 列表的标签
     */
    @Expose
    @SerializedName("type_name")
    private String tag;

    /**
     * 解析后的多张图片集合
     */
    private List<Img> mImgs;

    /**
     * 解析后的多张图片集合
     */
    private List<String> imageUrls;

    /**
     * 解析后的多个资源集合
     */
    private List<String> zipUrls;

    /**
     * 是否选择
     */
    private boolean isSelect;

    /**
     * itemType is passed to MultipleDto unchanged.
     */
    public Tiezi(int itemType) {
        super(itemType);
    }

    public String getDig() {
        return dig;
    }

    public void setDig(String dig) {
        this.dig = dig;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    /**
     * True only when isvip equals "1"; null or any other text gives false.
     */
    public boolean getIsvip() {
        return TextUtils.equals("1", isvip);
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    /**
     * Same rule as getIsvip: only "1" counts as attention.
     */
    public boolean getAttention() {
        return TextUtils.equals("1", attention);
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostdate() {
        return postdate;
    }

    public void setPostdate(String postdate) {
        this.postdate = postdate;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    /**
     * Sets the String list imageUrls, which getImageUrls does not return; that getter returns the
     * Img list.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * Followed means isFollow is exactly 1; any other number counts as not followed.
     */
    public boolean isFollow() {
        return isFollow == 1;
    }

    /**
     * Flips between 1 and 0. A value such as 2 becomes 1, because isFollow() reads it as not
     * followed.
     */
    public void toggleFollow() {
        isFollow = isFollow() ? 0 : 1;
    }

    @Override
    public String getUserId() {
        return authorid + "";
    }

    @Override
    public String getDiffItemId() {
        return null;
    }

    @Override
    public String getDiffContent() {
        return null;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Builds mImgs once from imageJsonElement and returns that held list on later calls, so later
     * changes to imageJsonElement are not picked up. Each value of the JSON object is parsed as an
     * Img, and only its attachurl is kept in a new Img, which drops aid and type. Entries that
     * parse to null or lack attachurl are skipped. A missing or non-object element gives an empty
     * list.
     */
    public List<Img> getImageUrls() {
        if(mImgs != null){
            return mImgs;
        }
        mImgs = new ArrayList<>();
        if(imageJsonElement != null && imageJsonElement.isJsonObject()){
            JsonObject asJsonObject = imageJsonElement.getAsJsonObject();
            imageUrls = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : asJsonObject.entrySet()) {
                Img img = JsonUtil.getBean(entry.getValue().toString(), Img.class);
                if(img != null && img.attachurl != null){
                    mImgs.add(new Img(img.attachurl));
                }
            }
        }
        return mImgs;
    }

    /**
     * Unlike getImageUrls, this returns null when zipJsonElement is missing or not an object. That
     * null is not stored, so the JSON is checked again on each call. Otherwise each entry is
     * parsed as a Zip and its attachurl string is kept. The list is stored in zipUrls, which
     * setZipUrls can replace.
     */
    public List<String> getZipUrls() {
        if(zipUrls != null){
            return zipUrls;
        }
        if(zipJsonElement != null && zipJsonElement.isJsonObject()){
            JsonObject asJsonObject = zipJsonElement.getAsJsonObject();
            zipUrls = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : asJsonObject.entrySet()) {
                Zip zip = JsonUtil.getBean(entry.getValue().toString(), Zip.class);
                if(zip != null && zip.attachurl != null){
                    zipUrls.add(zip.attachurl);
                }
            }
            return zipUrls;
        }
        return zipUrls;
    }

    public void setZipUrls(List<String> zipUrls) {
        this.zipUrls = zipUrls;
    }

    public JsonElement getForum() {
        return forum;
    }

    public void setForum(JsonElement forum) {
        this.forum = forum;
    }

    public JsonElement getImageJsonElement() {
        return imageJsonElement;
    }

    public void setImageJsonElement(JsonElement imageJsonElement) {
        this.imageJsonElement = imageJsonElement;
    }

    public JsonElement getZipJsonElement() {
        return zipJsonElement;
    }

    public void setZipJsonElement(JsonElement zipJsonElement) {
        this.zipJsonElement = zipJsonElement;
    }

    public String getForumStr() {
        return forumStr;
    }

    public void setForumStr(String forumStr) {
        this.forumStr = forumStr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Flips the local selection flag used by list selection.
     */
    public void toggleSelect(){
        isSelect = !isSelect;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
