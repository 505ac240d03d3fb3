/*
 * Gson fills this with the "status" string from a virtual card activation reply.
 */
package com.brisavik.prinefen.models.network;

import com.google.gson.annotations.SerializedName;

public final class ActivateVirtualCardResponse {
    @SerializedName("status")
    private String status;

    public final String getStatus() {
        return this.status;
    }
}
