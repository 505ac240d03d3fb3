/*
 * Holds a card's delivery address, parsed from JSON by Gson and stored with Realm. Reads and
 * writes pass through realmGet$/realmSet$, so a Realm proxy subclass can serve the stored values.
 * The card link mCardInternalId is not among the JSON keys and is set afterwards with
 * setCardInternalId(). getStreet() merges the three street lines into one string. The
 * CardDeliveryType constructor stores the delivery type as its serialized text, not as an enum.
 */
package com.brisavik.prinefen.models;

import io.realm.RealmObject;
import io.realm.com_brisavik_passresto_models_DeliveryAddressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import app.util.TextNormalizer;

import com.google.gson.annotations.SerializedName;

public class DeliveryAddress extends RealmObject implements com_brisavik_passresto_models_DeliveryAddressRealmProxyInterface {
    private String mCardInternalId;

    @SerializedName("city")
    private String mCity;

    @SerializedName("corporate_name")
    private String mCorporateName;

    @SerializedName("country")
    private String mCountry;

    @SerializedName("country_iso_code")
    private String mCountryIsoCode;

    @SerializedName("delivery_location_code")
    private String mDeliveryLocationCode;

    /**
     * Kept as text, not as an enum: the CardDeliveryType constructor writes serialized() here, and
     * getDeliveryType() returns the raw string.
     */
    @SerializedName("delivery_type")
    private String mDeliveryType;

    @SerializedName("postal_code")
    private String mPostalCode;

    /**
     * Read by the accessor pair and by getStreetFirstPart(); renaming the field also renames a
     * stored Realm column and the proxy interface methods.
     */
    @SerializedName("street1")
    private String mStreetFistPart;

    @SerializedName("street2")
    private String mStreetSecondPart;

    @SerializedName("street3")
    private String mStreetThirdPart;

    public DeliveryAddress() {
        // Links a proxy instance to its Realm context; Realm and Gson build instances through this
        // no-argument form.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds an address that carries only a delivery type; every other field starts null.
     */
    public DeliveryAddress(CardDeliveryType cardDeliveryType) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A null cardDeliveryType throws NullPointerException here.
        realmSet$mDeliveryType(cardDeliveryType.serialized());
    }

    public String getCardInternalId() {
        return realmGet$mCardInternalId();
    }

    public String getCity() {
        return realmGet$mCity();
    }

    public String getCorporateName() {
        return realmGet$mCorporateName();
    }

    public String getCountry() {
        return realmGet$mCountry();
    }

    public String getCountryIsoCode() {
        return realmGet$mCountryIsoCode();
    }

    public String getDeliveryLocationCode() {
        return realmGet$mDeliveryLocationCode();
    }

    public String getDeliveryType() {
        return realmGet$mDeliveryType();
    }

    public String getPostalCode() {
        return realmGet$mPostalCode();
    }

    // Joins the non-blank street parts with "/".
    public String getStreet() {
        String street = !TextNormalizer.isBlank(realmGet$mStreetFistPart()) ? "" + realmGet$mStreetFistPart() : "";
        if (!TextNormalizer.isBlank(realmGet$mStreetSecondPart())) {
            // A slash is added only when text already precedes it, so a blank first part never
            // produces a leading "/"; e.g. first "" and second "Bat B" give "Bat B".
            String secondPart = TextNormalizer.isBlank(street) ? realmGet$mStreetSecondPart() : "/" + realmGet$mStreetSecondPart();
            StringBuilder sb = new StringBuilder();
            sb.append(street);
            sb.append(secondPart);
            street = sb.toString();
        }
        // With no third part, the result so far is returned; it is "" when all three parts are
        // blank, and never null.
        if (TextNormalizer.isBlank(realmGet$mStreetThirdPart())) {
            return street;
        }
        // Worked case: "12 rue A", a blank part, then "Apt 4" give "12 rue A/Apt 4"; three set
        // parts a, b and c give "a/b/c".
        String thirdPart = TextNormalizer.isBlank(street) ? realmGet$mStreetThirdPart() : "/" + realmGet$mStreetThirdPart();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(street);
        sb2.append(thirdPart);
        return sb2.toString();
    }

    /**
     * Unlike getStreet(), the single parts are returned raw and may be null or blank.
     */
    public String getStreetFirstPart() {
        return realmGet$mStreetFistPart();
    }

    public String getStreetSecondPart() {
        return realmGet$mStreetSecondPart();
    }

    public String getStreetThirdPart() {
        return realmGet$mStreetThirdPart();
    }

    /**
     * Plain-field accessors; a Realm proxy overrides each pair to read and write the stored row,
     * which is why the getters above call these rather than the fields.
     */
    @Override
    public String realmGet$mCardInternalId() {
        return this.mCardInternalId;
    }

    @Override
    public String realmGet$mCity() {
        return this.mCity;
    }

    @Override
    public String realmGet$mCorporateName() {
        return this.mCorporateName;
    }

    @Override
    public String realmGet$mCountry() {
        return this.mCountry;
    }

    @Override
    public String realmGet$mCountryIsoCode() {
        return this.mCountryIsoCode;
    }

    @Override
    public String realmGet$mDeliveryLocationCode() {
        return this.mDeliveryLocationCode;
    }

    @Override
    public String realmGet$mDeliveryType() {
        return this.mDeliveryType;
    }

    @Override
    public String realmGet$mPostalCode() {
        return this.mPostalCode;
    }

    @Override
    public String realmGet$mStreetFistPart() {
        return this.mStreetFistPart;
    }

    @Override
    public String realmGet$mStreetSecondPart() {
        return this.mStreetSecondPart;
    }

    @Override
    public String realmGet$mStreetThirdPart() {
        return this.mStreetThirdPart;
    }

    @Override
    public void realmSet$mCardInternalId(String cardInternalId) {
        this.mCardInternalId = cardInternalId;
    }

    @Override
    public void realmSet$mCity(String city) {
        this.mCity = city;
    }

    @Override
    public void realmSet$mCorporateName(String corporateName) {
        this.mCorporateName = corporateName;
    }

    @Override
    public void realmSet$mCountry(String country) {
        this.mCountry = country;
    }

    @Override
    public void realmSet$mCountryIsoCode(String countryIsoCode) {
        this.mCountryIsoCode = countryIsoCode;
    }

    @Override
    public void realmSet$mDeliveryLocationCode(String deliveryLocationCode) {
        this.mDeliveryLocationCode = deliveryLocationCode;
    }

    @Override
    public void realmSet$mDeliveryType(String deliveryType) {
        this.mDeliveryType = deliveryType;
    }

    @Override
    public void realmSet$mPostalCode(String postalCode) {
        this.mPostalCode = postalCode;
    }

    @Override
    public void realmSet$mStreetFistPart(String streetFirstPart) {
        this.mStreetFistPart = streetFirstPart;
    }

    @Override
    public void realmSet$mStreetSecondPart(String streetSecondPart) {
        this.mStreetSecondPart = streetSecondPart;
    }

    @Override
    public void realmSet$mStreetThirdPart(String streetThirdPart) {
        this.mStreetThirdPart = streetThirdPart;
    }

    /**
     * On a Realm-managed instance this has to run inside a write transaction.
     */
    public void setCardInternalId(String cardInternalId) {
        realmSet$mCardInternalId(cardInternalId);
    }
}
