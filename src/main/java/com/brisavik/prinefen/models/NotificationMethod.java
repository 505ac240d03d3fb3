/*
 * One notification method option, a code and a label, parsed by Gson and stored with Realm. It has
 * no primary key and no public setters, so values arrive only through Gson or the realmSet$ pair.
 */
package com.brisavik.prinefen.models;

import io.realm.RealmObject;
import io.realm.com_brisavik_passresto_models_NotificationMethodRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class NotificationMethod extends RealmObject implements com_brisavik_passresto_models_NotificationMethodRealmProxyInterface {
    @SerializedName("code")
    private String mCode;

    @SerializedName("label")
    private String mLabel;

    /**
     * Links a Realm proxy instance to its context; a plain instance skips the call.
     */
    public NotificationMethod() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCode() {
        return realmGet$mCode();
    }

    public String getLabel() {
        return realmGet$mLabel();
    }

    /**
     * Plain-field accessors that a Realm proxy overrides to reach the stored row.
     */
    @Override
    public String realmGet$mCode() {
        return this.mCode;
    }

    @Override
    public String realmGet$mLabel() {
        return this.mLabel;
    }

    @Override
    public void realmSet$mCode(String code) {
        this.mCode = code;
    }

    @Override
    public void realmSet$mLabel(String label) {
        this.mLabel = label;
    }
}
