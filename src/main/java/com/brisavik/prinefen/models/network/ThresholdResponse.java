/*
 * Holds the monthly limit as an int and the balance left this month as a float. Gson reads both
 * from a threshold reply.
 */
package com.brisavik.prinefen.models.network;

import com.google.gson.annotations.SerializedName;

public class ThresholdResponse {

    @SerializedName("monthly_limit")
    private int mMonthlyLimit;

    @SerializedName("balance_remaining_month")
    private float mBalanceRemainingMonth;

    public float getBalanceRemainingMonth() {
        return mBalanceRemainingMonth;
    }

    public int getMonthlyLimit() {
        return mMonthlyLimit;
    }
}
