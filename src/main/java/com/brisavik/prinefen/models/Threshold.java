/*
 * Holds a maximum and a minimum threshold read from JSON under thresholdMax and thresholdMin, kept
 * as strings exactly as received; there are no setters.
 */
package com.brisavik.prinefen.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Threshold implements Serializable {

    @SerializedName("thresholdMax")
    private String mThresholdMax;
    @SerializedName("thresholdMin")
    private String mThresholdMin;

    public String getThresholdMax() {
        return mThresholdMax;
    }

    public String getThresholdMin() {
        return mThresholdMin;
    }
}
