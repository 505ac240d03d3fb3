/*
 * Single-constant enum whose only value is MERCHANT.
 */
package app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MerchantType {
    MERCHANT;

    private static final EnumEntries merchantEntries = EnumEntriesKt.enumEntries(values());
}
