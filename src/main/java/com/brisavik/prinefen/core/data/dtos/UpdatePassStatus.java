package com.brisavik.prinefen.core.data.dtos;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import m9.c_2;

/**
 * Status codes map through c_2, for example "CD-EXP" to EXPIRED; UNKNOWN carries its own code
 * "UNK".
 */
public enum UpdatePassStatus {
    @c_2("DIS")
    INACTIVE,

    @c_2("CUR")
    ACTIVE,

    @c_2("CD-EXP")
    EXPIRED,

    @c_2("CD-LCK")
    LOCKED,

    @c_2("CD-P")
    LOGICALLY_PRODUCED,

    @c_2("UNK")
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UpdatePassStatus> getEntries() {
        return $ENTRIES;
    }
}
