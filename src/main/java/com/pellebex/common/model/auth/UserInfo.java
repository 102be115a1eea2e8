/*
 * Holds one user's profile as a Parcelable list item. Most values are kept as the raw strings they
 * were set with, and only a few are turned into ints or booleans when read. Setters store values
 * unchanged, while derived getters such as getTodayDig, getJinbi, getDig, showAd and isFollow
 * interpret them afresh on every call. As a MultipleDto it is identified by uid and compares
 * content through toString, and as an IFollow it reports uid as the user id. writeToParcel and the
 * Parcel constructor share one fixed field order, and CREATOR uses that constructor to rebuild
 * instances.
 */
package com.pellebex.common.model.auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.pellebex.common.model.dto.IFollow;

public class UserInfo extends MultipleDto implements Parcelable, IFollow {

    /**
     * Public field with no accessor. It is written last to the parcel and is left out of toString,
     * so it plays no part in diff content.
     */
    public String signature;
    /**
     * True only when isad is exactly "0". A null isad, "1" or any other text gives false, because
     * TextUtils.equals compares the two values as strings.
     */
    public boolean showAd(){
        return TextUtils.equals("0",isad);
    }
    private String isad;

    /**
     * Returns the raw isad string despite the boolean-style name. showAd is the method that
     * interprets it.
     */
    public String isIsad() {
        return isad;
    }

    public void setIsad(String isad) {
        this.isad = isad;
    }

    /**
     * Converts tddig with NumberUtils.toInt on each call, so the setter takes text while this
     * getter hands back an int.
     */
    public int getTodayDig() {
        return NumberUtils.toInt(tddig);
    }
    public void setTddig(String tddig) {
        this.tddig = tddig;
    }

