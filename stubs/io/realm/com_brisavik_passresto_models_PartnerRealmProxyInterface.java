// Stand-in for the com_brisavik_passresto_models_PartnerRealmProxyInterface proxy interface that Realm's build plugin generates for com.brisavik.prinefen.models.Partner:
// the accessors the model implements.
package io.realm;

import com.brisavik.prinefen.models.PartnerImageInfo;
import java.util.Date;

public interface com_brisavik_passresto_models_PartnerRealmProxyInterface {
    int realmGet$mBackgroundColor();
    int realmGet$mButtonColor();
    String realmGet$mButtonLabel();
    String realmGet$mButtonUrl();
    String realmGet$mContent();
    Date realmGet$mCreationDate();
    Date realmGet$mEndDate();
    String realmGet$mFormat();
    String realmGet$mId();
    PartnerImageInfo realmGet$mImageInfo();
    String realmGet$mInformationText();
    boolean realmGet$mIsPublished();
    Date realmGet$mStartDate();
    RealmList<String> realmGet$mTargetTagsAsStrings();
    String realmGet$mTitle();
    Date realmGet$mUpdateDate();
    void realmSet$mBackgroundColor(int mBackgroundColor);
    void realmSet$mButtonColor(int mButtonColor);
    void realmSet$mButtonLabel(String mButtonLabel);
    void realmSet$mButtonUrl(String mButtonUrl);
    void realmSet$mContent(String mContent);
    void realmSet$mCreationDate(Date mCreationDate);
    void realmSet$mEndDate(Date mEndDate);
    void realmSet$mFormat(String mFormat);
    void realmSet$mId(String mId);
    void realmSet$mImageInfo(PartnerImageInfo mImageInfo);
    void realmSet$mInformationText(String mInformationText);
    void realmSet$mIsPublished(boolean mIsPublished);
    void realmSet$mStartDate(Date mStartDate);
    void realmSet$mTargetTagsAsStrings(RealmList<String> mTargetTagsAsStrings);
    void realmSet$mTitle(String mTitle);
    void realmSet$mUpdateDate(Date mUpdateDate);
}
