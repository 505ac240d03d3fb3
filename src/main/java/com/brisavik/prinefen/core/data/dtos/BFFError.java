/*
 * Gson model of one error entry that pairs a WsStatusCode parsed from the id key with a
 * description text; neither field has a setter.
 */
package com.brisavik.prinefen.core.data.dtos;

import com.google.gson.annotations.SerializedName;
import com.brisavik.prinefen.models.network.WsStatusCode;

public final class BFFError {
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
