/*
 * Builds a request body that lists conditions versions under "cgus_version" and the codes of the
 * agreements the user accepted. It can start from either a single Conditions or a list of them.
 * Both constructors keep only agreements paired with Boolean.TRUE.
 */
package com.brisavik.prinefen.models.network;

import androidx.core.util.Pair;

import com.brisavik.prinefen.models.Agreement;
import com.brisavik.prinefen.models.Conditions;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ValidateConditionsAndAgreementsBody {

    @SuppressWarnings(value = "FieldCanBeLocal")
    @SerializedName("cgus_version")
    private List<Integer> mConditionsVersions = new ArrayList<>();

    @SerializedName("agreements")
    private List<String> mActiveAgreements;

    public ValidateConditionsAndAgreementsBody(Conditions conditions, List<Pair<Agreement, Boolean>> agreements) {
        if(null != conditions) {
            mConditionsVersions.add(conditions.getVersion());
        }

        if(null != agreements) {
            mActiveAgreements = new ArrayList<>();

            for(Pair<Agreement, Boolean> agreementCheckResult : agreements) {
                // A FALSE or null flag drops the agreement. For example, pairs (A, TRUE), (B,
                // FALSE), (C, null) keep only A's code.
                if(Boolean.TRUE.equals(agreementCheckResult.second)) {
                    mActiveAgreements.add(agreementCheckResult.first.getCode());
                }
            }
        }
    }

    public ValidateConditionsAndAgreementsBody(List<Conditions> conditions, List<Pair<Agreement, Boolean>> agreements) {

        if(null != conditions) {
            // Replaces the initial list. With null conditions, the field keeps its initial empty
            // list instead.
            mConditionsVersions = new ArrayList<>();

            for(Conditions conditionsItem : conditions) {
                mConditionsVersions.add(conditionsItem.getVersion());
            }
        }

        if(null != agreements) {
            mActiveAgreements = new ArrayList<>();

            for (Pair<Agreement, Boolean> agreementCheckResult : agreements) {
                if (Boolean.TRUE.equals(agreementCheckResult.second)) {
                    mActiveAgreements.add(agreementCheckResult.first.getCode());
                }
            }
        }
    }

}
