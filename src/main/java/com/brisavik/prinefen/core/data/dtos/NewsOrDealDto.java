/*
 * Gson model of one news or deal entry: id and text fields, four dates, a nested NewsImageInfoDto,
 * a list of type strings, a button label and URL, publication and favourite flags, and a
 * background color kept as text. Only the type list has a setter; every other field is filled by
 * deserialization.
 */
package com.brisavik.prinefen.core.data.dtos;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class NewsOrDealDto {
    public static final int $stable = 8;

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("format")
    private String format;
    @SerializedName("category")
    private String category;
    /**
     * The Gson instance's date handling parses these fields, so the accepted string format depends
     * on how that Gson is configured; an absent key leaves the field null.
     */
    @SerializedName("creation_date")
    private Date creationDate;
    @SerializedName("end_date")
    private Date endDate;
    @SerializedName("image")
    private NewsImageInfoDto imageInfo;
    @SerializedName("start_date")
    private Date startDate;
    @SerializedName("update_date")
    private Date updateDate;
    /**
     * The type key is an array of plain strings rather than an enum, so any value the server sends
     * is kept as is; setMTypesAsStrings replaces the list reference.
     */
    @SerializedName("type")
    private List<String> mTypesAsStrings;
    @SerializedName("content")
    private String content;
    @SerializedName("button_text")
    private String buttonLabel;
    @SerializedName("button_url")
    private String buttonUrl;
    /**
     * These primitive flags default to false when publication or favourite is absent.
     */
    @SerializedName("publication")
    private boolean isPublished;
    @SerializedName("favourite")
    private boolean isFavorite;
    @SerializedName("background_color")
    private String backgroundColorAsString;

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getFormat() {
        return format;
    }

    public final String getCategory() {
        return category;
    }

    public final Date getCreationDate() {
        return creationDate;
    }

    public final Date getEndDate() {
        return endDate;
    }

    public final NewsImageInfoDto getImageInfo() {
        return imageInfo;
    }

    public final Date getStartDate() {
        return startDate;
    }

    public final Date getUpdateDate() {
        return updateDate;
    }

    public final List<String> getMTypesAsStrings() {
        return mTypesAsStrings;
    }

    public final String getContent() {
        return content;
    }

    public final String getButtonLabel() {
        return buttonLabel;
    }

    public final String getButtonUrl() {
        return buttonUrl;
    }

    public final boolean isPublished() {
        return isPublished;
    }

    public final boolean isFavorite() {
        return isFavorite;
    }

    public final String getBackgroundColorAsString() {
        return backgroundColorAsString;
    }

    public final void setMTypesAsStrings(List<String> mTypesAsStrings) {
        this.mTypesAsStrings = mTypesAsStrings;
    }
}
