/*
 * Maps beneficiary status strings in JSON to enum constants and keeps each wire string for
 * serialized().
 */
package com.brisavik.prinefen.topup.data.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum BenefStatusDto {
  /**
   * The constant is named ACTIVATE but its wire value is ACTIVE, so name() and serialized() differ
   * here.
   */
  @SerializedName("ACTIVE") ACTIVATE("ACTIVE"),
  @SerializedName("BLACKLISTED") BLACKLISTED("BLACKLISTED");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String mSerializedName;

  BenefStatusDto(String serializedName) {
    mSerializedName = serializedName;
  }

  public static EnumEntries<BenefStatusDto> getEntries() {
    return $ENTRIES;
  }

  public String serialized() {
    return mSerializedName;
  }
}
