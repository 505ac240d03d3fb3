package com.brisavik.prinefen.models.network;

import m9.c_2;

/**
 * Response body whose only field is the "status" string.
 */
public final class ActivateVirtualCardResponse {
    @c_2("status")
    private String status;

    public final String getStatus() {
        return this.status;
    }
}
