/*
 * Kinds of form fields, each paired with a string returned by getValue. All use their own constant
 * name except COMMENT_TEXT_FIELD, whose value is "COMMENT".
 */
package app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FieldType {
    HEADER("HEADER"),
    TAG_BUTTON("TAG_BUTTON"),
    TEXT_FIELD("TEXT_FIELD"),
    DATE_PICKER("DATE_PICKER"),
    MONTH_PICKER("MONTH_PICKER"),
    TIME_PICKER("TIME_PICKER"),
    ADDRESS_TEXT_FIELD("ADDRESS_TEXT_FIELD"),
    MERCHANT_RETRIEVAL("MERCHANT_RETRIEVAL"),
    COMMENT_TEXT_FIELD("COMMENT"),
    TEXT("TEXT");

    private final String value;

    FieldType(String str) {
        this.value = str;
    }

    /**
     * Returns the cached Kotlin EnumEntries list of all constants in declaration order.
     */
    public static EnumEntries<FieldType> getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }

    private static final EnumEntries<FieldType> entries = EnumEntriesKt.enumEntries(values());
}
