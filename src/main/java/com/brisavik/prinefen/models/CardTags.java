package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

/**
 * WHITE serializes through Gson as "R_3CP_Pre2020" but serialized() returns "WHITE"; the two paths
 * give different text.
 */
public enum CardTags {
    @SerializedName("R_3CP_Pre2020")
    WHITE("WHITE"),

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
