/*
 * Stores a service message that Gson reads from JSON and Realm persists: an id, a type string, the
 * message text, a publication flag, and creation and update dates. Only the text has a public
 * getter. The other values are read through the realmGet$ accessors, and the type can be compared
 * against the two TYPE_ constants below.
 */
package com.brisavik.prinefen.models;

import io.realm.RealmObject;
import io.realm.com_brisavik_passresto_models_ServiceMessageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ServiceMessage extends RealmObject implements com_brisavik_passresto_models_ServiceMessageRealmProxyInterface {

    /**
     * Type value for an informational message, compared against the type field.
     */
    public static final String TYPE_INFORMATION_MESSAGE = "info";

    /**
     * Type value for a welcome message, compared against the same field.
     */
    public static final String TYPE_WELCOME_MESSAGE = "accueil";

    @SerializedName("id")
    private String mId;
    @SerializedName("type")
    private String mType;
    @SerializedName("message")
    private String mMessage;
    /**
     * Gson fills this from the "publication" key; it stays false when that key is missing.
     */
    @SerializedName("publication")
    private boolean mIsPublished;
    @SerializedName("creation_date")
    private Date mCreationDate;
    @SerializedName("update_date")
    private Date mUpdateDate;

    public ServiceMessage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through the accessor so that a managed proxy returns the stored text rather than the
     * plain field.
     */
    public String getMessage() {
        return realmGet$mMessage();
    }

    @Override
    public Date realmGet$mCreationDate() {
        return mCreationDate;
    }

    @Override
    public String realmGet$mId() {
        return mId;
    }

    @Override
    public boolean realmGet$mIsPublished() {
        return mIsPublished;
    }

    @Override
    public String realmGet$mMessage() {
        return mMessage;
    }

    @Override
    public String realmGet$mType() {
        return mType;
    }

    @Override
    public Date realmGet$mUpdateDate() {
        return mUpdateDate;
    }

    @Override
    public void realmSet$mCreationDate(Date mCreationDate) {
        this.mCreationDate = mCreationDate;
    }

    @Override
    public void realmSet$mId(String mId) {
        this.mId = mId;
    }

    @Override
    public void realmSet$mIsPublished(boolean mIsPublished) {
        this.mIsPublished = mIsPublished;
    }

    @Override
    public void realmSet$mMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    @Override
    public void realmSet$mType(String mType) {
        this.mType = mType;
    }

    @Override
    public void realmSet$mUpdateDate(Date mUpdateDate) {
        this.mUpdateDate = mUpdateDate;
    }
}
