package com.brisavik.prinefen.core.data.dtos;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

/**
 * Constants map to the lowercase strings "credit" and "debit" given in SerializedName.
 */
public enum TransactionTypeDto {
    @SerializedName("credit")
    CREDIT,
    @SerializedName("debit")
    DEBIT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TransactionTypeDto> getEntries() {
        return $ENTRIES;
    }
}
