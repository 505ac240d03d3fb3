/*
 * Holds a PIN code reply's type and code strings. They are set either by Gson from "type" and
 * "code" or through the constructor.
 */
package com.brisavik.prinefen.models.network;

import com.google.gson.annotations.SerializedName;

public class GetCardPinCodeResponse {

    @SerializedName("type")
    private String mType;

    @SerializedName("code")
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
