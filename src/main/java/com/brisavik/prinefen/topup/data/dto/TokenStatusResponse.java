package com.brisavik.prinefen.topup.data.dto;

import m9.FieldAlias;

/**
 * Statuses are raw strings, so values outside the enums are kept as sent.
 */
public final class TokenStatusResponse {

  @FieldAlias("emitter_status")
  private String emitterStatus;

  @FieldAlias("psp_status")
  private String pspStatus;

  public String getEmitterStatus() {
    return emitterStatus;
  }

  public String getPspStatus() {
    return pspStatus;
  }
}
