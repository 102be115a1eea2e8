/*
 * Carries reward data: price and pricetype, two effect image URLs, a grouptitle and gid, an ifget
 * value, and a list of MatterBean items. Every value, including times and flags, is kept as a
 * String with no parsing or checks, so callers convert values and handle null themselves. The
 * nested MatterBean describes one item in that list and uses Gson annotations to bind two JSON
 * keys to fields whose Java names differ.
 */
package com.pellebex.designworks.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LevelRewardDto {

    private String price;
    private String pricetype;
    private String effect_imgurl_mini;
    private String effect_imgurl;
    private List<MatterBean> matter;
    private String grouptitle;
    private String gid;
    private String ifget;

    /**
     * The only constructor sets just matter and effect_imgurl, and every other field stays null
     * until its setter runs. The list is stored as given, so later changes to it show here too.
     */
    public LevelRewardDto(List<MatterBean> matter, String effect_imgurl) {
        this.effect_imgurl = effect_imgurl;
        this.matter = matter;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPricetype() {
        return pricetype;
    }

    public void setPricetype(String pricetype) {
        this.pricetype = pricetype;
    }

    public String getEffect_imgurl_mini() {
        return effect_imgurl_mini;
    }

    public void setEffect_imgurl_mini(String effect_imgurl_mini) {
        this.effect_imgurl_mini = effect_imgurl_mini;
    }

    public String getEffect_imgurl() {
        return effect_imgurl;
    }

    public void setEffect_imgurl(String effect_imgurl) {
        this.effect_imgurl = effect_imgurl;
    }

    public List<MatterBean> getMatter() {
        return matter;
    }

    public void setMatter(List<MatterBean> matter) {
        this.matter = matter;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getIfget() {
        return ifget;
    }

    public void setIfget(String ifget) {
        this.ifget = ifget;
    }

    /**
     * matter is printed through List.toString, which calls each MatterBean's toString. MatterBean
     * does not override it, so items appear as Object's default class-and-hash text rather than as
     * their fields.
     */
    @Override
    public String toString() {
        return "LevelRewardDto{" +
                "price='" + price + '\'' +
                ", pricetype='" + pricetype + '\'' +
                ", effect_imgurl_mini='" + effect_imgurl_mini + '\'' +
                ", effect_imgurl='" + effect_imgurl + '\'' +
                ", matter=" + matter +
                ", grouptitle='" + grouptitle + '\'' +
                ", gid='" + gid + '\'' +
                ", ifget='" + ifget + '\'' +
                '}';
    }

    public static class MatterBean {
        /**
         * mid and cid are plain text ids, and nothing here checks them.
         */
        private String mid;
        private String cid;
        private String title;
        private String content;
        private String imgurl;
        private String imgurl_2;
        /**
         * Bound to the JSON key effect_imgurl_mini. The Java name can change freely, but the
         * annotation value must match the key.
         */
        @SerializedName("effect_imgurl_mini")
        private String effect_imgurl_miniX;
        /**
         * Same binding for effect_imgurl, which is also the name of a field on the outer class;
         * the two hold separate values.
         */
        @SerializedName("effect_imgurl")
        private String effect_imgurlX;
        /**
         * paymoney and the free, vipfree, sharefree and adfree fields are raw text, and no code
         * here compares or converts them.
         */
        private String paymoney;
        private String free;
        private String vipfree;
        private String sharefree;
        /**
         * Kept as text like the other values; locktime is not parsed as a time here.
         */
        private String lockgid;
        private String locktime;
        private String adfree;
        /**
         * Five separate zoom values, with no relation between them enforced here.
         */
        private String zoom;
        private String zoom1;
        private String zoom2;
        private String zoom3;
        private String zoom4;
        private String reuse;
        private String vieworder;
        /**
         * Times are raw strings. Under Gson's default naming, the spelling creattime is also the
         * JSON key, so it must stay as written.
         */
        private String creattime;
        private String updatetime;
        /**
         * Mini URLs for imgurl and imgurl_2, stored on their own rather than derived from the full
         * URLs.
         */
        private String imgurl_mini;
        private String imgurl_2_mini;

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

        public String getImgurl_2() {
            return imgurl_2;
        }

        public void setImgurl_2(String imgurl_2) {
            this.imgurl_2 = imgurl_2;
        }

        /**
         * Getter and setter names follow the field's X suffix, not the JSON key.
         */
        public String getEffect_imgurlX() {
            return effect_imgurlX;
        }

        public void setEffect_imgurlX(String effect_imgurlX) {
            this.effect_imgurlX = effect_imgurlX;
        }

        public String getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(String paymoney) {
            this.paymoney = paymoney;
        }

        public String getFree() {
            return free;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public String getVipfree() {
            return vipfree;
        }

        public void setVipfree(String vipfree) {
            this.vipfree = vipfree;
        }

        public String getSharefree() {
            return sharefree;
        }

        public void setSharefree(String sharefree) {
            this.sharefree = sharefree;
        }

        public String getLockgid() {
            return lockgid;
        }

        public void setLockgid(String lockgid) {
            this.lockgid = lockgid;
        }

        public String getLocktime() {
            return locktime;
        }

        public void setLocktime(String locktime) {
            this.locktime = locktime;
        }

        public String getAdfree() {
            return adfree;
        }

        public void setAdfree(String adfree) {
            this.adfree = adfree;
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

        public String getReuse() {
            return reuse;
        }

        public void setReuse(String reuse) {
            this.reuse = reuse;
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

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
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

        public String getEffect_imgurl_miniX() {
            return effect_imgurl_miniX;
        }

        public void setEffect_imgurl_miniX(String effect_imgurl_miniX) {
            this.effect_imgurl_miniX = effect_imgurl_miniX;
        }
    }
}
