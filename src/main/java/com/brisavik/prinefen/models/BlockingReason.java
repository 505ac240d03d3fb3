package com.brisavik.prinefen.models;

import m9.c_2;

public class BlockingReason {
    @c_2("code")
    private String mCode;

    @c_2("label")
    private String mLabel;

    public String getCode() {
        return this.mCode;
    }

    public String getLabel() {
        return this.mLabel;
    }
}
