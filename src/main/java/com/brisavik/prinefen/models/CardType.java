/*
 * Card support types whose Gson annotation and mSerializedName hold the same string, so
 * serialized() gives the JSON text, e.g. THREE_PART gives "THREEPART".
 */
package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

public enum CardType {
    @SerializedName("THREEPART")
    THREE_PART("THREEPART"),
    @SerializedName("FOURPART")
    FOUR_PART("FOURPART"),
    @SerializedName("UNKNOWN_SUPPORT")
    UNKNOWN_SUPPORT("UNKNOWN_SUPPORT");

    private String mSerializedName;

    CardType(String serializedName) {
        this.mSerializedName = serializedName;
    }

    public String serialized() {
        return this.mSerializedName;
    }
}
