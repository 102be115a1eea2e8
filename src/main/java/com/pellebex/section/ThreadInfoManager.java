/*
 * Keeps one shared, lazily built list of topics for the whole process. The first call to update or
 * getTopicList with a Context fills the list from app resources. Later calls reuse that list and
 * never rebuild it. getTypeList reads the list without building it, so it returns null until one
 * of those calls has run.
 */
package com.pellebex.section;

import android.content.Context;

import com.pellebex.qmlikecommon.model.dto.ThreadInfo;
import com.pellebex.qmlikecommon.model.dto.TopicType;
import com.pellebex.section.model.dto.Topic;

import java.util.ArrayList;
import java.util.List;

public class ThreadInfoManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this same object.
     */
    private static ThreadInfoManager ourInstance = new ThreadInfoManager();

    public static ThreadInfoManager getInstance() {
        return ourInstance;
    }

    private ThreadInfoManager() {
    }

    private List<Topic> mTopics;

    public void update(Context context) {
        if (mTopics == null) {
            init(context);
        }
    }

    private void init(Context context) {
        // The loop runs over the name array and reads the id array and this array at the same
        // index. Both therefore need at least as many entries as there are names, six in this
        // array's case, or ArrayIndexOutOfBoundsException is thrown.
        int[] topicIcon = {
                R.drawable.home_xsdq_pic,
                R.drawable.home_gjgw_icon,
                R.drawable.home_mslx_icon,
                R.drawable.home_ylmx_icon,
                R.drawable.home_dmgf_icon,
                R.drawable.home_mzjc_icon};
        int[] id = context.getResources().getIntArray(R.array.home_category_id);
        String[] topicName = context.getResources().getStringArray(R.array.home_category);
        mTopics = new ArrayList<>(topicName.length - 0);
        for (int i = 0; i < topicName.length; i++) {
            Topic topic = new Topic();
            topic.setId(id[i]);
            topic.setName(topicName[i]);
            topic.setIcon(topicIcon[i]);
            mTopics.add(topic);
        }
    }

    /**
     * Returns the shared list itself rather than a copy, so a change one caller makes is seen by
     * every other caller.
     */
    public List<Topic> getTopicList(Context context) {
        if (mTopics == null) {
            init(context);
        }
        return mTopics;
    }

    /**
     * Flattens each topic's type list into one new list in topic order, skipping topics whose list
     * is null or empty. Before init has run it returns null rather than an empty list.
     */
    public List<TopicType> getTypeList() {
        if (mTopics == null) {
            return null;
        }
        List<TopicType> list = new ArrayList<>();
        for (Topic topic : mTopics) {
            List<TopicType> types = topic.getTypeList();
            if (types != null && !types.isEmpty()) {
                list.addAll(types);
            }
        }
        return list;
    }


    public void getTopicList(Context context, OnResultCallback callback) {
        if (mTopics == null) {
            init(context);
        }
    }

    public interface OnResultCallback {
        void onResult(ThreadInfo threadInfo);
    }

    public boolean isInit() {
        return mTopics != null;
    }


}
