package com.welravia.surfingscene.widget.ruler.bean;

/**
 * A span of time on the ruler, in milliseconds.
 */
public class TimeRange {
    private long startTime;
    private long endTime;

    public TimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
