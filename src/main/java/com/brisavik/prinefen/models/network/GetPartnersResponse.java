/*
 * Wraps the partners Gson reads from "items". The getter returns that list as held, or null when
 * it is absent.
 */
package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.Partner;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetPartnersResponse {

    @SerializedName("items")
    private List<Partner> mPartners;

    public List<Partner> getPartners() {
        return mPartners;
    }

}
