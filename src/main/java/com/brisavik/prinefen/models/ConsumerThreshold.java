/*
 * Spending limits read from JSON: per day, per month and per transaction. There are only getters,
 * so values come from Gson, and a missing key leaves 0. Serializable lets instances go through
 * Java serialization.
 */
package com.brisavik.prinefen.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ConsumerThreshold implements Serializable {
    @SerializedName("daily_limit")
    private int mDailyLimit;

    @SerializedName("monthly_limit")
    private int mMonthlyLimit;

    @SerializedName("transaction_limit")
    private int mTransactionLimit;

    public int getDailyLimit() {
        return this.mDailyLimit;
    }

    public int getMonthlyLimit() {
        return this.mMonthlyLimit;
    }

    public int getTransactionLimit() {
        return this.mTransactionLimit;
    }
}
