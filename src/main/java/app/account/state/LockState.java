/*
 * Enumerates six lock states, also exposed as a Kotlin EnumEntries list.
 */
package app.account.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LockState {
  LOCKED,
  INACTIVE,
  ACTIVE,
  LOGICALLY_PRODUCED,
  EXPIRED,
  UNKNOWN;

  public static EnumEntries<LockState> getEntries() {
    return entries;
  }

  /**
   * Built once from values(), in declaration order.
   */
  private static final EnumEntries<LockState> entries = EnumEntriesKt.enumEntries(values());
}
