package com.brisavik.prinefen.topup.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Response from activating top-up.
 *
 * <p>Contains the thresholds and the user and wallet ids.</p>
 */
public final class ActivateTopUpResponse {

  /**
   * The alias maps the snake_case JSON key onto this field; renaming the field is safe but
   * changing the alias breaks parsing.
   */
  @SerializedName("threshold_min")
  private int thresholdMin;

  @SerializedName("threshold_max")
  private int thresholdMax;

  @SerializedName("user_id")
  private int userId;

  @SerializedName("wallet_id")
  private int walletId;

  /**
   * Minimum threshold.
   */
  public int getThresholdMin() {
    return thresholdMin;
  }

  /**
   * Maximum threshold.
   */
  public int getThresholdMax() {
    return thresholdMax;
  }

  /**
   * The user ID.
   */
  public int getUserId() {
    return userId;
  }

  /**
   * The wallet ID.
   */
  public int getWalletId() {
    return walletId;
  }
}
