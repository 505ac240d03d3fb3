/*
 * Four load states, with Kotlin's entries list built from values().
 */
package dashboard.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {
    LOADING,

    ERROR,

    SUCCESS,

    EMPTY;

    private static final EnumEntries<LoadState> ENTRIES = EnumEntriesKt.enumEntries(values());
}
