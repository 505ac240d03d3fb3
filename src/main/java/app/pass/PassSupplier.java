/*
 * Three pass suppliers, with Kotlin's entries list built from values().
 */
package app.pass;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PassSupplier {
    FIS,
    PROSODIE,
    PROSODIE_CARTA
    ;

    private static final EnumEntries<PassSupplier> ENTRIES = EnumEntriesKt.enumEntries(values());
}
