/*
 * Turns the data object of a post detail response into the list the detail screen shows. It also
 * reads side data: a bookmark, thread info, an article list, read flags and a category. parase
 * runs after the base class parse and expects jsonElement to hold the data object; items come from
 * its numeric keys through parse and are then tagged and padded with extra rows. The finished list
 * starts with the main post, then an optional book list row, then a divider carrying the comment
 * count, then one row per comment. getList and isEmpty both read that list.
 */
package com.pellebex.invitation.model.dto;

import android.text.TextUtils;
import android.utils.Log;
import android.volley.msg.ListMsg;

import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.moduleutils.utils.json.ByteDefault0Adapter;
import com.cybetix.moduleutils.utils.json.DoubleDefault0Adapter;
import com.cybetix.moduleutils.utils.json.FloatDefault0Adapter;
import com.cybetix.moduleutils.utils.json.IntegerDefault0Adapter;
import com.cybetix.moduleutils.utils.json.LongDefault0Adapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.pellebex.common.model.db.entity.BookMark;
import com.pellebex.qmlikecommon.model.dto.ThreadInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TieziDetailMsg extends ListMsg<PostDetailItem> {
    private static final String TAG = "TieziDetailMsg";
    private BookMark bookMark;
    private Category category;//主题所属分类
    /**
     * Built by parase, and null when data is not an object or has no members.
     */
    private List<PostDetailItem> list;
    private ThreadInfo threadInfo;//主题信息
    private List<Article> articleList;

    public BookMark getBookMark() {
        return bookMark;
    }

    @Expose
    @SerializedName("isread")
    private String isread;
    public String getIsread() {
        return isread;
    }

    /**
     * Filled from "original_read" in parase.
     */
    private String mOriginalRead;

    public String getOriginalRead() {
        return mOriginalRead;
    }

    public void setOriginalRead(String originalRead) {
        mOriginalRead = originalRead;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }


    /**
     * The raw data object of the response, unpacked only by parase.
     */
    @Expose
    @SerializedName("data")
    JsonElement jsonElement;

    public JsonElement getJsonElement() {
        return jsonElement;
    }

    public void setJsonElement(JsonElement jsonElement) {
        this.jsonElement = jsonElement;
    }

    @Override
    public void parase() {
        super.parase();
        // Without data nothing is parsed, and every field keeps its prior value.
        if(jsonElement == null){
            return;
        }
        Gson gson = new Gson();
        if(jsonElement != null) {
            if(!TextUtils.isEmpty(jsonElement.toString())) {
                // data must be a JSON object here; for an array or primitive, getAsJsonObject
                // throws IllegalStateException and parase stops.
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                JsonElement jsonElementBookMark = jsonObject.get("shuqian");
                // The bookmark is kept only when "shuqian" is an object that has a "pid" member;
                // otherwise bookMark stays unset.
                if (jsonElementBookMark != null && jsonElementBookMark.isJsonObject()) {
                    JsonObject jsonObjectIn = jsonElementBookMark.getAsJsonObject();
                    // This local hides the jsonElement field inside this block.
                    JsonElement jsonElement = jsonObjectIn.get("pid");
                    if (jsonElement != null && !TextUtils.isEmpty(jsonElement.toString())) {
                        this.bookMark = JsonUtil.getBean(jsonElementBookMark.toString(), BookMark.class);
                    }
                }
                // Only members under numeric keys become items, so "shudandb", "thread_info" and
                // the other named sections are not read as posts.
                list = parse(jsonElement, PostDetailItem.class);
                if (list != null && !list.isEmpty()) {
                    int size = list.size();
                    // isFirst marks the first non-null item as the main post. Null items before it
                    // are removed first, so that item sits at index 0 when it is reached.
                    boolean isFirst = true;
                    for (int i = 0; i < size; i++) {
                        PostDetailItem postDetailItem = list.get(i);
                        if (postDetailItem != null) {
                            if (isFirst) {
                                postDetailItem.setType(1);
                                // Only the main post gets its tag list split from tagStr.
                                String tagStr = postDetailItem.getTagStr();
                                if (!TextUtils.isEmpty(tagStr)) {
                                    postDetailItem.setTags(Arrays.asList(tagStr.split(" ")));
                                }
                                boolean hasShudandb = false;
                                try {
                                    // A missing "shudandb" gives null from getAsJsonArray and then
                                    // from fromJson. A non-array value throws and is logged below,
                                    // and then no book row is added.
                                    List<BookItem> shudandb = gson.fromJson(jsonObject.getAsJsonArray("shudandb"), new TypeToken<List<BookItem>>() {
                                    }.getType());
                                    if (shudandb != null) {
                                        int shudandbSize = shudandb.size();
                                        if (shudandbSize > 0) {
                                            PostDetailItem detail = new PostDetailItem();
                                            detail.setType(2);
                                            detail.setBookItem(shudandb.get(0));
                                            // Only the first book is shown, in a row right after
                                            // the main post; i and size are raised so the loop
                                            // steps over that row.
                                            list.add(1, detail);
                                            i++;
                                            size++;
                                            hasShudandb = true;
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.error(TAG, "Exception : ", e);
                                }
                                // The divider always follows the main post, or the book row when
                                // there is one.
                                PostDetailItem detail = new PostDetailItem();
                                detail.setType(4);
                                // With 5 parsed items and a book list row, size is 6 here, and
                                // the book list row is not counted, giving 4; without the book
                                // list it also gives 4.
                                detail.setCommentCount(hasShudandb ? size - 2 : size - 1);
                                list.add(hasShudandb ? 2 : 1, detail);
                                // After this, i points at the divider, so the next loop step lands
                                // on the first comment: with a book row, i goes 0, 1, 2 and then
                                // 3.
                                i++;
                                size++;
                                isFirst = false;
                            } else {
                                // Every later non-null item becomes a comment row.
                                postDetailItem.setType(3);
                            }
                        } else {
                            // Entries whose JSON value was null come back as null from Gson and
                            // are dropped; i-- keeps the loop on the item that shifted into this
                            // index.
                            list.remove(i);
                            i--;
                            size--;
                        }
                    }
                }
                // Each following section sits in its own try, so a missing or malformed one is
                // logged without stopping the others, and a failed one keeps its field's prior
                // value.
                try {
                    // A missing "thread_info" gives null here, since fromJson returns null for a
                    // null element.
                    threadInfo = gson.fromJson(jsonObject.getAsJsonObject("thread_info"), ThreadInfo.class);
                } catch (Exception e) {
                    Log.error(TAG, "Exception : ", e);
                }
                try {
                    if (jsonObject.has("articlelist")) {
                        articleList = gson.fromJson(jsonObject.getAsJsonArray("articlelist"), new TypeToken<List<Article>>() {
                        }.getType());
                    }
                } catch (Exception e) {
                    Log.error(TAG, "Exception : ", e);
                }
                try {
                    // A missing "isread" makes get return null, and the NullPointerException from
                    // getAsString is caught below.
                    isread = jsonObject.get("isread").getAsString();
                } catch (Exception e) {
                    Log.error(TAG, "Exception : ", e);
                }
                try {
                    mOriginalRead = jsonObject.get("original_read").getAsString();
                } catch (Exception e) {
                    Log.error(TAG, "Exception : ", e);
                }
                try {
                    category = gson.fromJson(jsonObject.getAsJsonObject("read_category"), Category.class);
                } catch (Exception e) {
                    Log.error(TAG, "Exception : ", e);
                }
            }
        }
    }

    /**
     * Reads each member under a numeric key as the given type and returns them in the object's
     * order. Returns null for null, a non-object or an empty object, and an empty list when no key
     * is numeric.
     */
    public static <T> List<T> parse(JsonElement element, Type type) {
        if (element == null || !element.isJsonObject()){
            return null;
        }
        JsonObject jsonObject = element.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        if (entrySet == null || entrySet.isEmpty()) {
            return null;
        }
        // Only @Expose fields are read, and the listed adapters handle byte, double, float, int
        // and long, both boxed and primitive.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                //Byte默认0适配器
                .registerTypeAdapter(Byte.class, new ByteDefault0Adapter())
                .registerTypeAdapter(byte.class, new ByteDefault0Adapter())
                //Double默认0适配器
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                //Float默认0适配器
                .registerTypeAdapter(Float.class, new FloatDefault0Adapter())
                .registerTypeAdapter(float.class, new FloatDefault0Adapter())
                //Integer默认0适配器
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                //Long默认0适配器
                .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                .registerTypeAdapter(long.class, new LongDefault0Adapter())
                .create();
        // An ArrayList, so parase can insert rows into the result.
        List<T> datas = new ArrayList<>(entrySet.size());
        T data;
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            if (entry != null) {
                try {
                    String key = entry.getKey();
                    // only numeric keys hold items
                    try {
                        // Keys such as "0" or "-3" pass, while "1.5" or "shudandb" are skipped.
                        Integer.parseInt(key);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    data = gson.fromJson(entry.getValue(), type);
                    datas.add(data);
                } catch (JsonSyntaxException e) {
                    Log.error(TAG, "JsonSyntaxException : ", e);
                }
            }
        }
        return datas;
    }

    @Override
    public List<PostDetailItem> getList() {
        return list;
    }

    @Override
    public void setList(List<PostDetailItem> list) {
        this.list = list;
    }

    public ThreadInfo getThreadInfo() {
        return threadInfo;
    }

    public void setThreadInfo(ThreadInfo threadInfo) {
        this.threadInfo = threadInfo;
    }

    public List<Article> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<Article> articleList) {
        this.articleList = articleList;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * The thread's category as read from "read_category".
     */
    public static class Category {
        @Expose
        @SerializedName("fid")
        private int fid;
        @Expose
        @SerializedName("typeid")
        private int typeid;
        @Expose
        @SerializedName("typename")
        private String typename;

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }

    /**
     * True when parse gave no list or an empty one. Once a main post exists, the divider row keeps
     * the list non-empty.
     */
    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
