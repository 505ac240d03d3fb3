package com.brisavik.prinefen.models.network;

import m9.c_2;

/**
 * Result of a card enrollment request.
 */
public class EnrollmentCardResponse {

    @c_2("transaction_reference")
    private String mTransactionReference;

    @c_2("psp_status")
    private String mPspStatus;

    @c_2("forward_url")
    private String mForwardUrl;

    /**
     * Any of these getters returns null when its field was absent.
     */
    public String getForwardUrl() {
        return mForwardUrl;
    }

    public String getPspStatus() {
        return mPspStatus;
    }

    public String getTransactionReference() {
        return mTransactionReference;
    }
}
