package com.brisavik.prinefen.models;

import m9.c_2;

/**
 * The c_2 value and the serialized() text are the same string for each constant.
 */
public enum CardDeliveryProduct {
    @c_2("Pin")
    PIN("Pin"),
    @c_2("Card")
    CARD("Card");
    
    private String mSerializedName;

    CardDeliveryProduct(String serializedName) {
        this.mSerializedName = serializedName;
    }

    public String serialized() {
        return this.mSerializedName;
    }
}
