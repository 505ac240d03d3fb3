/*
 * Immutable freeze window holding begin and end dates, an active flag, and its bounds as epoch
 * milliseconds.
 */
package com.brisavik.prinefen.models;

import java.util.Date;

public class FreezePeriod {
    public static final int $stable = 8;
    private final Date beginDate;
    private final Date endDate;
    private final long endTimestamp;
    private final boolean isActive;
    private final long startTimestamp;

    public FreezePeriod(Date begin, Date end, boolean isActive) {
        this.beginDate = begin;
        this.endDate = end;
        this.isActive = isActive;
        // A null date falls back to the current time at construction, so a missing begin or end
        // reads as "now" in the timestamps while getBeginDate() or getEndDate() still return null.
        this.startTimestamp = begin == null ? System.currentTimeMillis() : begin.getTime();
        this.endTimestamp = end == null ? System.currentTimeMillis() : end.getTime();
    }

    public final Date getBeginDate() {
        return this.beginDate;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    public final long getEndTimestamp() {
        return this.endTimestamp;
    }

    public final long getStartTimestamp() {
        return this.startTimestamp;
    }

    public final boolean isActive() {
        return this.isActive;
    }
}
