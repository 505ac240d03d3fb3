/*
 * Maps PSP status strings in JSON to enum constants and keeps each wire string, so serialized()
 * returns exactly what the server sent.
 */
package com.brisavik.prinefen.topup.data.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum PspStatusDto {
  @SerializedName("VALID") VALID("VALID"),
  @SerializedName("PENDING") PENDING("PENDING"),
  /**
   * The constant TRANSMIT reads and writes the wire value TOTRANSMIT, so name() does not match
   * serialized() here.
   */
  @SerializedName("TOTRANSMIT") TRANSMIT("TOTRANSMIT"),
  @SerializedName("REJECTED") REJECTED("REJECTED"),
  @SerializedName("TIMEOUT") TIMEOUT("TIMEOUT");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String mSerializedName;

  PspStatusDto(String serializedName) {
    mSerializedName = serializedName;
  }

  public static EnumEntries<PspStatusDto> getEntries() {
    return $ENTRIES;
  }

  public String serialized() {
    return mSerializedName;
  }
}
