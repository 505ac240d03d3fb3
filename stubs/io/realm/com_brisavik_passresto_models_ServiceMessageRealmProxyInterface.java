// Stand-in for the com_brisavik_passresto_models_ServiceMessageRealmProxyInterface proxy interface that Realm's build plugin generates for com.brisavik.prinefen.models.ServiceMessage:
// the accessors the model implements.
package io.realm;

import java.util.Date;

public interface com_brisavik_passresto_models_ServiceMessageRealmProxyInterface {
    Date realmGet$mCreationDate();
    String realmGet$mId();
    boolean realmGet$mIsPublished();
    String realmGet$mMessage();
    String realmGet$mType();
    Date realmGet$mUpdateDate();
    void realmSet$mCreationDate(Date mCreationDate);
    void realmSet$mId(String mId);
    void realmSet$mIsPublished(boolean mIsPublished);
    void realmSet$mMessage(String mMessage);
    void realmSet$mType(String mType);
    void realmSet$mUpdateDate(Date mUpdateDate);
}
