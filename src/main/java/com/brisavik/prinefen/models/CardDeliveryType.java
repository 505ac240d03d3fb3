package com.brisavik.prinefen.models;

import m9.c_2;

/**
 * The c_2 value and the serialized() text are the same string for each constant.
 */
public enum CardDeliveryType {
    @c_2("LAB")
    LAB("LAB"),
    @c_2("LSC")
    LSC("LSC");
    
    private String mSerializedName;

    CardDeliveryType(String serializedName) {
        this.mSerializedName = serializedName;
    }

    public String serialized() {
        return this.mSerializedName;
    }
}
