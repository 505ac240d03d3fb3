package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.Agreement;
import com.brisavik.prinefen.models.Conditions;

import java.util.List;

import m9.c_2;

/**
 * Conditions to accept and agreements the user may opt into.
 */
public class ConditionsAndAgreementsResponse {

    @c_2("cgus")
    private List<Conditions> mConditions;

    @c_2("agreements")
    private List<Agreement> mAgreements;

    /**
     * Defaults to false when absent from the response.
     */
    @c_2("hasToValidateAgreements")
    private boolean mIsAgreementsValidationRequired;

    /**
     * May be null when the response has no "cgus" field.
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
