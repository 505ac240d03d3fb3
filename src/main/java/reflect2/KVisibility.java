package reflect2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Represents the visibility of a declaration.
 */
public enum KVisibility {

    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE;

    /**
     * Built once from values(), keeping the order from PUBLIC to PRIVATE.
     */
    private static final EnumEntries<KVisibility> ENTRIES = EnumEntriesKt.enumEntries(values());
}
