/*
 * Holds the emitter and PSP statuses as plain strings, unlike StatusCardBankDto, so any value from
 * the server is kept as sent.
 */
package com.brisavik.prinefen.topup.data.dto;

import com.google.gson.annotations.SerializedName;

public final class TokenStatusResponse {

  @SerializedName("emitter_status")
  private String emitterStatus;

  @SerializedName("psp_status")
  private String pspStatus;

  public String getEmitterStatus() {
    return emitterStatus;
  }

  public String getPspStatus() {
    return pspStatus;
  }
}
