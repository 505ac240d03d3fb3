package com.brisavik.prinefen.core.data.dtos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the "items" array. The list is null when the key is missing.
 */
public final class GetBenefAffiliatesDto {
    public static final int $stable = 8;

    @SerializedName("items")
    private List<BenefAffiliateDto> affiliates;

    public final List<BenefAffiliateDto> getAffiliates() {
        return affiliates;
    }
}
