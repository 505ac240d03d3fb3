/*
 * Supports a payment can be made with: Gson maps "carte" to CARD and "cheque" to CHECK, and
 * serialized returns the string.
 */
package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

public enum SupportCode {
    @SerializedName("carte") CARD("carte"),
    @SerializedName("cheque") CHECK("cheque");


    private String mSerializedName;

    SupportCode(String serializedName) {
        mSerializedName = serializedName;
    }

    public String serialized() {
        return mSerializedName;
    }
}
