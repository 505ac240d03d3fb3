/*
 * Wraps the "agreements" list from a reply. The getter returns it as held, or null when the key is
 * absent.
 */
package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.Agreement;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetAgreementsResponse {

    @SerializedName("agreements")
    private List<Agreement> mAgreements;

    public List<Agreement> getAgreements() {
        return mAgreements;
    }
}
