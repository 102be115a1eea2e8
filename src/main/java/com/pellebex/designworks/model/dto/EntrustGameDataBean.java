/*
 * Extends GameDataBean with a prize, a list of needs, need texts, levels and decorations, and lets
 * them travel through Android Parcels. writeToParcel writes the superclass fields first, then
 * prize and three lists, and the Parcel constructor and readFromParcel read them back in that same
 * order, so all three must change together. The nested PrizeBean flattens its string map into a
 * count followed by key-value pairs, and NeedTextBean writes ten strings and one list in a fixed
 * order. addrroom is set only through its setter and is not part of the parcel.
 */
package com.pellebex.designworks.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designcommon.model.dto.LevelInfoDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntrustGameDataBean extends GameDataBean {

    private PrizeBean       prize;
    private List<Need> need;
    private List<NeedTextBean> needtext;
    private List<LevelInfoDto> needroom;
    private List<DecorationDto> addrroom;

    public List<DecorationDto> getAddroom() {
        return addrroom;
    }

    public void setAddroom(List<DecorationDto> addrroom) {
        this.addrroom = addrroom;
    }

    public List<LevelInfoDto> getNeedroom() {
        return needroom;
    }

    public void setNeedroom(List<LevelInfoDto> needroom) {
        this.needroom = needroom;
    }

    public PrizeBean getPrize() {
        return prize;
    }

    public List<Need> getNeed() {
        return need;
    }

    public void setNeed(List<Need> need) {
        this.need = need;
    }

    public void setNeedtext(List<NeedTextBean> needtext) {
        this.needtext = needtext;
    }

    public List<NeedTextBean> getNeedtext() {
        return needtext;
    }

    public void setPrize(PrizeBean prize) {
        this.prize = prize;
    }

    public EntrustGameDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also records the object's class name, which is why reading it back
        // passes PrizeBean's class loader to readParcelable.
        dest.writeParcelable(prize, flags);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so null lists survive a round trip.
        dest.writeTypedList(need);
        dest.writeTypedList(needtext);
        dest.writeTypedList(needroom);
    }

    /**
     * Reads the superclass fields, then this class's four fields, in the order
     * writeToParcel writes them.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        prize = source.readParcelable(PrizeBean.class.getClassLoader());
        // Each element is rebuilt by the element type's own CREATOR, so Need, NeedTextBean and
        // LevelInfoDto must each expose one.
        need = source.createTypedArrayList(Need.CREATOR);
        needtext = source.createTypedArrayList(NeedTextBean.CREATOR);
        needroom = source.createTypedArrayList(LevelInfoDto.CREATOR);
    }

    /**
     * Mirrors readFromParcel field for field. CREATOR builds instances through this constructor,
     * so any change to the written order needs edits here too.
     */
    protected EntrustGameDataBean(Parcel in) {
        super(in);
        prize = in.readParcelable(PrizeBean.class.getClassLoader());
        need = in.createTypedArrayList(Need.CREATOR);
        needtext = in.createTypedArrayList(NeedTextBean.CREATOR);
        needroom = in.createTypedArrayList(LevelInfoDto.CREATOR);
    }

    /**
     * Android looks this static field up by name to unparcel an EntrustGameDataBean; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<EntrustGameDataBean> CREATOR = new Parcelable.Creator<EntrustGameDataBean>() {
        @Override
        public EntrustGameDataBean createFromParcel(Parcel source) {
            return new EntrustGameDataBean(source);
        }

        @Override
        public EntrustGameDataBean[] newArray(int size) {
            return new EntrustGameDataBean[size];
        }
    };

    /**
     * setPrice(List) stores the list mPrize, while setPrize(Map) stores the map that getPrice and
     * getPrizeList read. Both fields are parcelled, but mPrize has no getter.
     */
    public static class PrizeBean implements Parcelable, IDiffInterface {

        private Map<String, String> price;

        private List<String> mPrize;

        public Map<String, String> getPrice() {
            return price;
        }

        /**
         * Derived from the price map through JsonUtil.mapToListString on every call, not from
         * mPrize, so each call returns a newly built result.
         */
        public List<String> getPrizeList() {
            return JsonUtil.mapToListString(price, String.class);
        }

        public void setPrice(List<String> mPrize) {
            this.mPrize = mPrize;
        }

        public void setPrize(Map<String, String> price) {
            this.price = price;
        }

        public PrizeBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the map as its size followed by alternating keys and values; for example
            // {a=1, b=2} becomes 2, a, 1, b, 2, in the map's iteration order. price must be
            // non-null here, because size() is called on it.
            dest.writeInt(this.price.size());
            for (Map.Entry<String, String> entry : this.price.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
            // writeStringList writes -1 for a null mPrize, and createStringArrayList then returns
            // null.
            dest.writeStringList(this.mPrize);
        }

        public void readFromParcel(Parcel source) {
            int priceSize = source.readInt();
            // The count read first says how many key-value pairs follow, and each pair is read key
            // then value to match writeToParcel.
            this.price = new HashMap<String, String>(priceSize);
            for (int i = 0; i < priceSize; i++) {
                String key = source.readString();
                String value = source.readString();
                this.price.put(key, value);
            }
            this.mPrize = source.createStringArrayList();
        }

        /**
         * Same reading steps as readFromParcel, used by CREATOR to build a new instance.
         */
        protected PrizeBean(Parcel in) {
            int priceSize = in.readInt();
            this.price = new HashMap<String, String>(priceSize);
            for (int i = 0; i < priceSize; i++) {
                String key = in.readString();
                String value = in.readString();
                this.price.put(key, value);
            }
            this.mPrize = in.createStringArrayList();
        }

        public static final Creator<PrizeBean> CREATOR = new Creator<PrizeBean>() {
            @Override
            public PrizeBean createFromParcel(Parcel source) {
                return new PrizeBean(source);
            }

            @Override
            public PrizeBean[] newArray(int size) {
                return new PrizeBean[size];
            }
        };

        @Override
        public String getDiffItemId() {
            return null;
        }

        @Override
        public String getDiffContent() {
            return null;
        }
    }

    /**
     * Holds ten string fields and a string list. It has no readFromParcel, so the Parcel
     * constructor, reached through CREATOR, is its only read path.
     */
    public static class NeedTextBean implements Parcelable {

        private String        id;
        private String          imgurl_mini;
        private String          imgurl;
        private String          credit;
        private String          cgcredit;
        private String          name;
        private String          iftext;
        private String          headicon;
        private String          content;
        private String          check;
        private List<String> matter;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgurl_mini() {
            return imgurl_mini;
        }

        public void setImgurl_mini(String imgurl_mini) {
            this.imgurl_mini = imgurl_mini;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getCgcredit() {
            return cgcredit;
        }

        public void setCgcredit(String cgcredit) {
            this.cgcredit = cgcredit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIftext() {
            return iftext;
        }

        public void setIftext(String iftext) {
            this.iftext = iftext;
        }

        public String getHeadicon() {
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public List<String> getMatter() {
            return matter;
        }

        public void setMatter(List<String> matter) {
            this.matter = matter;
        }

        public NeedTextBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The ten strings are written in declaration order, and the constructor reads them in
            // that same order; a new field must go at the same position in both.
            dest.writeString(this.id);
            dest.writeString(this.imgurl_mini);
            dest.writeString(this.imgurl);
            dest.writeString(this.credit);
            dest.writeString(this.cgcredit);
            dest.writeString(this.name);
            dest.writeString(this.iftext);
            dest.writeString(this.headicon);
            dest.writeString(this.content);
            dest.writeString(this.check);
            dest.writeStringList(this.matter);
        }

        protected NeedTextBean(Parcel in) {
            this.id = in.readString();
            this.imgurl_mini = in.readString();
            this.imgurl = in.readString();
            this.credit = in.readString();
            this.cgcredit = in.readString();
            this.name = in.readString();
            this.iftext = in.readString();
            this.headicon = in.readString();
            this.content = in.readString();
            this.check = in.readString();
            this.matter = in.createStringArrayList();
        }

        public static final Creator<NeedTextBean> CREATOR = new Creator<NeedTextBean>() {
            @Override
            public NeedTextBean createFromParcel(Parcel source) {
                return new NeedTextBean(source);
            }

            @Override
            public NeedTextBean[] newArray(int size) {
                return new NeedTextBean[size];
            }
        };
    }
}
