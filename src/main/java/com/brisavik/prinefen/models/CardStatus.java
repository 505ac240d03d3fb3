/*
 * Card states as exchanged in JSON; Gson maps each constant to its annotation text, e.g.
 * "LogicallyProduced" to LOGICALLY_PRODUCED.
 */
package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

public enum CardStatus {
    @SerializedName("Inactive")
    INACTIVE,
    @SerializedName("Active")
    ACTIVE,
    @SerializedName("Expired")
    EXPIRED,
    @SerializedName("Locked")
    LOCKED,
    @SerializedName("Unknown")
    UNKNOWN,
    @SerializedName("LogicallyProduced")
    LOGICALLY_PRODUCED
}
