package com.pellebex.common.model.bean;

import java.util.List;

/**
 * Answer of ADD_TAG: the user's tags after the add.
 */
public class TagGuideDto {

    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean {
        private String tagid;
        private String tagname;
    }
}
