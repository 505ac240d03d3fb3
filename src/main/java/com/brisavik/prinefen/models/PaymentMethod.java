package com.brisavik.prinefen.models;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Payment method codes. Each serialized name equals its constant's name, e.g. CHECK is "CHECK".
 */
public enum PaymentMethod implements Serializable {
    @FieldAlias("AMCBON") AMCBON("AMCBON"),
    @FieldAlias("AMCCULTU") AMCCULTU("AMCCULTU"),
    @FieldAlias("AMCLIB") AMCLIB("AMCLIB"),
    @FieldAlias("AMCPLA") AMCPLA("AMCPLA"),
    @FieldAlias("AMCSCOL") AMCSCOL("AMCSCOL"),
    @FieldAlias("CCAD") CCAD("CCAD"),
    @FieldAlias("DEMATCAD") DEMATCAD("DEMATCAD"),
    @FieldAlias("CHECK") CHECK("CHECK"),
    @FieldAlias("FOURPART") FOURPART("FOURPART"),
    @FieldAlias("THREEPART") THREEPART("THREEPART");

    private String mSerializedName;

    PaymentMethod(String serializedName) {
        mSerializedName = serializedName;
    }

    public String serialized() {
        return mSerializedName;
    }
}
