package com.brisavik.prinefen.core.data.dtos;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

/**
 * Status codes map through SerializedName, for example "CD-EXP" to EXPIRED; UNKNOWN carries its own code
 * "UNK".
 */
public enum UpdatePassStatus {
    @SerializedName("DIS")
    INACTIVE,

    @SerializedName("CUR")
    ACTIVE,

    @SerializedName("CD-EXP")
    EXPIRED,

    @SerializedName("CD-LCK")
    LOCKED,

    @SerializedName("CD-P")
    LOGICALLY_PRODUCED,

    @SerializedName("UNK")
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UpdatePassStatus> getEntries() {
        return $ENTRIES;
    }
}
