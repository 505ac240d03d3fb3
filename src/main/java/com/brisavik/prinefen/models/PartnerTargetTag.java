/*
 * Maps the card-target strings stored on a partner to card categories. Each constant carries its
 * wire name plus either a CardType or a hybrid or dual flag, and Partner.matches checks a card
 * against these. The enum is package-private.
 */
package com.brisavik.prinefen.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

enum PartnerTargetTag {
    /**
     * Exactly one of associated type, hybrid flag or dual flag is set on each constant.
     */
    @SerializedName("FOURPART") FOUR_PART("FOURPART", CardType.FOUR_PART, false, false),
    @SerializedName("THREEPART") THREE_PART("THREEPART", CardType.THREE_PART, false, false),
    @SerializedName("THREEPART_HYBRID") THREE_PART_HYBRID("THREEPART_HYBRID", null, true, false),
    @SerializedName("FOURPART_VISA_DUALE") FOUR_PART_VISA_DUAL("FOURPART_VISA_DUALE", null, false, true);

    private String mSerializedName;
    private CardType mAssociatedCardType;
    private boolean mIsHybrid;
    private boolean mIsDual;

    PartnerTargetTag(String serializedName, CardType associatedCardType, boolean isHybrid, boolean isDual) {
        mSerializedName = serializedName;
        mAssociatedCardType = associatedCardType;
        mIsHybrid = isHybrid;
        mIsDual = isDual;
    }

    /**
     * Linear scan over the four constants comparing wire names; a null or unknown string returns
     * null, which getTargetTags filters out.
     */
    public static PartnerTargetTag from(String serialized) {
        for (PartnerTargetTag targetTag : values()) {
            if(TextUtils.equals(serialized, targetTag.mSerializedName)) {
                return targetTag;
            }
        }
        return null;
    }

    public CardType getAssociatedCardType() {
        return mAssociatedCardType;
    }

    public boolean isDual() {
        return mIsDual;
    }

    public boolean isHybrid() {
        return mIsHybrid;
    }

    public String serialized() {
        return mSerializedName;
    }
}
