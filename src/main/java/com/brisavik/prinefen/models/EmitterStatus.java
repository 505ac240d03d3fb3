/*
 * Emitter states read from JSON. Some constant names differ from their text, e.g. ACTIVATE is
 * "ACTIVE" and INACTIVATE is "INACTIVE", and serialized() returns that text, not name().
 */
package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

public enum EmitterStatus {
    @SerializedName("ACTIVE")
    ACTIVATE("ACTIVE"),
    @SerializedName("INACTIVE")
    INACTIVATE("INACTIVE"),
    @SerializedName("TRANSMITTED")
    TRANSMITTED("TRANSMITTED"),
    @SerializedName("TERMINATED")
    TERMINATED("TERMINATED"),
    @SerializedName("BLACKLISTED")
    BLACKLISTED("BLACKLISTED");

    private String mSerializedName;

    EmitterStatus(String serializedName) {
        this.mSerializedName = serializedName;
    }

    public String serialized() {
        return this.mSerializedName;
    }
}
