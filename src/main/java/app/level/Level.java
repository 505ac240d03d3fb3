/*
 * Six levels in declaration order; getLevels returns a Kotlin EnumEntries list that is built once
 * from values().
 */
package app.level;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Level {
  FIRST_LEVEL,
  SECOND_LEVEL,
  THIRD_LEVEL,
  MINARM,
  MINARM_BLOCK,
  BLOCK;

  private static final EnumEntries<Level> levels = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<Level> getLevels() {
    return levels;
  }
}
