/*
 * Identifies a card configuration by its product code and payment method, stored as their
 * serialized strings so Realm can persist them. The two-argument constructor fills both strings
 * and derives mInternalId from them; equals and hashCode compare only those two strings, never
 * mInternalId.
 */
package com.brisavik.prinefen.models;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_brisavik_passresto_models_CardConfigurationRealmProxyInterface;

public class CardConfiguration extends RealmObject implements com_brisavik_passresto_models_CardConfigurationRealmProxyInterface {
    /**
     * Built as the product string, an underscore, then the payment string; for a product
     * serialized as "X" and no payment method it is "X_null", since Java concatenates null as that
     * text.
     */
    private String mInternalId;
    private String mPaymentMethodAsString;
    private String mProductCodeAsString;

    public CardConfiguration() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CardConfiguration(ProductCode productCode, PaymentMethod paymentMethod) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A null productCode or paymentMethod stores null rather than calling serialized on it.
        String serialized = null;
        realmSet$mProductCodeAsString(productCode == null ? null : productCode.serialized());
        if (paymentMethod != null) {
            serialized = paymentMethod.serialized();
        }
        realmSet$mPaymentMethodAsString(serialized);
        realmSet$mInternalId(realmGet$mProductCodeAsString() + "_" + realmGet$mPaymentMethodAsString());
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (!(obj instanceof CardConfiguration)) {
            return false;
        }
        CardConfiguration cardConfiguration = (CardConfiguration) obj;
        if (cardConfiguration == this) {
            return true;
        }
        // TextUtils.equals treats two nulls as equal, so two configurations built with both
        // arguments null compare equal.
        if (TextUtils.equals(realmGet$mProductCodeAsString(), cardConfiguration.realmGet$mProductCodeAsString()) && TextUtils.equals(realmGet$mPaymentMethodAsString(), cardConfiguration.realmGet$mPaymentMethodAsString())) {
            isEqual = true;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Uses the same two strings as equals, so equal objects hash alike; a null string
        // contributes 0, so both null gives 0, and product "X" with a null payment gives 31 times
        // "X".hashCode().
        return ((realmGet$mProductCodeAsString() != null ? realmGet$mProductCodeAsString().hashCode() : 0) * 31) + (realmGet$mPaymentMethodAsString() != null ? realmGet$mPaymentMethodAsString().hashCode() : 0);
    }

    @Override
    public String realmGet$mInternalId() {
        return this.mInternalId;
    }

    @Override
    public String realmGet$mPaymentMethodAsString() {
        return this.mPaymentMethodAsString;
    }

    @Override
    public String realmGet$mProductCodeAsString() {
        return this.mProductCodeAsString;
    }

    @Override
    public void realmSet$mInternalId(String internalId) {
        this.mInternalId = internalId;
    }

    @Override
    public void realmSet$mPaymentMethodAsString(String paymentMethodAsString) {
        this.mPaymentMethodAsString = paymentMethodAsString;
    }

    @Override
    public void realmSet$mProductCodeAsString(String productCodeAsString) {
        this.mProductCodeAsString = productCodeAsString;
    }
}
