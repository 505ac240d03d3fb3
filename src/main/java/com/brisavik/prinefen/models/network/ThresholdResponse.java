package com.brisavik.prinefen.models.network;

import m9.c_2;

/**
 * Monthly spending limit and the balance left for the month.
 */
public class ThresholdResponse {

    /**
     * Absent values default to 0, so 0 cannot be told apart from missing.
     */
    @c_2("monthly_limit")
    private int mMonthlyLimit;

    @c_2("balance_remaining_month")
    private float mBalanceRemainingMonth;

    public float getBalanceRemainingMonth() {
        return mBalanceRemainingMonth;
    }

    public int getMonthlyLimit() {
        return mMonthlyLimit;
    }
}
