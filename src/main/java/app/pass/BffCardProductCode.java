/*
 * Two card product codes, with Kotlin's entries list built from values().
 */
package app.pass;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BffCardProductCode {
    RESTAURANT_CARD,
    GIFT_CARD;

    private static final EnumEntries<BffCardProductCode> ENTRIES = EnumEntriesKt.enumEntries(values());
}
