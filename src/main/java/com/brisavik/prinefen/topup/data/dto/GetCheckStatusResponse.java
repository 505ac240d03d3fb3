package com.brisavik.prinefen.topup.data.dto;

import java.io.Serializable;
import java.util.List;

import m9.FieldAlias;

public final class GetCheckStatusResponse implements Serializable {

  @FieldAlias("consumer_status")
  private ConsumerStatusDto consumerStatus;

  /**
   * One entry per enrolled card; may be null when the key is missing from the response.
   */
  @FieldAlias("token_status")
  private List<CardTopUpDto> tokenStatus;

  public ConsumerStatusDto getConsumerStatus() {
    return consumerStatus;
  }

  public List<CardTopUpDto> getTokenStatus() {
    return tokenStatus;
  }
}
