/*
 * Lists the form value keys as enum constants and exposes them, in declaration order, as one
 * cached Kotlin EnumEntries list.
 */
package com.brisavik.prinefen.support.data.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FormValueDto {
    REASON,
    PAYMENT_TYPE,
    TRANSACTION_DATE,
    CONTACTLESS,
    MERCHANT_RETRIEVAL,
    REGISTER_TYPE,
    IS_DEBITED,
    TRANSACTION_DETAILS,
    ONLINE_MERCHANT_RETRIAVAL,
    LOAD,
    SUPPORT_TYPE,
    DATE_TIME;

    public static EnumEntries<FormValueDto> getEntries() {
        return entries;
    }

    /**
     * Static fields initialize after the twelve constants, so values() here already holds every
     * one of them.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
