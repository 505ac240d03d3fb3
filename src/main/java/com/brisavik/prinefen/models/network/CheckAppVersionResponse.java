/*
 * Gson fills the upgrade flag and environment string from a version check reply. Only the flag has
 * a getter.
 */
package com.brisavik.prinefen.models.network;

import com.google.gson.annotations.SerializedName;

public class CheckAppVersionResponse {

    @SerializedName("shouldUpgrade")
    private boolean mShouldUpgrade;

    @SerializedName("environement")
    private String mEnvironment;

    public boolean shouldUpgrade() {
        return mShouldUpgrade;
    }

}
