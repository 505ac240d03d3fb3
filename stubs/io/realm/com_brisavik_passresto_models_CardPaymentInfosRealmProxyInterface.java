// Stand-in for the com_brisavik_passresto_models_CardPaymentInfosRealmProxyInterface proxy interface that Realm's build plugin generates for com.brisavik.prinefen.models.CardPaymentInfos:
// the accessors the model implements.
package io.realm;

public interface com_brisavik_passresto_models_CardPaymentInfosRealmProxyInterface {
    String realmGet$mCardId();
    Boolean realmGet$mPlasticCardContactUsageAllowed();
    Boolean realmGet$mPlasticCardContactlessUsageAllowed();
    Boolean realmGet$mPlasticCardECommerceUsageAllowed();
    void realmSet$mCardId(String cardId);
    void realmSet$mPlasticCardContactUsageAllowed(Boolean allowed);
    void realmSet$mPlasticCardContactlessUsageAllowed(Boolean allowed);
    void realmSet$mPlasticCardECommerceUsageAllowed(Boolean allowed);
}
