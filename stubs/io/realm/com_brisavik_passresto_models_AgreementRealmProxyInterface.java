// Stand-in for the com_brisavik_passresto_models_AgreementRealmProxyInterface proxy interface that Realm's build plugin generates for com.brisavik.prinefen.models.Agreement:
// the accessors the model implements.
package io.realm;

public interface com_brisavik_passresto_models_AgreementRealmProxyInterface {
    String realmGet$mCode();
    boolean realmGet$mDefaultAgreement();
    boolean realmGet$mIsMandatory();
    String realmGet$mLabel();
    int realmGet$mPosition();
    boolean realmGet$mStatus();
    void realmSet$mCode(String code);
    void realmSet$mDefaultAgreement(boolean defaultAgreement);
    void realmSet$mIsMandatory(boolean isMandatory);
    void realmSet$mLabel(String label);
    void realmSet$mPosition(int position);
    void realmSet$mStatus(boolean status);
}
