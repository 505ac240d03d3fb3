/*
 * Holds one agreement as stored by Realm and read from JSON: code, label, a default flag, a
 * required flag, a position and a status. The public getters and the package-private setStatus go
 * through the realmGet$/realmSet$ accessors instead of the fields, so an override in a Realm proxy
 * subclass decides where values are read and written.
 */
package com.brisavik.prinefen.models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_brisavik_passresto_models_AgreementRealmProxyInterface;

import com.google.gson.annotations.SerializedName;

/**
 * A Realm-persisted agreement whose fields are filled from JSON keys given by the SerializedName annotations.
 */
public class Agreement extends RealmObject implements com_brisavik_passresto_models_AgreementRealmProxyInterface {
    @SerializedName("code")
    private String mCode;

    @SerializedName("default_agreement")
    private boolean mDefaultAgreement;

    /**
     * The JSON key is is_required, but the field and its getter use the word mandatory;
     * isMandatory reads this value.
     */
    @SerializedName("is_required")
    private boolean mIsMandatory;

    @SerializedName("label")
    private String mLabel;

    /**
     * Position has no getter or setter besides realmGet$mPosition and realmSet$mPosition.
     */
    @SerializedName("position")
    private int mPosition;

    /**
     * Status is the only value with a setter besides the realm accessors, and that setter is
     * package-private, so only code in this package can change it that way.
     */
    @SerializedName("status")
    private boolean mStatus;

    /**
     * Injects the Realm object context only when this instance is a RealmObjectProxy subtype, and does nothing on a plain Agreement.
     */
    public Agreement() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCode() {
        return realmGet$mCode();
    }

    public boolean getDefaultAgreement() {
        return realmGet$mDefaultAgreement();
    }

    public String getLabel() {
        return realmGet$mLabel();
    }

    public boolean getStatus() {
        return realmGet$mStatus();
    }

    void setStatus(boolean status) {
        realmSet$mStatus(status);
    }

    public boolean isMandatory() {
        return realmGet$mIsMandatory();
    }

    /**
     * On a plain Agreement these accessors read and write the fields directly; Gson fills the
     * fields by reflection using the SerializedName keys, without calling these methods.
     */
    @Override
    public String realmGet$mCode() {
        return this.mCode;
    }

    @Override
    public boolean realmGet$mDefaultAgreement() {
        return this.mDefaultAgreement;
    }

    @Override
    public boolean realmGet$mIsMandatory() {
        return this.mIsMandatory;
    }

    @Override
    public String realmGet$mLabel() {
        return this.mLabel;
    }

    @Override
    public int realmGet$mPosition() {
        return this.mPosition;
    }

    @Override
    public boolean realmGet$mStatus() {
        return this.mStatus;
    }

    @Override
    public void realmSet$mCode(String code) {
        this.mCode = code;
    }

    @Override
    public void realmSet$mDefaultAgreement(boolean defaultAgreement) {
        this.mDefaultAgreement = defaultAgreement;
    }

    @Override
    public void realmSet$mIsMandatory(boolean isMandatory) {
        this.mIsMandatory = isMandatory;
    }

    @Override
    public void realmSet$mLabel(String label) {
        this.mLabel = label;
    }

    @Override
    public void realmSet$mPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void realmSet$mStatus(boolean status) {
        this.mStatus = status;
    }
}
