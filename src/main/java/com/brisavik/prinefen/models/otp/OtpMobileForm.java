/*
 * Holds bindable form state: the chosen OtpMobileType, a phone number, a card or registration
 * number and a numeric type value, each starting non-null so that bound views begin empty rather
 * than null.
 */
package com.brisavik.prinefen.models.otp;

import androidx.databinding.ObservableField;

public final class OtpMobileForm {
    private final ObservableField<OtpMobileType> otpMobileType = new ObservableField<>(OtpMobileType.SUPPLIER_CARD);
    private final ObservableField<String> phone = new ObservableField<>("");
    private final ObservableField<String> supplierCardOrRegistrationNumberField = new ObservableField<>("");
    /**
     * Starts at 1 and is a separate field, so changing otpMobileType does not update it and
     * callers must set each field themselves.
     */
    private final ObservableField<Integer> supplierCardOrRegistrationTypeField = new ObservableField<>(1);

    public static final int $stable = 8;

    /**
     * Reads the current type on every call, so the result follows later set() calls; it is false
     * while the field holds null or REGISTRATION_NUMBER.
     */
    public final boolean getHasCard() {
        OtpMobileType type = otpMobileType.get();
        return type != null && type == OtpMobileType.SUPPLIER_CARD;
    }

    public final ObservableField<OtpMobileType> getOtpMobileType() {
        return otpMobileType;
    }

    public final ObservableField<String> getPhone() {
        return phone;
    }

    public final ObservableField<String> getSupplierCardOrRegistrationNumberField() {
        return supplierCardOrRegistrationNumberField;
    }

    public final ObservableField<Integer> getSupplierCardOrRegistrationTypeField() {
        return supplierCardOrRegistrationTypeField;
    }
}
