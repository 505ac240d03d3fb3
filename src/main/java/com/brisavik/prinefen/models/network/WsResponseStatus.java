/*
 * Holds a web service status code, message, reactivation date and remaining attempt count read
 * from a reply. It also reports whether the code counts as success.
 */
package com.brisavik.prinefen.models.network;

import com.google.gson.annotations.SerializedName;

public class WsResponseStatus {

    @SuppressWarnings(value = "FieldCanBeLocal")
    @SerializedName("code")
    private WsStatusCode mCode;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("reactivation_date")
    private String mReactivationDate;

    /**
     * Boxed, so it is null when the reply omits it.
     */
    @SerializedName("remaining_attempt")
    private Integer mRemainingAttempt;

    public WsStatusCode getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReactivationDate() {
        return mReactivationDate;
    }

    public Integer getRemainingAttempt() {
        return mRemainingAttempt;
    }

    /**
     * Three codes count as success. A null code gives false, because equals is called on the
     * constant.
     */
    boolean isSuccess() {
        return (WsStatusCode.SUCCESS.equals(mCode) || WsStatusCode.REGISTER_SUCCESS.equals(mCode)
                || WsStatusCode.NO_CONTENT_SUCCESS.equals(mCode));
    }
}
