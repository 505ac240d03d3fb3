/*
 * Twelve request kinds with no extra data; getEntries exposes them in declaration order through a
 * Kotlin EnumEntries list built once at class load.
 */
package app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RequestKind {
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

    public static EnumEntries<RequestKind> getEntries() {
        return entries;
    }

    private static final EnumEntries<RequestKind> entries = EnumEntriesKt.enumEntries(values());
}
