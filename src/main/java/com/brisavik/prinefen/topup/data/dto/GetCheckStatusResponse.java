/*
 * Top-level reply of the status check, pairing the consumer status with the list of card entries;
 * Gson leaves either field null when its key is missing.
 */
package com.brisavik.prinefen.topup.data.dto;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GetCheckStatusResponse implements Serializable {

  @SerializedName("consumer_status")
  private ConsumerStatusDto consumerStatus;

  @SerializedName("token_status")
  private List<CardTopUpDto> tokenStatus;

  public ConsumerStatusDto getConsumerStatus() {
    return consumerStatus;
  }

  public List<CardTopUpDto> getTokenStatus() {
    return tokenStatus;
  }
}
