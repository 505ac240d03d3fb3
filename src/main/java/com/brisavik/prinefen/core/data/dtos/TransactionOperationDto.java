package com.brisavik.prinefen.core.data.dtos;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import m9.c_2;

/**
 * Each constant maps to the numeric string in its c_2 value, so reordering constants is harmless
 * but changing a string alters what is read or written.
 */
public enum TransactionOperationDto {
    @c_2("0")
    CREDIT,
    @c_2("1")
    DEBIT,
    @c_2("2")
    FINANCIAL_TRANSACTION,
    @c_2("3")
    AUTHORIZING_TRANSACTION_IN_PROGRESS,
    @c_2("4")
    AUTHORIZING_DELIVERED,
    @c_2("5")
    DEBIT_BALANCE,
    @c_2("6")
    UPDATING_BALANCE,
    @c_2("7")
    FEES_AUTHORIZATION_IN_PROGRESS,
    @c_2("8")
    LOADING_ACCOUNT_STATUS,
    @c_2("9")
    CANCEL_CREDIT,
    @c_2("10")
    CANCEL_PAYMENT,
    @c_2("11")
    REJECTED_FIRST_REASON,
    @c_2("12")
    REJECTED_SECOND_REASON;

    /**
     * Built once from values(), so getEntries returns the same list every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TransactionOperationDto> getEntries() {
        return $ENTRIES;
    }
}
