package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.ServiceMessage;

import java.util.List;

import m9.c_2;

/**
 * Service messages read from "items"; null when absent.
 */
public class GetServiceMessagesResponse {

    @c_2("items")
    private List<ServiceMessage> mServiceMessages;

    //region PUBLIC API

    public List<ServiceMessage> getServiceMessages() {
        return this.mServiceMessages;
    }

    //endregion
}
