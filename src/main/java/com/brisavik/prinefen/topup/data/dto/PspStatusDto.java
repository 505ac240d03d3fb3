package com.brisavik.prinefen.topup.data.dto;

import kn.EnumEntries;
import kn.EnumEntriesKt;

import m9.FieldAlias;

public enum PspStatusDto {
  @FieldAlias("VALID") VALID("VALID"),
  @FieldAlias("PENDING") PENDING("PENDING"),
  /**
   * Constant TRANSMIT maps to the wire value TOTRANSMIT; keep the alias when renaming.
   */
  @FieldAlias("TOTRANSMIT") TRANSMIT("TOTRANSMIT"),
  @FieldAlias("REJECTED") REJECTED("REJECTED"),
  @FieldAlias("TIMEOUT") TIMEOUT("TIMEOUT");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String mSerializedName;

  PspStatusDto(String serializedName) {
    mSerializedName = serializedName;
  }

  public static EnumEntries<PspStatusDto> getEntries() {
    return $ENTRIES;
  }

  /**
   * Returns the server spelling, so TRANSMIT gives "TOTRANSMIT".
   */
  public String serialized() {
    return mSerializedName;
  }
}
