/*
 * Holds the image descriptor nested inside a partner's JSON, a URL with a height and a width,
 * stored as its own Realm object.
 */
package com.brisavik.prinefen.models;

import io.realm.RealmObject;
import io.realm.com_brisavik_passresto_models_PartnerImageInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class PartnerImageInfo extends RealmObject implements com_brisavik_passresto_models_PartnerImageInfoRealmProxyInterface {

    @SerializedName("url")
    private String mUrl;
    @SerializedName("height")
    private int mHeight;
    @SerializedName("width")
    private int mWidth;

    /**
     * Same proxy-context hook as the other Realm models in this package: it runs only when the
     * instance is a managed proxy.
     */
    public PartnerImageInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The only public getter; Partner.getImageUrl reads the URL through it, while height and width
     * are reachable only through the proxy accessors.
     */
    public String getUrl() {
        return realmGet$mUrl();
    }

    @Override
    public int realmGet$mHeight() {
        return mHeight;
    }

    @Override
    public String realmGet$mUrl() {
        return mUrl;
    }

    @Override
    public int realmGet$mWidth() {
        return mWidth;
    }

    @Override
    public void realmSet$mHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    @Override
    public void realmSet$mUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    @Override
    public void realmSet$mWidth(int mWidth) {
        this.mWidth = mWidth;
    }
}
