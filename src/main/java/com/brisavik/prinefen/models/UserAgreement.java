/*
 * Pairs an agreement code with an on/off flag, either read from JSON or built from an Agreement;
 * setActive can change the flag later.
 */
package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

public class UserAgreement {

    @SerializedName("code")
    private String mCode;
    @SerializedName("agreement")
    private boolean mIsActive;
    @SerializedName("type")
    private String mType;

    /**
     * Copies only the code from the Agreement; the type field stays null in objects built this
     * way.
     */
    public UserAgreement(Agreement agreement, boolean isActive) {
        mCode = agreement.getCode();
        mIsActive = isActive;
    }

    /**
     * No-argument form, leaving all fields at their defaults until Gson or setActive fills them.
     */
    public UserAgreement() {}

    public String getCode() {
        return mCode;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public void setActive(boolean isActive) {
        mIsActive = isActive;
    }
}
