/*
 * Wraps a raw map of string keys to untyped values and turns its entries into typed objects on
 * demand. Most getters check that the map exists and that their cache field is still null. They
 * then re-serialize the entry with JsonUtil.toJson, parse it into a bean or list, and keep the
 * result for later calls. Replies are the entries under numeric keys, and getInvitation takes the
 * first of them. The nested ShudandbBean classes are plain getter and setter holders that no
 * getter here builds.
 */
package com.pellebex.invitation.model.dto;

import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.pellebex.common.model.db.entity.BookMark;
import com.pellebex.qmlikecommon.model.dto.ThreadInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InvitationDetailDto extends MultipleDto {

    /**
     * Cache for getRead_category, filled from the "read_category" entry on first access.
     */
    private TieziDetailMsg.Category read_category;

    /**
     * Cache for getThread_info. A value set through setThread_info wins over the map, because the
     * getter parses only while this is null.
     */
    private ThreadInfo thread_info;

    private String original_read;

    /**
     * Cache for getBookMark, parsed from the "shuqian" entry.
     */
    private BookMark bookmark;

    private List<?> relevancedb;

    private List<InvitationDto> replies;
    private InvitationDto invitation;
    /**
     * Cache for getBookItems, parsed from the "shudandb" entry as a list of BookItem.
     */
    private List<BookItem> mBookItems;
    /**
     * Source for every lazy getter. When it is null, the getters parse nothing: they return their
     * cached or set value, and getReplies returns an empty list.
     */
    private Map<String, Object> data;
    /**
     * Stores the map reference as given. No entry is parsed until a getter asks for it, so later
     * changes to the map can still show up in getters not yet called.
     */
    public InvitationDetailDto(Map<String, Object> data) {
        this.data = data;
    }

    private boolean haveData() {
        return data != null;
    }

    /**
     * Cache for getArticlelist, parsed from the "articlelist" entry.
     */
    private List<Article> articlelist;

    public BookMark getBookMark() {
        if (haveData()) {
            // A string value is parsed as is. Any other value is re-serialized with
            // JsonUtil.toJson, like the other getters do. If the key is absent, bookmark stays
            // null and the check runs again on the next call.
            if (bookmark == null && data.containsKey("shuqian")) {
                Object value = data.get("shuqian");
                String json = value instanceof String ? (String) value : JsonUtil.toJson(value);
                bookmark = JsonUtil.getBean(json, BookMark.class);
            }
        }
        return bookmark;
    }

    public List<BookItem> getBookItems() {
        // Unlike getBookMark, this always passes the value through JsonUtil.toJson, even when it
        // is already a string. If "shudandb" is absent, the result is null rather than an empty
        // list, and the lookup repeats on the next call.
        if (haveData() && mBookItems == null) {
            if (data.containsKey("shudandb")) {
                String json = JsonUtil.toJson(data.get("shudandb"));
                // The anonymous TypeToken subclass keeps the element type List<BookItem> available
                // to Gson at runtime, which a plain List.class would lose to erasure.
                mBookItems = JsonUtil.getList(json, new TypeToken<List<BookItem>>(){});
            }
        }
        return mBookItems;
    }

    /**
     * Every entry of the raw data whose key is numeric is a reply.
     */
    public List<InvitationDto> getReplies() {
        // A new list is built on every call, so each call parses all numeric entries again and
        // returns its own list. With no map the result is empty rather than null.
        List<InvitationDto> replyList = new ArrayList<>();
        if (haveData() && replies == null) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                // Replies follow the map's iteration order, so their order depends on the Map
                // implementation the constructor received.
                if (NumberUtils.isDigital(entry.getKey())) {
                    String json = JsonUtil.toJson(entry.getValue());
                    // Each value is round-tripped through JSON because the map types its values
                    // only as Object.
                    InvitationDto dto = JsonUtil.getBean(json, InvitationDto.class);
                    replyList.add(dto);
                }
            }
        }
        return replyList;
    }
    
    public InvitationDto getInvitation() {
        // Takes the first reply in iteration order and caches it. With no numeric entries it stays
        // null, and every later call scans the map again.
        if (haveData() && invitation == null) {
            List<InvitationDto> replies = getReplies();
            if (replies != null && !replies.isEmpty()) {
                invitation = replies.get(0);
            }
        }
        return invitation;
    }

    public String getOriginal_read() {
        return original_read;
    }

    public void setOriginal_read(String original_read) {
        this.original_read = original_read;
    }

    public TieziDetailMsg.Category getRead_category() {
        // Parsed at most once: after a result is stored, later calls skip the map even if the map
        // changes.
        if (haveData() && read_category == null && data.containsKey("read_category")) {
            String json = JsonUtil.toJson(data.get("read_category"));
            read_category = JsonUtil.getBean(json, TieziDetailMsg.Category.class);
        }
        return read_category;
    }

    public ThreadInfo getThread_info() {
        if (haveData() && thread_info == null && data.containsKey("thread_info")) {
            String json = JsonUtil.toJson(data.get("thread_info"));
            thread_info = JsonUtil.getBean(json, ThreadInfo.class);
        }
        return thread_info;
    }

    /**
     * Assigning null lets the next getThread_info call parse the map again. A non-null value hides
     * the map's entry.
     */
    public void setThread_info(ThreadInfo thread_info) {
        this.thread_info = thread_info;
    }
  
    /**
     * relevancedb and original_read are never filled from data. Only their setters assign them.
     */
    public List<Article> getArticlelist() {
        // Parsed from "articlelist" on the first call where the key exists, then cached.
        if (haveData() && articlelist == null && data.containsKey("articlelist")) {
            String json = JsonUtil.toJson(data.get("articlelist"));
            // As in getBookItems, a missing key leaves null, and the check repeats on each call.
            articlelist = JsonUtil.getList(json, new TypeToken<List<Article>>(){});
        }
        return articlelist;
    }

    /**
     * getArticlelist returns a non-null value set here without looking at the map.
     */
    public void setArticlelist(List<Article> articlelist) {
        this.articlelist = articlelist;
    }

    public List<?> getRelevancedb() {
        return relevancedb;
    }

    public void setRelevancedb(List<?> relevancedb) {
        this.relevancedb = relevancedb;
    }
    
    /**
     * Plain data holder with string fields and a nested ShudantiddbBean. No getter in the outer
     * class creates or returns it.
     */
    public static class ShudandbBean {

        private String id;
        private String cid;
        private String tid;
        private String uid;
        private String posttime;
        private String cname;
        private String author;
        private String facesize;
        private String face;
        private String dig;
        private String descx;
        private String authorid;
        private String postdate;
        /**
         * Bound to the "shudantiddb" JSON key by its field name, since it has no SerializedName.
         */
        private ShudantiddbBean shudantiddb;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPosttime() {
            return posttime;
        }

        public void setPosttime(String posttime) {
            this.posttime = posttime;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getDescx() {
            return descx;
        }

        public void setDescx(String descx) {
            this.descx = descx;
        }

        public String getPostdate() {
            return postdate;
        }

        public void setPostdate(String postdate) {
            this.postdate = postdate;
        }

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public String getDig() {
            return dig;
        }

        public void setDig(String dig) {
            this.dig = dig;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getFacesize() {
            return facesize;
        }

        public void setFacesize(String facesize) {
            this.facesize = facesize;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public ShudantiddbBean getShudantiddb() {
            return shudantiddb;
        }

        public void setShudantiddb(ShudantiddbBean shudantiddb) {
            this.shudantiddb = shudantiddb;
        }

        /**
         * Java names cannot start with a digit, so each field gets a _$ prefix and SerializedName
         * maps it back to its digit-only JSON key.
         */
        public static class ShudantiddbBean {
            @SerializedName("513708")
            private _$513708Bean _$513708;
            @SerializedName("520241")
            private _$520241Bean _$520241;
            @SerializedName("439396")
            private _$439396Bean _$439396;

            public _$513708Bean get_$513708() {
                return _$513708;
            }

            public void set_$513708(_$513708Bean _$513708) {
                this._$513708 = _$513708;
            }

            public _$520241Bean get_$520241() {
                return _$520241;
            }

            public void set_$520241(_$520241Bean _$520241) {
                this._$520241 = _$520241;
            }

            public _$439396Bean get_$439396() {
                return _$439396;
            }

            public void set_$439396(_$439396Bean _$439396) {
                this._$439396 = _$439396;
            }

            /**
             * The three nested bean classes have the same four string fields, and each is bound to
             * one of the fixed keys above.
             */
            public static class _$513708Bean {

                private String cid;
                private String tid;
                private String subject;
                private String imgurl;

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public String getTid() {
                    return tid;
                }

                public void setTid(String tid) {
                    this.tid = tid;
                }

                public String getSubject() {
                    return subject;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }
            }

            public static class _$520241Bean {

                private String cid;
                private String tid;
                private String subject;
                private String imgurl;

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public String getTid() {
                    return tid;
                }

                public void setTid(String tid) {
                    this.tid = tid;
                }

                public String getSubject() {
                    return subject;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }
            }

            public static class _$439396Bean {

                private String cid;
                private String tid;
                private String subject;
                private String imgurl;

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public String getTid() {
                    return tid;
                }

                public void setTid(String tid) {
                    this.tid = tid;
                }

                public String getSubject() {
                    return subject;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }
            }
        }
    }
}
