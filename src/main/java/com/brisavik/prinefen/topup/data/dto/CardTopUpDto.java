package com.brisavik.prinefen.topup.data.dto;

import java.io.Serializable;

import m9.FieldAlias;

/**
 * Serializable so it can travel in Android bundles; every nested field type must stay Serializable
 * too.
 */
public final class CardTopUpDto implements Serializable {

  @FieldAlias("token")
  private String token;

  @FieldAlias("pan_last_digits")
  private String panLastDigits;

  @FieldAlias("type")
  private String type;

  @FieldAlias("product")
  private String product;

  @FieldAlias("card_expiry_date")
  private String cardExpiryDate;

  /**
   * The JSON key "status" holds a nested object of emitter and PSP states, not a plain string.
   */
  @FieldAlias("status")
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