    private String tddig;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    private String face;
    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    /**
     * Same pattern as getTodayDig: jinbi is stored as text and parsed by NumberUtils.toInt
     * whenever it is read.
     */
    public int getJinbi() {
        return NumberUtils.toInt(jinbi);
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    private String jinbi;
    private String game;

    public String getUid() {
        return uid;
    }

    /**
     * Selection flag for this instance. It has no counterpart in toString, so toggling it does not
     * change getDiffContent, but it is parcelled as a byte.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    private boolean select;

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String uid;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    private String background;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private String icon;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String username;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    private String mobilePhone;

    public String getBday() {
        return bday;
    }

    public void setBday(String bday) {
        this.bday = bday;
    }

    private String bday;

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    private String isvip;

    public String getTotalcredit() {
        return totalcredit;
    }

    public void setTotalcredit(String totalcredit) {
        this.totalcredit = totalcredit;
    }

    private String totalcredit;

    public String getMylevel() {
        return mylevel;
    }

    public void setMylevel(String mylevel) {
        this.mylevel = mylevel;
    }

    private String mylevel;

    public String getMylevel2() {
        return mylevel2;
    }

    public void setMylevel2(String mylevel2) {
        this.mylevel2 = mylevel2;
    }

    private String mylevel2;

    public String getTotalcredit2() {
        return totalcredit2;
    }

    public void setTotalcredit2(String totalcredit2) {
        this.totalcredit2 = totalcredit2;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    private String totalcredit2;
    private String money;

    public String getGongxianzhi() {
        return gongxianzhi;
    }

    public void setGongxianzhi(String gongxianzhi) {
        this.gongxianzhi = gongxianzhi;
    }

    public String getDarenbi() {
        return darenbi;
    }

    public void setDarenbi(String darenbi) {
        this.darenbi = darenbi;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    /**
     * Reads and writes the field totalnums. toString prints that field under the label signCount.
     */
    public String getSignCount() {
        return totalnums;
    }

    public void setSignCount(String totalnums) {
        this.totalnums = totalnums;
    }

    public int getShoucangJia() {
        return shoucangJia;
    }

    public void setShoucangJia(int shoucangJia) {
        this.shoucangJia = shoucangJia;
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    /**
     * follow and follows are separate counters. Both are parcelled but only follow appears in
     * toString, and neither is consulted by isFollow.
     */
    public int getFollow() {
        return follow;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    private String gongxianzhi;
    private String darenbi;
    private String honor;
    private String level;
    private int jifen;
    private String totalnums;
    private int shoucangJia;
    private int zanCount;
    private int fans;
    private int credit;
    private int follow;
    private int follows;

    private String attention;

    /**
     * Never returns null or empty: null or "" becomes "0", and anything else is returned as
     * stored. For example, "" gives "0" and "12" gives "12". toString and the parcel still carry
     * the raw value, which may be null.
     */
    public String getDig() {
        return TextUtils.isEmpty(dig)?"0":dig;
    }

    public void setDig(String dig) {
        this.dig = dig;
    }

    private String dig;

    public String getPostnum() {
        return postnum;
    }

    public void setPostnum(String postnum) {
        this.postnum = postnum;
    }

    private String postnum;

    public String getRvrc() {
        return rvrc;
    }

    public void setRvrc(String rvrc) {
        this.rvrc = rvrc;
    }

    private String rvrc;

    public String getNextlevel() {
        return nextlevel;
    }

    public void setNextlevel(String nextlevel) {
        this.nextlevel = nextlevel;
    }

    private String nextlevel;

    public String getNextneedcredit() {
        return nextneedcredit;
    }

    public void setNextneedcredit(String nextneedcredit) {
        this.nextneedcredit = nextneedcredit;
    }

    private String nextneedcredit;

    /**
     * Derived from attention, not from the follow counters. Only the exact string "1" counts as
     * followed, so null, "0" or "2" all give false.
     */
    public boolean isFollow() {
        return TextUtils.equals("1",attention);
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    /**
     * Two items have equal content when their toString output matches. face, follows, tddig,
     * select, isad and signature are not printed, so a change limited to those fields leaves the
     * content unchanged.
     */
    @Override
    public String getDiffContent() {
        return toString();
    }

    /**
     * Item identity is uid, the same value getUserId returns. Items whose uid is null all share a
     * null id.
     */
    @Override
    public String getDiffItemId() {
        return getUid();
    }

    /**
     * Prints 31 fields in a fixed order. This output doubles as the diff content, so adding or
     * removing a field here changes what counts as a content change.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "uid='" + uid + '\'' +
                ", background='" + background + '\'' +
                ", icon='" + icon + '\'' +
                ", username='" + username + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", bday='" + bday + '\'' +
                ", isvip='" + isvip + '\'' +
                ", totalcredit='" + totalcredit + '\'' +
                ", mylevel='" + mylevel + '\'' +
                ", mylevel2='" + mylevel2 + '\'' +
                ", totalcredit2='" + totalcredit2 + '\'' +
                ", money='" + money + '\'' +
                ", gongxianzhi='" + gongxianzhi + '\'' +
                ", darenbi='" + darenbi + '\'' +
                ", honor='" + honor + '\'' +
                ", level='" + level + '\'' +
                ", jifen=" + jifen +
                ", signCount='" + totalnums + '\'' +
                ", shoucangJia=" + shoucangJia +
                ", zanCount=" + zanCount +
                ", fans=" + fans +
                ", credit=" + credit +
                ", follow=" + follow +
                ", attention='" + attention + '\'' +
                ", dig='" + dig + '\'' +
                ", postnum='" + postnum + '\'' +
                ", rvrc='" + rvrc + '\'' +
                ", nextlevel='" + nextlevel + '\'' +
                ", nextneedcredit='" + nextneedcredit + '\'' +
                ", jinbi='" + jinbi + '\'' +
                ", game='" + game + '\'' +
                '}';
    }

    /**
     * Leaves every field at its Java default: strings null, ints 0 and select false.
     */
    public UserInfo() {
    }

    /**
     * Returns uid, the same value as getUid and getDiffItemId.
     */
    @Override
    public String getUserId() {
        return uid;
    }



    /**
     * Returns 0 because only strings, ints and one byte are written, and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in UserInfo(Parcel) exactly. A field added to
     * one side but not the other shifts every later value on unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.background);
        dest.writeString(this.icon);
        dest.writeString(this.face);
        dest.writeString(this.username);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.bday);
        dest.writeString(this.isvip);
        dest.writeString(this.totalcredit);
        dest.writeString(this.mylevel);
        dest.writeString(this.mylevel2);
        dest.writeString(this.totalcredit2);
        dest.writeString(this.money);
        dest.writeString(this.gongxianzhi);
        dest.writeString(this.darenbi);
        dest.writeString(this.honor);
        dest.writeString(this.level);
        dest.writeInt(this.jifen);
        dest.writeString(this.totalnums);
        dest.writeInt(this.shoucangJia);
        dest.writeInt(this.zanCount);
        dest.writeInt(this.fans);
        dest.writeInt(this.credit);
        dest.writeInt(this.follow);
        dest.writeInt(this.follows);
        dest.writeString(this.attention);
        dest.writeString(this.dig);
        dest.writeString(this.postnum);
        dest.writeString(this.rvrc);
        dest.writeString(this.nextlevel);
        dest.writeString(this.nextneedcredit);
        dest.writeString(this.jinbi);
        dest.writeString(this.game);
        dest.writeString(this.tddig);
        // Parcel writes the boolean as a single byte: 1 for true and 0 for false.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.isad);
        dest.writeString(this.signature);
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them. ints are read with readInt where
     * they were written with writeInt, and strings with readString.
     */
    protected UserInfo(Parcel in) {
        this.uid = in.readString();
        this.background = in.readString();
        this.icon = in.readString();
        this.face = in.readString();
        this.username = in.readString();
        this.mobilePhone = in.readString();
        this.bday = in.readString();
        this.isvip = in.readString();
        this.totalcredit = in.readString();
        this.mylevel = in.readString();
        this.mylevel2 = in.readString();
        this.totalcredit2 = in.readString();
        this.money = in.readString();
        this.gongxianzhi = in.readString();
        this.darenbi = in.readString();
        this.honor = in.readString();
        this.level = in.readString();
        this.jifen = in.readInt();
        this.totalnums = in.readString();
        this.shoucangJia = in.readInt();
        this.zanCount = in.readInt();
        this.fans = in.readInt();
        this.credit = in.readInt();
        this.follow = in.readInt();
        this.follows = in.readInt();
        this.attention = in.readString();
        this.dig = in.readString();
        this.postnum = in.readString();
        this.rvrc = in.readString();
        this.nextlevel = in.readString();
        this.nextneedcredit = in.readString();
        this.jinbi = in.readString();
        this.game = in.readString();
        this.tddig = in.readString();
        // Any non-zero byte is read as true, which matches the 1/0 written by writeToParcel.
        this.select = in.readByte() != 0;
        this.isad = in.readString();
        this.signature = in.readString();
    }

    /**
     * Android looks up this static field to unparcel UserInfo. newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
