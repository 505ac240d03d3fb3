/*
 * Request body that Gson serializes with the contactless flag and device string set by the
 * constructor. The contact and e-commerce flags are never assigned in this class and stay null.
 */
package com.brisavik.prinefen.models.network;

import com.google.gson.annotations.SerializedName;

public class CardPaymentInfosBody {

    @SerializedName("plasticCardContactlessUsageAllowed")
    private Boolean mPlasticCardContactlessUsageAllowed;

    @SerializedName("device")
    private String mDevice;

    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("plasticCardContactUsageAllowed")
    private Boolean mPlasticCardContactUsageAllowed;

    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("ecommerceUsageAllowed")
    private Boolean mPlasticCardECommerceUsageAllowed;

    /**
     * Both arguments are stored as given, so a null flag stays null in the body.
     */
    public CardPaymentInfosBody(Boolean isContactlessAllowed, String device) {
        mPlasticCardContactlessUsageAllowed = isContactlessAllowed;
        mDevice = device;
    }
}
