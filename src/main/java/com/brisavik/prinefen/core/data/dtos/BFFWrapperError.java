/*
 * Same shape as BFFError, an id parsed into WsStatusCode plus a description, and used as the error
 * type inside BFFWrapperResponse.
 */
package com.brisavik.prinefen.core.data.dtos;

import com.google.gson.annotations.SerializedName;
import com.brisavik.prinefen.models.network.WsStatusCode;

public final class BFFWrapperError {
    public static final int $stable = 0;

    @SerializedName("id")
    private WsStatusCode id;
    @SerializedName("description")
    private String description;

    public final WsStatusCode getId() {
        return id;
    }

    public final String getDescription() {
        return description;
    }
}
