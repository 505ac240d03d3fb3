package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName value and the serialized() text are the same string for each constant.
 */
public enum CardDeliveryType {
    @SerializedName("LAB")
    LAB("LAB"),
    @SerializedName("LSC")
    LSC("LSC");
    
    private String mSerializedName;

    CardDeliveryType(String serializedName) {
        this.mSerializedName = serializedName;
    }

    public String serialized() {
        return this.mSerializedName;
    }
}
