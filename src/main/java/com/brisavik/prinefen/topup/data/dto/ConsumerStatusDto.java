/*
 * Carries the consumer's beneficiary status and its date as read by Gson; the date stays a raw
 * string and is not parsed here.
 */
package com.brisavik.prinefen.topup.data.dto;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ConsumerStatusDto implements Serializable {

  @SerializedName("benef_status")
  private BenefStatusDto benefStatus;

  @SerializedName("benef_status_date")
  private String benefStatusDate;

  public BenefStatusDto getBenefStatus() {
    return benefStatus;
  }

  public String getBenefStatusDate() {
    return benefStatusDate;
  }
}
