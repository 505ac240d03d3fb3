/*
 * Gson fills the transaction reference, the "psp_status" string and the forward URL from a card
 * enrollment reply. Each getter returns its string as read, or null if the key is absent.
 */
package com.brisavik.prinefen.models.network;

import com.google.gson.annotations.SerializedName;

public class EnrollmentCardResponse {

    @SerializedName("transaction_reference")
    private String mTransactionReference;

    @SerializedName("psp_status")
    private String mPspStatus;

    @SerializedName("forward_url")
    private String mForwardUrl;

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
