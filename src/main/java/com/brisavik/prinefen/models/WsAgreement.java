/*
 * Carries one agreement in its network form, pairing a code with a status string that Gson writes
 * under the key "agreement". The constructor takes the status before the code.
 */
package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

public class WsAgreement {
    @SerializedName("code")
    private String mCode;
    @SerializedName("agreement")
    private String mStatus;

    public WsAgreement(String status, String code) {
        mStatus = status;
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
