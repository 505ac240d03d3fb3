/*
 * Gson model of per-customer settings: a CustomerCodeDto, logo, blog, phone and contact details,
 * two feature booleans, a list of ConsumerServiceDto entries and two flags that default to
 * enabled. Gson calls the no-argument constructor and then sets fields by reflection, which is how
 * the two final flags get their true defaults.
 */
package com.brisavik.prinefen.core.data.dtos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class CustomerCustomizationDto {
    public static final int $stable = 8;

    /**
     * A code string that matches no constant or alternate of CustomerCodeDto leaves this field
     * null.
     */
    @SerializedName("code")
    private CustomerCodeDto mCode;
    @SerializedName("logoPath")
    private String companyLogoUrl;
    @SerializedName("blog")
    private String mBlogUrl;
    @SerializedName("phoneText")
    private String phoneNumber;
    @SerializedName("assistanceHours")
    private String assistanceHours;
    @SerializedName("phonePath")
    private String mPhonePath;
    @SerializedName("contactEmail")
    private String emailAddress;
    /**
     * These are primitive flags, so absent keys read as false, unlike isDonationsEnabled and
     * isNewsEnabled, which stay true when their keys are missing.
     */
    @SerializedName("goodDeal")
    private boolean mHasGoodDeals;
    @SerializedName("gamesAccess")
    private boolean mHasGameAccess;
    /**
     * Null when services is absent from the JSON; an empty array gives an empty list.
     */
    @SerializedName("services")
    private List<ConsumerServiceDto> services;
    @SerializedName("isDonationsEnabled")
    private final boolean isDonationsEnabled;
    @SerializedName("isNewsEnabled")
    private final boolean isNewsEnabled;

    // Assigned in the constructor so the values read from JSON are not inlined as constants
    public CustomerCustomizationDto() {
        isNewsEnabled = true;
        isDonationsEnabled = true;
    }

    public final CustomerCodeDto getMCode() {
        return mCode;
    }

    public final String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public final String getMBlogUrl() {
        return mBlogUrl;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getAssistanceHours() {
        return assistanceHours;
    }

    public final String getMPhonePath() {
        return mPhonePath;
    }

    public final String getEmailAddress() {
        return emailAddress;
    }

    public final boolean getMHasGoodDeals() {
        return mHasGoodDeals;
    }

    public final boolean getMHasGameAccess() {
        return mHasGameAccess;
    }

    public final List<ConsumerServiceDto> getServices() {
        return services;
    }

    public final boolean isDonationsEnabled() {
        return isDonationsEnabled;
    }

    public final boolean isNewsEnabled() {
        return isNewsEnabled;
    }
}
