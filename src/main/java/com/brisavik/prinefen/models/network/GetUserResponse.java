package com.brisavik.prinefen.models.network;

import m9.c_2;

/**
 * User profile as returned by the server.
 */
public class GetUserResponse {

    /**
     * Any of these string fields is null when its key was absent.
     */
    @SuppressWarnings(value = "FieldCanBeLocal")
    @c_2("first_name")
    private String mFirstName;

    @SuppressWarnings(value = "FieldCanBeLocal")
    @c_2("last_name")
    private String mLastName;

    @SuppressWarnings(value = "FieldCanBeLocal")
    @c_2("email")
    private String mEmail;

    @SuppressWarnings(value = "FieldCanBeLocal")
    @c_2("offer")
    private String mOffer;

    @c_2("type")
    private String mType;

    @c_2("consumer_number")
    private String mConsumerNumber;

    @c_2("phone_number")
    private String mPhoneNumber;

    public String getConsumerNumber() {
        return mConsumerNumber;
    }

    /**
     * Returns the "email" field from the response.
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
