/*
 * Lists the form kinds as enum constants and exposes them, in declaration order, as one Kotlin
 * EnumEntries list.
 */
package com.brisavik.prinefen.support.data.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FormTypeDto {
    TAG_GROUP,
    MERCHANT_RETRIEVAL,
    ONLINE_MERCHANT_RETRIAVAL,
    TRANSACTION_DETAILS,
    TRANSACTION_DATE,
    SUPPORT_TYPE,
    DATE_TIME;

    public static EnumEntries<FormTypeDto> getEntries() {
        return entries;
    }

    /**
     * Static fields initialize after the enum constants, so values() here already holds all seven.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
