/*
 * Two top-up modes, with their entries kept in a Kotlin EnumEntries list.
 */
package app.topup;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TopUpMode {
    NONE,
    TOP_UP;

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
