/*
 * Wraps one string in a Realm object, so a string can be stored where Realm expects an object;
 * getValue reads it through the proxy accessor.
 */
package com.brisavik.prinefen.models;

import io.realm.RealmObject;
import io.realm.com_brisavik_passresto_models_RealmStringRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmString extends RealmObject implements com_brisavik_passresto_models_RealmStringRealmProxyInterface {

    private String mValue;

    public RealmString() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context before setting the value, so that on a managed proxy the setter
     * already has a database context to write to.
     */
    RealmString(String value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mValue(value);
    }

    public String getValue() {
        return realmGet$mValue();
    }

    @Override
    public String realmGet$mValue() {
        return mValue;
    }

    @Override
    public void realmSet$mValue(String mValue) {
        this.mValue = mValue;
    }
}
