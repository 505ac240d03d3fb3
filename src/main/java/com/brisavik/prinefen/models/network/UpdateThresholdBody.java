package com.brisavik.prinefen.models.network;

import m9.c_2;

/**
 * Request body carrying the consumer's new threshold.
 */
public class UpdateThresholdBody {

    @SuppressWarnings(value = "FieldCanBeLocal")
    @c_2("consumer_threshold")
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
