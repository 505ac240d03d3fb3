/*
 * A code paired with a method string, mapped by Gson to the JSON keys code and method; the empty
 * constructor lets Gson create instances.
 */
package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

public class NotificationConfiguration {
    @SerializedName("code")
    private String mCode;

    @SerializedName("method")
    private String mMethod;

    public NotificationConfiguration(String code, String method) {
        this.mCode = code;
        this.mMethod = method;
    }

    public NotificationConfiguration() {
    }

    public String getCode() {
        return this.mCode;
    }

    public String getMethod() {
        return this.mMethod;
    }
}
