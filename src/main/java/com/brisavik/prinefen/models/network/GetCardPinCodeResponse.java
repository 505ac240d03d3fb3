package com.brisavik.prinefen.models.network;

import m9.c_2;

/**
 * Card PIN response; also built directly with a type and code.
 */
public class GetCardPinCodeResponse {

    @c_2("type")
    private String mType;

    @c_2("code")
    private String mCode;

    public GetCardPinCodeResponse(String type, String code) {
        mType = type;
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    public String getType() {
        return mType;
    }
}
