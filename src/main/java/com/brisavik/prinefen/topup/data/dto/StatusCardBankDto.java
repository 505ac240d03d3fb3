/*
 * Describes a card's state on two sides, the emitter status and the PSP status, each with a date
 * kept as a raw string; Gson fills every field, and absent keys give null.
 */
package com.brisavik.prinefen.topup.data.dto;

import com.brisavik.prinefen.models.EmitterStatus;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class StatusCardBankDto implements Serializable {

  @SerializedName("emitter_status")
  private EmitterStatus emitterStatus;

  @SerializedName("emitter_status_date")
  private String emitterStatusDate;

  /**
   * Read through the SerializedName values of PspStatusDto, so for example TOTRANSMIT becomes
   * TRANSMIT.
   */
  @SerializedName("psp_status")
  private PspStatusDto pspStatus;

  @SerializedName("psp_status_date")
  private String pspStatusDate;

  public EmitterStatus getEmitterStatus() {
    return emitterStatus;
  }

  public String getEmitterStatusDate() {
    return emitterStatusDate;
  }

  public PspStatusDto getPspStatus() {
    return pspStatus;
  }

  public String getPspStatusDate() {
    return pspStatusDate;
  }
}
