package com.brisavik.prinefen.models;

import serialization.FieldAlias;

/**
 * Support codes: "carte" maps to CARD and "cheque" maps to CHECK.
 */
public enum SupportCode {
    @FieldAlias("carte") CARD("carte"),
    @FieldAlias("cheque") CHECK("cheque");


    private String mSerializedName;

    SupportCode(String serializedName) {
        mSerializedName = serializedName;
    }

    public String serialized() {
        return mSerializedName;
    }
}
