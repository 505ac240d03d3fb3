/*
 * Request body carrying one integer under "consumer_threshold". The constructor sets it, and the
 * setter can replace it before the body is serialized.
 */
package com.brisavik.prinefen.models.network;

import com.google.gson.annotations.SerializedName;

public class UpdateThresholdBody {

    @SuppressWarnings(value = "FieldCanBeLocal")
    @SerializedName("consumer_threshold")
    private int mConsumerThreshold;

    public UpdateThresholdBody(int consumerThreshold) {
        this.mConsumerThreshold = consumerThreshold;
    }

    //region SETTERS

    public void setConsumerThreshold(int consumerThreshold) {
        mConsumerThreshold = consumerThreshold;
    }

    //endregion
}
