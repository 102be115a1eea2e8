package com.cybetix.moduleutils.utils;

/**
 * A time range in epoch milliseconds, e.g. the start and end of a day.
 */
public class TimeInfo {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
