/*
 * Immutable settings for endowment sharing: an enabled flag, default, minimum and step values, an
 * opening date and an optional freeze period. The constructor copies two facts out of the
 * FreezePeriod, whether it is active and its end date, so callers can read them without null
 * checks.
 */
package com.brisavik.prinefen.models;

import java.util.Date;

public class EndowmentSharing {
    public static final int $stable = 8;
    private final int defaultValue;
    private final Date freezeEndDate;
    private final FreezePeriod freezePeriod;
    private final boolean isEnabled;
    private final boolean isFreezePeriodActive;
    private final int minValue;
    private final Date openingDate;
    private final int step;

    public EndowmentSharing(int defaultValue, boolean isEnabled, FreezePeriod freezePeriod, int minValue, int step, Date openingDate) {
        this.defaultValue = defaultValue;
        this.isEnabled = isEnabled;
        this.freezePeriod = freezePeriod;
        this.minValue = minValue;
        this.step = step;
        this.openingDate = openingDate;
        // A null freeze period counts as inactive.
        this.isFreezePeriodActive = freezePeriod != null && freezePeriod.isActive();
        // Null when there is no freeze period or the period has no end date; FreezePeriod's
        // endTimestamp fallback is not used here.
        this.freezeEndDate = freezePeriod == null ? null : freezePeriod.getEndDate();
    }

    public final int getDefaultValue() {
        return this.defaultValue;
    }

    public final Date getFreezeEndDate() {
        return this.freezeEndDate;
    }

    public final FreezePeriod getFreezePeriod() {
        return this.freezePeriod;
    }

    public final int getMinValue() {
        return this.minValue;
    }

    public final Date getOpeningDate() {
        return this.openingDate;
    }

    public final int getStep() {
        return this.step;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final boolean isFreezePeriodActive() {
        return this.isFreezePeriodActive;
    }
}
