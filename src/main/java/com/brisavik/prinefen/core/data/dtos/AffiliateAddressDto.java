/*
 * Holds one affiliate's postal address as deserialized by Gson. It maps the JSON keys streetLine1
 * to streetLine3, city and postalCode onto fields, and the Java names differ from the JSON keys
 * for the street lines.
 */
package com.brisavik.prinefen.core.data.dtos;

import com.google.gson.annotations.SerializedName;

public class AffiliateAddressDto {
    public static final int $stable = 8;

    /**
     * Any key missing from the JSON leaves its field null, and the getters return that null
     * unchanged.
     */
    @SerializedName(value = "streetLine1")
    private String address1;
    @SerializedName(value = "streetLine2")
    private String address2;
    @SerializedName(value = "streetLine3")
    private String address3;
    @SerializedName(value = "city")
    private String city;
    @SerializedName(value = "postalCode")
    private String postalCode;

    /**
     * The setters write the fields directly with no validation, so null or empty strings are
     * accepted.
     */
    public final void setAddress1(String address1) {
        this.address1 = address1;
    }

    public final void setAddress2(String address2) {
        this.address2 = address2;
    }

    public final void setAddress3(String address3) {
        this.address3 = address3;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final String getAddress1() {
        return address1;
    }

    public final String getAddress2() {
        return address2;
    }

    public final String getAddress3() {
        return address3;
    }

    public final String getCity() {
        return city;
    }

    public final String getPostalCode() {
        return postalCode;
    }

}
