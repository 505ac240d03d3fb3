// Stand-in for the com_brisavik_passresto_models_NotificationMethodRealmProxyInterface proxy interface that Realm's build plugin generates for com.brisavik.prinefen.models.NotificationMethod:
// the accessors the model implements.
package io.realm;

public interface com_brisavik_passresto_models_NotificationMethodRealmProxyInterface {
    String realmGet$mCode();
    String realmGet$mLabel();
    void realmSet$mCode(String code);
    void realmSet$mLabel(String label);
}
