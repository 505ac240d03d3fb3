/*
 * Holds a blocking reason's code and label read from the JSON keys code and label; the class
 * offers no setter for either.
 */
package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

public class BlockingReason {
    @SerializedName("code")
    private String mCode;

    @SerializedName("label")
    private String mLabel;

    public String getCode() {
        return this.mCode;
    }

    public String getLabel() {
        return this.mLabel;
    }
}
