package com.brisavik.prinefen.core.data.dtos;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import m9.c_2;

/**
 * Constants map to the lowercase strings "credit" and "debit" given in c_2.
 */
public enum TransactionTypeDto {
    @c_2("credit")
    CREDIT,
    @c_2("debit")
    DEBIT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TransactionTypeDto> getEntries() {
        return $ENTRIES;
    }
}
