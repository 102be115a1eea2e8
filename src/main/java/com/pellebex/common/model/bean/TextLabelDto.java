/*
 * Models one page of tag results. The paging values totalpage, page and perPage are kept as
 * strings, alongside a list of LabelBean entries. Each LabelBean holds a tag's fields as plain
 * strings, plus an isSelect flag for local selection state. Nothing here parses or validates the
 * values, so callers convert them as needed.
 */
package com.pellebex.common.model.bean;

import java.util.List;

public class TextLabelDto {

    /**
     * Returned exactly as stored. The string is not converted to a number, so comparisons against
     * page have to parse both values.
     */
    public String getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    private String totalpage;


    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    private String page;


    public String getPerPage() {
        return perPage;
    }

    public void setPerPage(String perPage) {
        this.perPage = perPage;
    }

    private String perPage;


    /**
     * Null until setTags is called. Callers iterating the list need to handle that case.
     */
    public List<LabelBean> getTags() {
        return tags;
    }

    public void setTags(List<LabelBean> tags) {
        this.tags = tags;
    }

    private List<LabelBean> tags;


    // inner class

    public static class LabelBean {

        /**
         * The selection flag lives only in this object and sits beside the tag fields. Its
         * accessors are isSelect and setSelect, while the backing field itself is named isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        private boolean isSelect;
        private String tagid;

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getCrtime() {
            return crtime;
        }

        public void setCrtime(String crtime) {
            this.crtime = crtime;
        }

        public String getTagcid() {
            return tagcid;
        }

        public void setTagcid(String tagcid) {
            this.tagcid = tagcid;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * ifhot is returned as raw text with no boolean conversion. The same holds for iffollow
         * below.
         */
        public String getIfhot() {
            return ifhot;
        }

        public void setIfhot(String ifhot) {
            this.ifhot = ifhot;
        }

        public String getIffollow() {
            return iffollow;
        }

        public void setIffollow(String iffollow) {
            this.iffollow = iffollow;
        }

        private String userid;
        private String crtime;

        private String tagcid;
        private String picurl;

        private String tagname;
        private String num;

        private String ifhot;

        private String iffollow;

    }
}
