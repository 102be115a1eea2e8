/*
 * Holds a user's tags as a list of TagsBean, each carrying only a tag name.
 */
package com.pellebex.account.model.dto;

import java.util.List;

/**
 * 用户标签
 */
public class OthersBiaoQianDto {
    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean {
        private String tagname;

        public String getTagname() {
            return tagname;
        }
    }
}
