/*
 * Pairs a string key with an optional untyped payload; the one-argument constructor leaves the
 * payload null.
 */
package com.cybetix.mvp.event;

/**
 * 事件类
 */
public class Event {

    private String mKey;
    private Object mData;


    public Event(String key, Object data) {
        mKey = key;
        mData = data;
    }

    public Event(String key) {
        mKey = key;
    }


    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    /**
     * 取出参数的时候需要外部强转
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        // The cast is unchecked, so a wrong T fails at the caller. After new Event(k, 5),
        // assigning getData() to a String throws ClassCastException at that assignment.
        return (T) mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    @Override
    public String toString() {
        return "Event{" +
                "mKey='" + mKey + '\'' +
                ", mData=" + mData +
                '}';
    }

}
