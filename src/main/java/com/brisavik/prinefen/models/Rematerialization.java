/*
 * Stores a rematerialization setting read from JSON: an enabled flag plus a minimum and a maximum
 * integer. Each is left at false or 0 when the JSON omits it.
 */
package com.brisavik.prinefen.models;

import io.realm.RealmObject;
import io.realm.com_brisavik_passresto_models_RematerializationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class Rematerialization extends RealmObject implements com_brisavik_passresto_models_RematerializationRealmProxyInterface {

    @SerializedName("enabled")
    private boolean mIsEnabled;
    @SerializedName("min_value")
    private int mMinValue;
    @SerializedName("max_value")
    private int mMaxValue;

    /**
     * Attaches the Realm context only when this instance is a managed proxy.
     */
    public Rematerialization() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Only the flag has a public getter; the minimum and maximum are reachable only through the
     * realmGet$ accessors.
     */
    public boolean isEnabled() {
        return realmGet$mIsEnabled();
    }

    @Override
    public boolean realmGet$mIsEnabled() {
        return mIsEnabled;
    }

    @Override
    public int realmGet$mMaxValue() {
        return mMaxValue;
    }

    @Override
    public int realmGet$mMinValue() {
        return mMinValue;
    }

    @Override
    public void realmSet$mIsEnabled(boolean mIsEnabled) {
        this.mIsEnabled = mIsEnabled;
    }

    @Override
    public void realmSet$mMaxValue(int mMaxValue) {
        this.mMaxValue = mMaxValue;
    }

    @Override
    public void realmSet$mMinValue(int mMinValue) {
        this.mMinValue = mMinValue;
    }
}
