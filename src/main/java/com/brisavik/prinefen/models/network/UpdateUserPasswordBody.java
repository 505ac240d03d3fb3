/*
 * Request body carrying the old and new passwords under "old_password" and "new_password". The
 * constructor stores both as given.
 */
package com.brisavik.prinefen.models.network;

import com.google.gson.annotations.SerializedName;

public class UpdateUserPasswordBody {

    @SuppressWarnings(value = "FieldCanBeLocal")
    @SerializedName("old_password")
    private String mOldPassword;

    @SuppressWarnings(value = "FieldCanBeLocal")
    @SerializedName("new_password")
    private String mNewPassword;

    public UpdateUserPasswordBody(String oldPassword, String newPassword) {
        this.mOldPassword = oldPassword;
        this.mNewPassword = newPassword;
    }
}
