package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.Partner;

import java.util.List;

import m9.c_2;

/**
 * Partners read from "items"; null when absent.
 */
public class GetPartnersResponse {

    @c_2("items")
    private List<Partner> mPartners;

    public List<Partner> getPartners() {
        return mPartners;
    }

}
