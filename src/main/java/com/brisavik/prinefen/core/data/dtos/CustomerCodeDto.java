/*
 * Maps customer code strings from JSON onto three constants. Gson accepts the value and every
 * alternate listed, so for example "908463" yields MINARM; getEntries returns the constants in
 * declaration order.
 */
package com.brisavik.prinefen.core.data.dtos;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CustomerCodeDto {

    @SerializedName(value = "149254", alternate = {"908463", "909920"})
    MINARM,
    @SerializedName(value = "901284", alternate = "901283")
    DGGN,
    @SerializedName(value = "916062", alternate = {"916063", "916064"})
    POLICE,

    ;

    private static final EnumEntries<CustomerCodeDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CustomerCodeDto> getEntries() {
        return $ENTRIES;
    }

}
