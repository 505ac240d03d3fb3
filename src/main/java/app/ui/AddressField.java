/*
 * Five address-form fields, each carrying a fixed integer code from 0 to 4 in declaration order.
 */
package app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressField {
    ZIP_CODE(0),
    MERCHANT_ID(1),
    MERCHANT_NAME(2),
    ADDRESS(3),
    CITY(4);

    private final int value;

    AddressField(int i) {
        this.value = i;
    }

    private static final EnumEntries<AddressField> entries = EnumEntriesKt.enumEntries(values());
}
