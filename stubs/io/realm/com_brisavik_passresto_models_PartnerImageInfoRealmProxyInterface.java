// Stand-in for the com_brisavik_passresto_models_PartnerImageInfoRealmProxyInterface proxy interface that Realm's build plugin generates for com.brisavik.prinefen.models.PartnerImageInfo:
// the accessors the model implements.
package io.realm;

public interface com_brisavik_passresto_models_PartnerImageInfoRealmProxyInterface {
    int realmGet$mHeight();
    String realmGet$mUrl();
    int realmGet$mWidth();
    void realmSet$mHeight(int mHeight);
    void realmSet$mUrl(String mUrl);
    void realmSet$mWidth(int mWidth);
}
