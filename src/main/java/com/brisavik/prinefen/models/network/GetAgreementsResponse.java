package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.Agreement;

import java.util.List;

import m9.c_2;

/**
 * Agreements list; null when the field is absent.
 */
public class GetAgreementsResponse {

    @c_2("agreements")
    private List<Agreement> mAgreements;

    public List<Agreement> getAgreements() {
        return mAgreements;
    }
}
