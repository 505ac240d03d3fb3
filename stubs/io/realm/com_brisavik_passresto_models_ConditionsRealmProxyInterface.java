// Stand-in for the com_brisavik_passresto_models_ConditionsRealmProxyInterface proxy interface that Realm's build plugin generates for com.brisavik.prinefen.models.Conditions:
// the accessors the model implements.
package io.realm;

public interface com_brisavik_passresto_models_ConditionsRealmProxyInterface {
    String realmGet$mDescription();
    String realmGet$mInternalId();
    boolean realmGet$mIsConditionsValidationRequired();
    String realmGet$mLink();
    String realmGet$mOffer();
    String realmGet$mTitle();
    int realmGet$mVersion();
    void realmSet$mDescription(String description);
    void realmSet$mInternalId(String internalId);
    void realmSet$mIsConditionsValidationRequired(boolean conditionsValidationRequired);
    void realmSet$mLink(String link);
    void realmSet$mOffer(String offer);
    void realmSet$mTitle(String title);
    void realmSet$mVersion(int version);
}
