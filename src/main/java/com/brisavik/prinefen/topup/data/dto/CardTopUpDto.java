/*
 * Holds one card entry of a top-up status response as Gson fills it from JSON; the fields have
 * only getters and stay null when their key is absent.
 */
package com.brisavik.prinefen.topup.data.dto;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class CardTopUpDto implements Serializable {

  @SerializedName("token")
  private String token;

  @SerializedName("pan_last_digits")
  private String panLastDigits;

  @SerializedName("type")
  private String type;

  @SerializedName("product")
  private String product;

  @SerializedName("card_expiry_date")
  private String cardExpiryDate;

  /**
   * The JSON key is status, but it holds a nested StatusCardBankDto, which is itself Serializable,
   * rather than a plain string.
   */
  @SerializedName("status")
  private StatusCardBankDto statusCardBank;

  public String getToken() {
    return token;
  }

  public String getPanLastDigits() {
    return panLastDigits;
  }

  public String getType() {
    return type;
  }

  public String getProduct() {
    return product;
  }

  public String getCardExpiryDate() {
    return cardExpiryDate;
  }

  public StatusCardBankDto getStatusCardBank() {
    return statusCardBank;
  }
}
