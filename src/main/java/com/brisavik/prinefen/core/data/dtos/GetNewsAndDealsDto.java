package com.brisavik.prinefen.core.data.dtos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the "items" array of news and deals. The list is null when it is absent.
 */
public final class GetNewsAndDealsDto {
    public static final int $stable = 8;

    @SerializedName("items")
    private List<NewsOrDealDto> newsAndDeals;

    public final List<NewsOrDealDto> getNewsAndDeals() {
        return newsAndDeals;
    }

}
