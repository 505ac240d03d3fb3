/*
 * Holds one tutorial item read from JSON: a title, a value, an image string and a tag. Each is set
 * by the constructor or by Gson and exposed through read-only getters.
 */
package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

public final class Tutorial {
    public static final int $stable = 8;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "value")
    private String value;
    @SerializedName(value = "image")
    private String image;
    @SerializedName(value = "tag")
    private String tag;

    public Tutorial(String title, String value, String image, String tag) {
        this.title = title;
        this.value = value;
        this.image = image;
        this.tag = tag;
    }
    public final String getImage() {
        return this.image;
    }

    public final String getTag() {
        return this.tag;
    }


    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

}
