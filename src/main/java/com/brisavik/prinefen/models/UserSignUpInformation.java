/*
 * Holds the details collected during sign-up in one instance shared from the root scope; screens
 * fill it through setters and Gson serializes it under the snake_case keys given by
 * @SerializedName. The agreement list and the offer are transient, so Gson skips them and they
 * stay local state. Agreement choices reach the serialized form only through setWsAgreements,
 * which copies a list's statuses into the agreements map, so call it after the last
 * setAgreementStatus. resetUserSignUpInformation clears the identity and contact fields before a
 * new sign-up.
 */
package com.brisavik.prinefen.models;

import android.text.TextUtils;

import javax.inject.Singleton;

import com.brisavik.prinefen.models.network.DomainPerimeter;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import androidx.collection.ArrayMap;

@Singleton
public class UserSignUpInformation {
    @SerializedName("client_code")
    private String mClientCode;
    @SerializedName("card_id")
    private String mCardId;
    @SerializedName("first_name")
    private String mFirstName;
    @SerializedName("last_name")
    private String mLastName;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("password")
    private String mPassword;
    @SerializedName("domain_perimeter")
    private DomainPerimeter mDomainPerimeter;
    @SerializedName("agreements")
    private Map<String, WsAgreement> mWsAgreements;
    @SerializedName("cgu_version")
    private String mCguVersion;
    @SerializedName("consumer_number")
    private String mConsumerNumber;
    /**
     * Working list whose items setAgreementStatus changes in place; setWsAgreements turns a list
     * like this into mWsAgreements.
     */
    private transient List<Agreement> mAgreements;
    private transient String mOffer;

    public List<Agreement> getAgreements() {
        return mAgreements;
    }

    public String getCardId() {
        return mCardId;
    }

    public String getConsumerNumber() {
        return mConsumerNumber;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getOffer() {
        return mOffer;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    /**
     * Leaves mAgreements, mWsAgreements and mCguVersion as they are, so they carry over until they
     * are set again.
     */
    public void resetUserSignUpInformation() {
        mClientCode = null;
        mCardId = null;
        mFirstName = null;
        mLastName = null;
        mEmail = null;
        mPhoneNumber = null;
        mPassword = null;
        mDomainPerimeter = null;
        mOffer = null;
        mConsumerNumber = null;
    }

    /**
     * Finds the first agreement whose code and label both match and sets its status. Nothing
     * happens when the list is null or nothing matches. Because the item is changed in place,
     * mWsAgreements shows the new status only after setWsAgreements is called again.
     */
    public void setAgreementStatus(Agreement agreementToCompare, boolean status) {
        if (mAgreements != null) {
            for (Agreement agreement : mAgreements) {
                if (TextUtils.equals(agreement.getCode(), agreementToCompare.getCode()) &&
                        TextUtils.equals(agreement.getLabel(), agreementToCompare.getLabel())) {
                    agreement.setStatus(status);
                    break;
                }
            }
        }
    }

    /**
     * Keeps the caller's list itself, so later changes made through either reference are seen by
     * both.
     */
    public void setAgreements(List<Agreement> agreements) {
        mAgreements = agreements;
    }

    public void setCardId(String cardId) {
        mCardId = cardId;
    }

    public void setCguVersion(String cguVersion) {
        mCguVersion = cguVersion;
    }

    public void setClientCode(String clientCode) {
        mClientCode = clientCode;
    }

    public void setConsumerNumber(String consumerNumber) {
        mConsumerNumber = consumerNumber;
    }

    /**
     * Builds a new DomainPerimeter on each call, replacing any earlier one.
     */
    public void setDomainPerimeter(ProductCode productCode, SupportCode supportCode) {
        mDomainPerimeter = new DomainPerimeter(productCode, supportCode);
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setOffer(String offer) {
        mOffer = offer;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setWsAgreements(List<Agreement> agreements) {
        // Replaces the whole map on each call; a null list leaves an empty map rather than null.
        mWsAgreements = new ArrayMap<>();
        if (agreements != null) {
            for (Agreement agreement : agreements) {
                // The status goes over the wire as text, so a status of true becomes "true".
                String bool = String.valueOf(agreement.getStatus());
                // Entries are keyed by code, so when two agreements share a code the later one
                // overwrites the earlier one.
                mWsAgreements.put(agreement.getCode(), new WsAgreement(bool,
                        agreement.getCode()));
            }
        }
    }
}
