package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName value and the serialized() text are the same string for each constant.
 */
public enum CardDeliveryProduct {
    @SerializedName("Pin")
    PIN("Pin"),
    @SerializedName("Card")
    CARD("Card");
    
    private String mSerializedName;

    CardDeliveryProduct(String serializedName) {
        this.mSerializedName = serializedName;
    }

    public String serialized() {
        return this.mSerializedName;
    }
}
