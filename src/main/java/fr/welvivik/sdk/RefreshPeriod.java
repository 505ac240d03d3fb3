/*
 * Maps refresh periods to and from their string values DAILY, WEEKLY and MONTHLY.
 */
package fr.welvivik.sdk;

import app.support2.FloatHelper;

/**
 * Refresh period.
 *
 */
public enum RefreshPeriod {
    Day("DAILY"),
    Week("WEEKLY"),
    Month("MONTHLY");

    private final String value;

    RefreshPeriod(String value) {
        this.value = value;
    }

    /**
     * Matches the exact, case-sensitive string value. A null input gives null, and so does any
     * unmatched string, such as "daily", which falls through the default branch to the final
     * return.
     */
    public static RefreshPeriod fromValue(String value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case "DAILY":
                    return Day;
                case "WEEKLY":
                    return Week;
                case "MONTHLY":
                    return Month;
                default:
                     FloatHelper.isReady();


            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

}
