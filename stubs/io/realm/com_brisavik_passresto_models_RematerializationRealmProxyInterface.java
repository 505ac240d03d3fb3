// Stand-in for the com_brisavik_passresto_models_RematerializationRealmProxyInterface proxy interface that Realm's build plugin generates for com.brisavik.prinefen.models.Rematerialization:
// the accessors the model implements.
package io.realm;

public interface com_brisavik_passresto_models_RematerializationRealmProxyInterface {
    boolean realmGet$mIsEnabled();
    int realmGet$mMaxValue();
    int realmGet$mMinValue();
    void realmSet$mIsEnabled(boolean mIsEnabled);
    void realmSet$mMaxValue(int mMaxValue);
    void realmSet$mMinValue(int mMinValue);
}
