/*
 * Holds a card's payment permissions (contact, contactless and e-commerce use of the physical
 * card) as nullable Booleans keyed by card id, persisted by Realm and read from JSON. Getters and
 * setters route through the realmGet$/realmSet$ accessors so a Realm proxy subclass can serve the
 * values.
 */
package com.brisavik.prinefen.models;

import io.realm.RealmObject;
import io.realm.com_brisavik_passresto_models_CardPaymentInfosRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class CardPaymentInfos extends RealmObject implements com_brisavik_passresto_models_CardPaymentInfosRealmProxyInterface {
    /**
     * Has no SerializedName, unlike the flags, so no snake_case JSON key maps to it; setCardId is
     * the way shown to set it.
     */
    private String mCardId;

    /**
     * The flags are boxed Booleans: a key absent from the JSON leaves the field null, and the
     * getters return that null as is, so callers unboxing a result must handle null.
     */
    @SerializedName("plastic_card_contact_usage_allowed")
    private Boolean mPlasticCardContactUsageAllowed;
    @SerializedName("plastic_card_contactless_usage_allowed")
    private Boolean mPlasticCardContactlessUsageAllowed;
    /**
     * The JSON key is ecommerce_usage_allowed, without the plastic_card prefix that the other two
     * keys carry.
     */
    @SerializedName("ecommerce_usage_allowed")
    private Boolean mPlasticCardECommerceUsageAllowed;

    public CardPaymentInfos() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets only the contactless flag, autoboxed; the card id and the other two flags stay null.
     */
    public CardPaymentInfos(boolean contactlessUsageAllowed) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mPlasticCardContactlessUsageAllowed(contactlessUsageAllowed);
    }

    public String getCardId() {
        return realmGet$mCardId();
    }

    public Boolean getmPlasticCardContactUsageAllowed() {
        return realmGet$mPlasticCardContactUsageAllowed();
    }

    public Boolean getmPlasticCardContactlessUsageAllowed() {
        return realmGet$mPlasticCardContactlessUsageAllowed();
    }

    public Boolean getmPlasticCardECommerceUsageAllowed() {
        return realmGet$mPlasticCardECommerceUsageAllowed();
    }

    public void setCardId(String cardId) {
        realmSet$mCardId(cardId);
    }

    public void setmPlasticCardContactUsageAllowed(Boolean allowed) {
        realmSet$mPlasticCardContactUsageAllowed(allowed);
    }

    public void setmPlasticCardContactlessUsageAllowed(Boolean allowed) {
        realmSet$mPlasticCardContactlessUsageAllowed(allowed);
    }

    public void setmPlasticCardECommerceUsageAllowed(Boolean allowed) {
        realmSet$mPlasticCardECommerceUsageAllowed(allowed);
    }

    @Override
    public String realmGet$mCardId() {
        return this.mCardId;
    }

    @Override
    public Boolean realmGet$mPlasticCardContactUsageAllowed() {
        return this.mPlasticCardContactUsageAllowed;
    }

    @Override
    public Boolean realmGet$mPlasticCardContactlessUsageAllowed() {
        return this.mPlasticCardContactlessUsageAllowed;
    }

    @Override
    public Boolean realmGet$mPlasticCardECommerceUsageAllowed() {
        return this.mPlasticCardECommerceUsageAllowed;
    }

    @Override
    public void realmSet$mCardId(String cardId) {
        this.mCardId = cardId;
    }

    @Override
    public void realmSet$mPlasticCardContactUsageAllowed(Boolean allowed) {
        this.mPlasticCardContactUsageAllowed = allowed;
    }

    @Override
    public void realmSet$mPlasticCardContactlessUsageAllowed(Boolean allowed) {
        this.mPlasticCardContactlessUsageAllowed = allowed;
    }

    @Override
    public void realmSet$mPlasticCardECommerceUsageAllowed(Boolean allowed) {
        this.mPlasticCardECommerceUsageAllowed = allowed;
    }
}
