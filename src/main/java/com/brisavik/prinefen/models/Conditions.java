/*
 * Holds one set of terms and conditions, parsed from JSON by Gson and stored with Realm. Getters
 * and setters go through the realmGet$/realmSet$ pairs rather than the fields, so a Realm proxy
 * subclass can override the pairs and serve stored values. The primary key mInternalId is not
 * filled from the JSON keys. generateDynamicFields() copies the offer into it and has to run
 * before the object is saved.
 */
package com.brisavik.prinefen.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_brisavik_passresto_models_ConditionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class Conditions extends RealmObject implements com_brisavik_passresto_models_ConditionsRealmProxyInterface {
    /**
     * Stays false when the JSON omits hasToValidateCgu, because Gson builds the object through the
     * no-argument constructor.
     */
    @SerializedName("hasToValidateCgu")
    private boolean mIsConditionsValidationRequired = false;

    @SerializedName("links")
    private String mLink;

    @SerializedName("offer")
    private String mOffer;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("version")
    private int mVersion;

    @SerializedName("description")
    private String mDescription;

    /**
     * Set only by generateDynamicFields(), to the offer, so two records with the same offer but
     * different versions share one key.
     */
    @PrimaryKey
    private String mInternalId;

    public Conditions() {
        // On a Realm proxy this links the instance to its Realm context before any accessor runs;
        // a plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Conditions(String offer, int version, String title, String description, String link,
            boolean conditionsValidationRequired) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values pass through the realmSet$ methods rather than the fields, so a proxy's overrides
        // receive them.
        realmSet$mOffer(offer);
        realmSet$mVersion(version);
        realmSet$mTitle(title);
        realmSet$mDescription(description);
        realmSet$mLink(link);
        realmSet$mIsConditionsValidationRequired(conditionsValidationRequired);
    }

    /**
     * Call after Gson parsing and before saving; a null offer leaves the key null.
     */
    public void generateDynamicFields() {
        realmSet$mInternalId(realmGet$mOffer());
    }

    public String getLink() {
        return realmGet$mLink();
    }

    public String getOffer() {
        return realmGet$mOffer();
    }

    public String getTitle() {
        return realmGet$mTitle();
    }

    public int getVersion() {
        return realmGet$mVersion();
    }

    public boolean isConditionsValidationRequired() {
        return realmGet$mIsConditionsValidationRequired();
    }

    /**
     * Plain-field accessors; a Realm proxy overrides each pair to read and write the stored row
     * instead.
     */
    @Override
    public String realmGet$mDescription() {
        return this.mDescription;
    }

    @Override
    public String realmGet$mInternalId() {
        return this.mInternalId;
    }

    @Override
    public boolean realmGet$mIsConditionsValidationRequired() {
        return this.mIsConditionsValidationRequired;
    }

    @Override
    public String realmGet$mLink() {
        return this.mLink;
    }

    @Override
    public String realmGet$mOffer() {
        return this.mOffer;
    }

    @Override
    public String realmGet$mTitle() {
        return this.mTitle;
    }

    @Override
    public int realmGet$mVersion() {
        return this.mVersion;
    }

    @Override
    public void realmSet$mDescription(String description) {
        this.mDescription = description;
    }

    @Override
    public void realmSet$mInternalId(String internalId) {
        this.mInternalId = internalId;
    }

    @Override
    public void realmSet$mIsConditionsValidationRequired(boolean conditionsValidationRequired) {
        this.mIsConditionsValidationRequired = conditionsValidationRequired;
    }

    @Override
    public void realmSet$mLink(String link) {
        this.mLink = link;
    }

    @Override
    public void realmSet$mOffer(String offer) {
        this.mOffer = offer;
    }

    @Override
    public void realmSet$mTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public void realmSet$mVersion(int version) {
        this.mVersion = version;
    }

    /**
     * On a Realm-managed instance this write has to run inside a write transaction.
     */
    public void setConditionsValidationRequired(boolean conditionsValidationRequired) {
        realmSet$mIsConditionsValidationRequired(conditionsValidationRequired);
    }
}
