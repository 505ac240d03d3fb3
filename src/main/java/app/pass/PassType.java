/*
 * Three pass types, with Kotlin's entries list built from values().
 */
package app.pass;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PassType {
    THREE_PART,
    FOUR_PART,
    UNKNOWN_SUPPORT
    ;

    private static final EnumEntries<PassType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
