package com.brisavik.prinefen.models.network;

import m9.c_2;

/**
 * Result of the app version check.
 */
public class CheckAppVersionResponse {

    @c_2("shouldUpgrade")
    private boolean mShouldUpgrade;

    @c_2("environement")
    private String mEnvironment;

    /**
     * False when the field is missing from the response.
     */
    public boolean shouldUpgrade() {
        return mShouldUpgrade;
    }

}
