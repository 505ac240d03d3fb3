package com.brisavik.prinefen.models.network;

import m9.c_2;

/**
 * Request body for a password change, holding both old and new passwords.
 */
public class UpdateUserPasswordBody {

    @SuppressWarnings(value = "FieldCanBeLocal")
    @c_2("old_password")
    private String mOldPassword;

    @SuppressWarnings(value = "FieldCanBeLocal")
    @c_2("new_password")
    private String mNewPassword;

    public UpdateUserPasswordBody(String oldPassword, String newPassword) {
        this.mOldPassword = oldPassword;
        this.mNewPassword = newPassword;
    }
}
