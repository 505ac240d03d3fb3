// Stand-in for the com_brisavik_passresto_models_RealmStringRealmProxyInterface proxy interface that Realm's build plugin generates for com.brisavik.prinefen.models.RealmString:
// the accessors the model implements.
package io.realm;

public interface com_brisavik_passresto_models_RealmStringRealmProxyInterface {
    String realmGet$mValue();
    void realmSet$mValue(String mValue);
}
