package com.brisavik.prinefen.core.data.dtos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper whose "data" array maps to affiliates. The list is null, not empty, when the key is
 * absent.
 */
public final class GetAffiliatesDto {
    public static final int $stable = 8;

    @SerializedName(value = "data")
    private List<AffiliateDto> affiliates;

    public final List<AffiliateDto> getAffiliates() {
        return affiliates;
    }

}
