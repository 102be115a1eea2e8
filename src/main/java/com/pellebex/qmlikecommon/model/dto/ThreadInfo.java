package com.pellebex.qmlikecommon.model.dto;

import java.util.List;

/**
 * A section's header: name (may carry HTML), icon, post counts and its categories.
 */
public class ThreadInfo {
    private String name;
    private String iconUrl;
    private String todayCount;
    private String topicCount;
    private String allCount;
    private List<TopicType> typeList;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTodayCount() {
        return todayCount;
    }

    public String getTopicCount() {
        return topicCount;
    }

    public String getAllCount() {
        return allCount;
    }

    public List<TopicType> getTypeList() {
        return typeList;
    }
}
