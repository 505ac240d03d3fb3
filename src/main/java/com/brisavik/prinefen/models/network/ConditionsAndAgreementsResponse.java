/*
 * Reply model that Gson fills with the conditions list under "cgus", the agreements list, and a
 * flag saying whether agreements must be validated.
 */
package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.Agreement;
import com.brisavik.prinefen.models.Conditions;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ConditionsAndAgreementsResponse {

    @SerializedName("cgus")
    private List<Conditions> mConditions;

    @SerializedName("agreements")
    private List<Agreement> mAgreements;

    /**
     * This is false when the key is absent, because a primitive boolean cannot be null.
     */
    @SerializedName("hasToValidateAgreements")
    private boolean mIsAgreementsValidationRequired;

    /**
     * Both lists are returned as held and are null when the reply lacks their key.
     */
    public List<Conditions> getConditions() {
        return mConditions;
    }

    public List<Agreement> getAgreements() {
        return mAgreements;
    }

    public boolean isAgreementsValidationRequired() {
        return mIsAgreementsValidationRequired;
    }
}
