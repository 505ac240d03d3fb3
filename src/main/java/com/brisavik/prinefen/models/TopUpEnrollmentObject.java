/*
 * Carries the data for a top-up enrollment: user and wallet ids, maximum and minimum thresholds,
 * and card details (full name, brand, token, pan and expiry date). Every value is set in the
 * constructor, and only the two thresholds can change afterwards through setters. Implements
 * Serializable, so an instance can be written with Java serialization.
 */
package com.brisavik.prinefen.models;

import java.io.Serializable;

public class TopUpEnrollmentObject implements Serializable {

    private int mUserId;
    private int mWalletId;
    private int mThresholdMax;
    /**
     * Backs getThresholdMin and setThresholdMin; the constructor's thresholdMin argument lands
     * here.
     */
    private int mmThresholdMin;
    private String mFullname;
    private String mBrand;
    private String mToken;
    private String mPan;
    private String mCardExpiryDate;

    /**
     * Stores each argument as given with no validation, so callers must supply consistent values.
     */
    public TopUpEnrollmentObject (int userId, int walletId, int thresholdMax, int thresholdMin, String fullname, String brand, String token, String pan, String cardExpiryDate)
    {
        mUserId = userId;
        mWalletId = walletId;
        mThresholdMax = thresholdMax;
        mmThresholdMin = thresholdMin;
        mFullname = fullname;
        mBrand = brand;
        mToken = token;
        mPan = pan;
        mCardExpiryDate = cardExpiryDate;
    }
    public String getBrand() {
        return mBrand;
    }

    public String getCardExpiryDate() {
        return mCardExpiryDate;
    }

    public String getFullname() {
        return mFullname;
    }

    public String getPan() {
        return mPan;
    }

    public int getThresholdMax() {
        return mThresholdMax;
    }

    public int getThresholdMin() {
        return mmThresholdMin;
    }

    public String getToken() {
        return mToken;
    }

    public int getUserId() {
        return mUserId;
    }

    public int getWalletId() {
        return mWalletId;
    }

    public void setThresholdMax(int thresholdMax) {
        this.mThresholdMax = thresholdMax;
    }

    public void setThresholdMin(int thresholdMin) {
        this.mmThresholdMin = thresholdMin;
    }
}
