package com.brisavik.prinefen.topup.data.dto;

import java.io.Serializable;

import m9.FieldAlias;

public final class ConsumerStatusDto implements Serializable {

  /**
   * Null when the response has no benef_status or carries a value other than the two known
   * constants.
   */
  @FieldAlias("benef_status")
  private BenefStatusDto benefStatus;

  /**
   * The date stays a raw string; no format is parsed here.
   */
  @FieldAlias("benef_status_date")
  private String benefStatusDate;

  public BenefStatusDto getBenefStatus() {
    return benefStatus;
  }

  public String getBenefStatusDate() {
    return benefStatusDate;
  }
}
