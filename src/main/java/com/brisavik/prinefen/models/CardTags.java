package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

/**
 * Each tag's serialized() value matches the name Gson uses for it, so the two paths give the same
 * text.
 */
public enum CardTags {
    @SerializedName("R_3CP_Pre2020")
    WHITE("R_3CP_Pre2020"),

    @SerializedName("R_3CP_Post2020")
    BLACK("R_3CP_Post2020"),

    @SerializedName("R_Standard")
    STANDARD("R_Standard"),

    @SerializedName("R_4C_JO2024")
    JO2024("R_4C_JO2024"),

    @SerializedName("R_3CP_Toqla")
    TOQLA("R_3CP_Toqla");

    private String mSerializedName;

    CardTags(String serializedName) {
        this.mSerializedName = serializedName;
    }

    public String serialized() {
        return this.mSerializedName;
    }
}
