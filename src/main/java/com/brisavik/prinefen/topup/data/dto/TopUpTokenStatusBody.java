/*
 * Request body that Gson writes as token and new_status; the setters let one instance be reused
 * for another token or status before it is sent.
 */
package com.brisavik.prinefen.topup.data.dto;

import com.google.gson.annotations.SerializedName;

public class TopUpTokenStatusBody {

  @SerializedName("token")
  private String mToken;

  @SerializedName("new_status")
  private String mNewStatus;

  public TopUpTokenStatusBody(String token, String newStatus) {
    mToken = token;
    mNewStatus = newStatus;
  }

  public void setNewStatus(String newStatus) {
    mNewStatus = newStatus;
  }

  public void setToken(String token) {
    mToken = token;
  }
}
