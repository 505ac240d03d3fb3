/*
 * Gson model of one page of affiliate search results, pairing the BenefAffiliateDto items with
 * page and total_page counters.
 */
package com.brisavik.prinefen.core.data.dtos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SearchAffiliatesDto {
    public static final int $stable = 8;

    /**
     * These are primitive ints, so a missing page or total_page reads as 0 rather than null.
     */
    @SerializedName("page")
    private int page;

    @SerializedName("total_page")
    private int totalPage;

    @SerializedName("items")
    private List<BenefAffiliateDto> affiliates;

    public final List<BenefAffiliateDto> getAffiliates() {
        return affiliates;
    }

    public final int getPage() {
        return page;
    }

    public final int getTotalPage() {
        return totalPage;
    }
}
