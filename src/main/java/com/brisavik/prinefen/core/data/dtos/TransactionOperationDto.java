package com.brisavik.prinefen.core.data.dtos;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

/**
 * Each constant maps to the numeric string in its SerializedName value, so reordering constants is harmless
 * but changing a string alters what is read or written.
 */
public enum TransactionOperationDto {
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
    REJECTED_SECOND_REASON;

    /**
     * Built once from values(), so getEntries returns the same list every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TransactionOperationDto> getEntries() {
        return $ENTRIES;
    }
}
