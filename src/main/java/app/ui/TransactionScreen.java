/*
 * Six screen constants with no extra data; getEntries returns them in declaration order from a
 * Kotlin EnumEntries list built once.
 */
package app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionScreen {
    TAG_GROUP,
    MERCHANT_RETRIEVAL,
    ONLINE_MERCHANT_RETRIAVAL,
    TRANSACTION_DETAILS,
    TRANSACTION_DATE,
    DATE_TIME;

    public static EnumEntries<TransactionScreen> getEntries() {
        return entries;
    }

    private static final EnumEntries<TransactionScreen> entries = EnumEntriesKt.enumEntries(values());
}
