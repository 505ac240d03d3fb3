/*
 * Product families with their wire names: Gson maps "cadeau" to GIFT and "restaurant" to
 * RESTAURANT, and serialized gives the string back.
 */
package com.brisavik.prinefen.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public enum ProductCode implements Serializable {
    @SerializedName("cadeau") GIFT("cadeau"),
    @SerializedName("restaurant") RESTAURANT("restaurant");

    private String mSerializedName;

    ProductCode(String serializedName) {
        mSerializedName = serializedName;
    }

    public String serialized() {
        return mSerializedName;
    }
}
