/*
 * Holds a user's first and last name, email, offer, type, consumer number and phone number as Gson
 * reads them from a user reply. Each getter returns one of these strings exactly as read.
 */
package com.brisavik.prinefen.models.network;

import com.google.gson.annotations.SerializedName;

public class GetUserResponse {

    /**
     * Each of these strings is null when the reply omits its key.
     */
    @SuppressWarnings(value = "FieldCanBeLocal")
    @SerializedName("first_name")
    private String mFirstName;

    @SuppressWarnings(value = "FieldCanBeLocal")
    @SerializedName("last_name")
    private String mLastName;

    @SuppressWarnings(value = "FieldCanBeLocal")
    @SerializedName("email")
    private String mEmail;

    @SuppressWarnings(value = "FieldCanBeLocal")
    @SerializedName("offer")
    private String mOffer;

    @SerializedName("type")
    private String mType;

    @SerializedName("consumer_number")
    private String mConsumerNumber;

    @SerializedName("phone_number")
    private String mPhoneNumber;

    public String getConsumerNumber() {
        return mConsumerNumber;
    }

    /**
     * Returns the value from the "email" key, exposed here under the contact address name.
     */
    public String getContactEmailAddress() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getOffer() {
        return mOffer;
    }

    public String getType() {
        return mType;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }
}
