package com.brisavik.prinefen.models;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Min and max thresholds kept as strings exactly as received; callers must parse them.
 */
public class Threshold implements Serializable {

    @FieldAlias("thresholdMax")
    private String mThresholdMax;
    @FieldAlias("thresholdMin")
    private String mThresholdMin;

    public String getThresholdMax() {
        return mThresholdMax;
    }

    public String getThresholdMin() {
        return mThresholdMin;
    }
}
