/*
 * Gson model of an affiliate with a merchant id, a name, a category code and a nested
 * AffiliateAddressDto parsed from the address object.
 */
package com.brisavik.prinefen.core.data.dtos;

import com.google.gson.annotations.SerializedName;

public class AffiliateDto {
    public static final int $stable = 8;

    @SerializedName(value = "merchantId")
    private String merchantId;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "categoryCode")
    private String categoryCode;
    /**
     * A missing or null address key leaves this field null, so callers of getAddress must handle
     * that case.
     */
    @SerializedName(value = "address")
    private AffiliateAddressDto address;

    public final String getMerchantId() {
        return merchantId;
    }

    public final String getCategoryCode() {
        return categoryCode;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final AffiliateAddressDto getAddress() {
        return address;
    }

    public final void setAddress(AffiliateAddressDto address) {
        this.address = address;
    }

}
