// Stand-in for the com_brisavik_passresto_models_CardConfigurationRealmProxyInterface proxy interface that Realm's build plugin generates for com.brisavik.prinefen.models.CardConfiguration:
// the accessors the model implements.
package io.realm;

public interface com_brisavik_passresto_models_CardConfigurationRealmProxyInterface {
    String realmGet$mInternalId();
    String realmGet$mPaymentMethodAsString();
    String realmGet$mProductCodeAsString();
    void realmSet$mInternalId(String internalId);
    void realmSet$mPaymentMethodAsString(String paymentMethodAsString);
    void realmSet$mProductCodeAsString(String productCodeAsString);
}
