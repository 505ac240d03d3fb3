/*
 * Enumerates nine account statuses, also exposed as a Kotlin EnumEntries list.
 */
package app.account.status;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountStatus {
  DISABLED,
  INITIALISATION_PENDING,
  INITIALISATION_FIX_PENDING,
  ACTIVATION_PENDING,
  ACTIVE,
  SUSPENDED,
  WALLET_SUSPENDED,
  DELETED,
  USAGE_FIX_PENDING;

  public static EnumEntries<AccountStatus> getEntries() {
    return entries;
  }

  /**
   * Built once from values(); getEntries returns this shared list in declaration order.
   */
  private static final EnumEntries<AccountStatus> entries = EnumEntriesKt.enumEntries(values());
}
