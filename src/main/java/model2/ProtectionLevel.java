package model2;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.google.gson.annotations.SerializedName;

/**
 * Three protection levels, each bound through SerializedName to one primary value and one or more alternate
 * values.
 */
public enum ProtectionLevel {

  @SerializedName(alternate = {"908463", "909920"}, value = "149254")
  MINARM,

  @SerializedName(alternate = "901283", value = "901284")
  DGGN,

  @SerializedName(alternate = {"916063", "916064"}, value = "916062")
  POLICE;

  private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

  /**
   * Every declared constant is in the prioritized set, so this always returns true.
   */
  public final boolean isPrioritized() {
    return CollectionsKt.listOf(new ProtectionLevel[]{POLICE, MINARM, DGGN}).contains(this);
  }
}
