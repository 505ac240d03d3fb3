package com.brisavik.prinefen.models.network;

import m9.c_2;

/**
 * Request body for card payment settings; only the contactless flag and device are set here.
 */
public class CardPaymentInfosBody {

    @c_2("plasticCardContactlessUsageAllowed")
    private Boolean mPlasticCardContactlessUsageAllowed;

    @c_2("device")
    private String mDevice;

    /**
     * Never assigned, so it is always null when serialized.
     */
    @SuppressWarnings("FieldCanBeLocal")
    @c_2("plasticCardContactUsageAllowed")
    private Boolean mPlasticCardContactUsageAllowed;

    @SuppressWarnings("FieldCanBeLocal")
    @c_2("ecommerceUsageAllowed")
    private Boolean mPlasticCardECommerceUsageAllowed;

    /**
     * Either argument may be null; it is stored as given.
     */
    public CardPaymentInfosBody(Boolean isContactlessAllowed, String device) {
        mPlasticCardContactlessUsageAllowed = isContactlessAllowed;
        mDevice = device;
    }
}
