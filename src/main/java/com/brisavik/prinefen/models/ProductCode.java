package com.brisavik.prinefen.models;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Product codes whose serialized names differ from the constant names, e.g. "cadeau" maps to GIFT.
 */
public enum ProductCode implements Serializable {
    @FieldAlias("cadeau") GIFT("cadeau"),
    @FieldAlias("restaurant") RESTAURANT("restaurant");

    private String mSerializedName;

    ProductCode(String serializedName) {
        mSerializedName = serializedName;
    }

    public String serialized() {
        return mSerializedName;
    }
}
