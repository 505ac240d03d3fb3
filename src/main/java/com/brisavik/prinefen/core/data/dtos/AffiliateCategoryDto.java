/*
 * Gson model of an affiliate category: a code, a name, two logo references and a logo color, all
 * kept as raw strings.
 */
package com.brisavik.prinefen.core.data.dtos;

import com.google.gson.annotations.SerializedName;

public class AffiliateCategoryDto {
    public static final int $stable = 8;

    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "name")
    private String name;
    /**
     * The JSON key logo fills bigIcon and logo_mini fills smallIcon, so the Java names do not
     * match the wire names.
     */
    @SerializedName(value = "logo")
    private String bigIcon;
    @SerializedName(value = "logo_mini")
    private String smallIcon;
    /**
     * The color stays a string exactly as received, with no parsing or format check here; if the
     * key is absent, the field is null.
     */
    @SerializedName(value = "logo_color")
    private String logoColor;

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setBigIcon(String bigIcon) {
        this.bigIcon = bigIcon;
    }

    public final void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public final void setLogoColor(String logoColor) {
        this.logoColor = logoColor;
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final String getBigIcon() {
        return bigIcon;
    }

    public final String getSmallIcon() {
        return smallIcon;
    }

    public final String getLogoColor() {
        return logoColor;
    }

}
