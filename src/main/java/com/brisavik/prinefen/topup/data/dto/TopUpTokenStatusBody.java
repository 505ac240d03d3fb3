package com.brisavik.prinefen.topup.data.dto;

import m9.FieldAlias;

/**
 * Request body; field names are set only by the aliases token and new_status.
 */
public class TopUpTokenStatusBody {

  @FieldAlias("token")
  private String mToken;

  @FieldAlias("new_status")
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
