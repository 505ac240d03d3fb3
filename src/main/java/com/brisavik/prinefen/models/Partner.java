/*
 * Models a partner promotion that Gson reads from JSON and Realm stores. Gson fills the annotated
 * fields, and postProcess then turns the two colour strings into ARGB ints. The public getters
 * read every persisted value through the realmGet$ accessors, so a managed proxy can serve them
 * from the database. matches decides whether the partner targets a given card, decoding the stored
 * tag strings into PartnerTargetTag values on first use. The colour ints stay 0 until postProcess
 * has run on a parsable string.
 */
package com.brisavik.prinefen.models;

import android.graphics.Color;
import android.text.Spanned;

import androidx.core.util.ObjectsCompat;

import app.postprocess.PostProcessable;
import app.util.TextNormalizer;
import app.util.ViewUtils;

import timber.log.Timber;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_brisavik_passresto_models_PartnerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Partner extends RealmObject implements PostProcessable, com_brisavik_passresto_models_PartnerRealmProxyInterface {

    /**
     * Possible values of the format field as returned by getFormat; this class itself never
     * compares against them.
     */
    public static final String FORMAT_IMAGE = "image";
    public static final String FORMAT_IMAGE_TEXT = "image_text";
    public static final String FORMAT_TEXT = "text";

    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("info_text")
    private String mInformationText;
    @SerializedName("creation_date")
    private Date mCreationDate;
    @SerializedName("update_date")
    private Date mUpdateDate;
    @SerializedName("start_date")
    private Date mStartDate;
    @SerializedName("end_date")
    private Date mEndDate;
    @SerializedName("format")
    private String mFormat;

    /**
     * Raw colour text such as "#FF0000"; postProcess converts it with Color.parseColor into
     * mBackgroundColor, which is what getBackgroundColor returns.
     */
    @SerializedName("background_color")
    private String mBackgroundColorAsString;
    private int mBackgroundColor;

    @SerializedName("button_text")
    private String mButtonLabel;

    @SerializedName("button_color")
    private String mButtonColorAsString;
    private int mButtonColor;

    @SerializedName("button_url")
    private String mButtonUrl;
    @SerializedName("image")
    private PartnerImageInfo mImageInfo;
    @SerializedName("publication")
    private boolean mIsPublished;
    @SerializedName("content")
    private String mContent;
    @SerializedName("cards_target")
    private RealmList<String> mTargetTagsAsStrings;

    /**
     * Decoded form of mTargetTagsAsStrings. Unlike the persisted fields it has no accessor pair,
     * and only getTargetTags fills it.
     */
    private List<PartnerTargetTag> mTargetTags;

    /**
     * Lets a Realm-managed proxy subclass attach its database context as soon as it is
     * constructed; a plain instance skips this.
     */
    public Partner() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Built once per instance. Each stored string is mapped with PartnerTargetTag.from, and
     * strings it does not know (from returns null) are dropped, so ["FOURPART", "FOO"] gives
     * [FOUR_PART]. A null string list yields an empty list. Because the result is cached in
     * mTargetTags, later changes to the stored strings are not seen by this instance.
     */
    private List<PartnerTargetTag> getTargetTags() {
        if(mTargetTags == null) {
            mTargetTags = new ArrayList<>();
            if(realmGet$mTargetTagsAsStrings() != null) {
                for (String tag: realmGet$mTargetTagsAsStrings()) {
                    PartnerTargetTag targetTag = PartnerTargetTag.from(tag);
                    if(targetTag != null) {
                        mTargetTags.add(targetTag);
                    }
                }
            }
        }
        return mTargetTags;
    }

    public int getBackgroundColor() {
        return realmGet$mBackgroundColor();
    }

    public int getButtonColor() {
        return realmGet$mButtonColor();
    }

    public String getButtonLabel() {
        return realmGet$mButtonLabel();
    }

    public String getButtonUrl() {
        return realmGet$mButtonUrl();
    }

    public String getFormat() {
        return realmGet$mFormat();
    }

    /**
     * Converts the stored HTML to a styled Spanned on every call, and returns null when no content
     * was stored.
     */
    public Spanned getHtmlContent() {
        return realmGet$mContent() == null ? null : ViewUtils.htmlToSpannable(realmGet$mContent());
    }

    public String getId() {
        return realmGet$mId();
    }

    /**
     * Null when the partner has no image object; otherwise the URL that object holds, which may
     * itself be null.
     */
    public String getImageUrl() {
        return realmGet$mImageInfo() == null ? null : realmGet$mImageInfo().getUrl();
    }

    public String getInformationText() {
        return realmGet$mInformationText();
    }

    /**
     * Milliseconds since the epoch of the start date, or 0 when there is none.
     */
    public long getStartTimestamp() {
        return realmGet$mStartDate() != null ? realmGet$mStartDate().getTime() : 0;
    }

    public String getTitle() {
        return realmGet$mTitle();
    }

    /**
     * Walks the decoded tags and stops at the first that fits the card. A dual card fits only a
     * dual tag and a hybrid card only a hybrid tag; any other card fits a tag whose associated
     * card type equals its own. For example, a plain FOUR_PART card with tags THREEPART then
     * FOURPART fails on the first and matches on the second. A null card or an empty tag list
     * returns false.
     */
    public boolean matches(Card card) {
        boolean matchesCard = false;
        if(card != null) {
            for (PartnerTargetTag targetTag: getTargetTags()) {
                // Dual is tested before hybrid, so a card reporting both is treated as dual.
                if(card.isDual()) {
                    matchesCard = targetTag.isDual();
                } else if(card.isHybrid()) {
                    matchesCard = targetTag.isHybrid();
                } else {
                    // Hybrid and dual tags carry no associated type, so they match a plain card
                    // only if that card's type is also null.
                    matchesCard = ObjectsCompat.equals(card.getCardType(), targetTag.getAssociatedCardType());
                }
                if(matchesCard) {
                    break;
                }
            }
        }
        return matchesCard;
    }

    /**
     * Reads the raw string fields directly and writes the ints through the setters; a blank string
     * leaves the matching int untouched.
     */
    @Override
    public void postProcess() {
        if(!TextNormalizer.isBlank(mBackgroundColorAsString)) {
            try {
                realmSet$mBackgroundColor(Color.parseColor(mBackgroundColorAsString));
            } catch (Exception e) {
                // An unparsable background colour is only logged, so mBackgroundColor keeps its
                // previous value, which is 0 on a fresh instance.
                Timber.d(e, "Cannot parse partner background color %s", mBackgroundColorAsString);
            }
        }
        if(!TextNormalizer.isBlank(mButtonColorAsString)) {
            try {
                realmSet$mButtonColor(Color.parseColor(mButtonColorAsString));
            } catch (Exception e) {
                Timber.d(e, "Cannot parse partner button color %s", mButtonColorAsString);
                // An unparsable button colour, unlike the background, falls back to white.
                realmSet$mButtonColor(Color.WHITE);
            }
        }
    }

    /**
     * The accessor pairs from here on back the Realm proxy interface. A managed proxy overrides
     * them to read and write the database, which is why the public getters call them instead of
     * touching the fields.
     */
    @Override
    public int realmGet$mBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public int realmGet$mButtonColor() {
        return mButtonColor;
    }

    @Override
    public String realmGet$mButtonLabel() {
        return mButtonLabel;
    }

    @Override
    public String realmGet$mButtonUrl() {
        return mButtonUrl;
    }

    @Override
    public String realmGet$mContent() {
        return mContent;
    }

    @Override
    public Date realmGet$mCreationDate() {
        return mCreationDate;
    }

    @Override
    public Date realmGet$mEndDate() {
        return mEndDate;
    }

    @Override
    public String realmGet$mFormat() {
        return mFormat;
    }

    @Override
    public String realmGet$mId() {
        return mId;
    }

    @Override
    public PartnerImageInfo realmGet$mImageInfo() {
        return mImageInfo;
    }

    @Override
    public String realmGet$mInformationText() {
        return mInformationText;
    }

    @Override
    public boolean realmGet$mIsPublished() {
        return mIsPublished;
    }

    @Override
    public Date realmGet$mStartDate() {
        return mStartDate;
    }

    @Override
    public RealmList<String> realmGet$mTargetTagsAsStrings() {
        return mTargetTagsAsStrings;
    }

    @Override
    public String realmGet$mTitle() {
        return mTitle;
    }

    @Override
    public Date realmGet$mUpdateDate() {
        return mUpdateDate;
    }

    @Override
    public void realmSet$mBackgroundColor(int mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
    }

    @Override
    public void realmSet$mButtonColor(int mButtonColor) {
        this.mButtonColor = mButtonColor;
    }

    @Override
    public void realmSet$mButtonLabel(String mButtonLabel) {
        this.mButtonLabel = mButtonLabel;
    }

    @Override
    public void realmSet$mButtonUrl(String mButtonUrl) {
        this.mButtonUrl = mButtonUrl;
    }

    @Override
    public void realmSet$mContent(String mContent) {
        this.mContent = mContent;
    }

    @Override
    public void realmSet$mCreationDate(Date mCreationDate) {
        this.mCreationDate = mCreationDate;
    }

    @Override
    public void realmSet$mEndDate(Date mEndDate) {
        this.mEndDate = mEndDate;
    }

    @Override
    public void realmSet$mFormat(String mFormat) {
        this.mFormat = mFormat;
    }

    @Override
    public void realmSet$mId(String mId) {
        this.mId = mId;
    }

    @Override
    public void realmSet$mImageInfo(PartnerImageInfo mImageInfo) {
        this.mImageInfo = mImageInfo;
    }

    @Override
    public void realmSet$mInformationText(String mInformationText) {
        this.mInformationText = mInformationText;
    }

    @Override
    public void realmSet$mIsPublished(boolean mIsPublished) {
        this.mIsPublished = mIsPublished;
    }

    @Override
    public void realmSet$mStartDate(Date mStartDate) {
        this.mStartDate = mStartDate;
    }

    @Override
    public void realmSet$mTargetTagsAsStrings(RealmList<String> mTargetTagsAsStrings) {
        this.mTargetTagsAsStrings = mTargetTagsAsStrings;
    }

    @Override
    public void realmSet$mTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public void realmSet$mUpdateDate(Date mUpdateDate) {
        this.mUpdateDate = mUpdateDate;
    }
}
