/*
 * Six pass statuses, UNKNOWN among them, with Kotlin's entries list built from values().
 */
package app.pass;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PassStatus {
    INACTIVE,

    ACTIVE,

    EXPIRED,

    LOCKED,

    UNKNOWN,

    LOGICALLY_PRODUCED;

    private static final EnumEntries<PassStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
