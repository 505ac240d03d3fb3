/*
 * Wraps the service messages Gson reads from "items". The getter returns that list as held, or
 * null when the reply lacks the key.
 */
package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.ServiceMessage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetServiceMessagesResponse {

    @SerializedName("items")
    private List<ServiceMessage> mServiceMessages;

    //region PUBLIC API

    public List<ServiceMessage> getServiceMessages() {
        return this.mServiceMessages;
    }

    //endregion
}
