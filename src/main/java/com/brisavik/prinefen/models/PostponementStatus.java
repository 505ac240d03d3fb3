/*
 * Lists the states of a postponement as they appear in JSON. Gson maps the camel-case strings to
 * constants through the annotations, and serialized returns the same string so a status can be
 * written back. Constant names are the wire names in upper snake case, so "AskedByConsumer"
 * becomes ASKED_BY_CONSUMER.
 */
package com.brisavik.prinefen.models;

import com.google.gson.annotations.SerializedName;

public enum PostponementStatus {

    @SerializedName("NotApplicable") NOT_APPLICABLE("NotApplicable"),
    @SerializedName("NotContracted") NOT_CONTRACTED("NotContracted"),
    @SerializedName("Postponable") POSTPONABLE("Postponable"),
    @SerializedName("AskedByConsumer") ASKED_BY_CONSUMER("AskedByConsumer"),
    @SerializedName("ValidatedByCustomer") VALIDATED_BY_CUSTOMER("ValidatedByCustomer"),
    @SerializedName("NotValidated") NOT_VALIDATED("NotValidated"),
    @SerializedName("AskedByCustomer") ASKED_BY_CUSTOMER("AskedByCustomer"),
    @SerializedName("WorkInProgress") WORK_IN_PROGRESS("WorkInProgress"),
    @SerializedName("AutomaticWorkInProgress") AUTOMATIC_WORK_IN_PROGRESS("AutomaticWorkInProgress"),
    @SerializedName("Done") DONE("Done"),
    @SerializedName("Failed") FAILED("Failed"),
    @SerializedName("ConsumerAccountClosed") CONSUMER_ACCOUNT_CLOSED("ConsumerAccountClosed");

    PostponementStatus(String serializedName) {
        mSerializedName = serializedName;
    }

    /**
     * Declared after the constructor, which Java allows; the constructor sets it once per
     * constant.
     */
    private String mSerializedName;

    public String serialized() {
        return mSerializedName;
    }
}
