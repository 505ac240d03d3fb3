/*
 * Gson model of an affiliate as listed in GetBenefAffiliatesDto and SearchAffiliatesDto items. It
 * carries identity, category, coordinates, a three-line address, contact details, a siret value,
 * an instantiation flag and a distance. Several JSON keys differ from the Java names:
 * categorie_code fills categoryCode, adresse1 to adresse3 fill the address fields, and city fills
 * postalCity.
 */
package com.brisavik.prinefen.core.data.dtos;

import com.google.gson.annotations.SerializedName;

public class BenefAffiliateDto {
    public static final int $stable = 8;

    @SerializedName(value = "affiliate_code")
    private String affiliateCode;
    @SerializedName(value = "categorie_code")
    private String categoryCode;
    @SerializedName(value = "name")
    private String name;
    /**
     * Latitude and longitude are boxed Doubles, so an absent or null coordinate stays null rather
     * than becoming 0.0; callers must check for null before unboxing.
     */
    @SerializedName(value = "latitude")
    private Double latitude;
    @SerializedName(value = "longitude")
    private Double longitude;
    @SerializedName(value = "adresse1")
    private String address1;
    @SerializedName(value = "adresse2")
    private String address2;
    @SerializedName(value = "adresse3")
    private String address3;
    @SerializedName(value = "postal_code")
    private String postalCode;
    @SerializedName(value = "city")
    private String postalCity;
    @SerializedName(value = "phone")
    private String phoneNumber;
    @SerializedName(value = "website")
    private String website;
    @SerializedName(value = "siret")
    private String siret;
    /**
     * This is a primitive boolean, so when is_instantiated is absent Gson leaves the default
     * false, and an absent key cannot be told apart from an explicit false.
     */
    @SerializedName(value = "is_instantiated")
    private boolean isInstantiated;
    /**
     * Null when the response carries no user_distance.
     */
    @SerializedName(value = "user_distance")
    private Double userDistance;

    public final String getAffiliateCode() {
        return affiliateCode;
    }

    public final String getCategoryCode() {
        return categoryCode;
    }

    public final String getName() {
        return name;
    }

    public final Double getLatitude() {
        return latitude;
    }

    public final Double getLongitude() {
        return longitude;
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

    public final String getPostalCode() {
        return postalCode;
    }

    public final String getPostalCity() {
        return postalCity;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getWebsite() {
        return website;
    }

    public final String getSiret() {
        return siret;
    }

    public final boolean isInstantiated() {
        return isInstantiated;
    }

    public final Double getUserDistance() {
        return userDistance;
    }

    /**
     * Only the address lines, coordinates, siret, instantiation flag and distance have setters;
     * the other fields have no setter in this class and are filled only by deserialization.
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

    public final void setInstantiated(boolean instantiated) {
        isInstantiated = instantiated;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setSiret(String siret) {
        this.siret = siret;
    }

    public final void setUserDistance(Double userDistance) {
        this.userDistance = userDistance;
    }
}
