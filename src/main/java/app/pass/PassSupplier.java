package app.pass;

import enums.EnumEntries;
import enums.EnumEntriesKt;

public enum PassSupplier {
    FIS,
    PROSODIE,
    PROSODIE_CARTA
    ;

    /**
     * Built once from values(), listing suppliers in declaration order.
     */
    private static final EnumEntries<PassSupplier> ENTRIES = EnumEntriesKt.enumEntries(values());
}
