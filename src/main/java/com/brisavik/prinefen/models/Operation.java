/*
 * Operation kinds in transaction JSON, sent as the numeric strings "0" to "12" in declaration
 * order, so ordinal() currently equals the code. Reordering constants changes ordinal() but not
 * the JSON mapping.
 */
package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

public enum Operation {
    @SerializedName("0")
    CREDIT,
    @SerializedName("1")
    DEBIT,
    @SerializedName("2")
    FINANCIAL_TRANSACTION,
    @SerializedName("3")
    AUTHORIZING_TRANSACTION_IN_PROGRESS,
    @SerializedName("4")
    AUTHORIZING_DELIVERED,
    @SerializedName("5")
    DEBIT_BALANCE,
    @SerializedName("6")
    UPDATING_BALANCE,
    @SerializedName("7")
    FEES_AUTHORIZATION_IN_PROGRESS,
    @SerializedName("8")
    LOADING_ACCOUNT_STATUS,
    @SerializedName("9")
    CANCEL_CREDIT,
    @SerializedName("10")
    CANCEL_PAYMENT,
    @SerializedName("11")
    REJECTED_FIRST_REASON,
    @SerializedName("12")
    REJECTED_SECOND_REASON
}
