/*
 * Lists payment methods by their wire names. Gson maps JSON strings to constants through the
 * annotations, and serialized returns the same string so the value can be written back. Every wire
 * name equals its constant name.
 */
package com.brisavik.prinefen.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public enum PaymentMethod implements Serializable {
    @SerializedName("AMCBON") AMCBON("AMCBON"),
    @SerializedName("AMCCULTU") AMCCULTU("AMCCULTU"),
    @SerializedName("AMCLIB") AMCLIB("AMCLIB"),
    @SerializedName("AMCPLA") AMCPLA("AMCPLA"),
    @SerializedName("AMCSCOL") AMCSCOL("AMCSCOL"),
    @SerializedName("CCAD") CCAD("CCAD"),
    @SerializedName("DEMATCAD") DEMATCAD("DEMATCAD"),
    @SerializedName("CHECK") CHECK("CHECK"),
    @SerializedName("FOURPART") FOURPART("FOURPART"),
    @SerializedName("THREEPART") THREEPART("THREEPART");

    private String mSerializedName;

    PaymentMethod(String serializedName) {
        mSerializedName = serializedName;
    }

    /**
     * Returns the string given to the constructor, identical to the annotation value; for example,
     * CHECK gives "CHECK".
     */
    public String serialized() {
        return mSerializedName;
    }
}
