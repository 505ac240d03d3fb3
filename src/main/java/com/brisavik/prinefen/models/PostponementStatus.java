package com.brisavik.prinefen.models;

import serialization.FieldAlias;

/**
 * Postponement states, mapped to the payload's camel-case names, e.g. "AskedByConsumer" maps to
 * ASKED_BY_CONSUMER.
 */
public enum PostponementStatus {

    @FieldAlias("NotApplicable") NOT_APPLICABLE("NotApplicable"),
    @FieldAlias("NotContracted") NOT_CONTRACTED("NotContracted"),
    @FieldAlias("Postponable") POSTPONABLE("Postponable"),
    @FieldAlias("AskedByConsumer") ASKED_BY_CONSUMER("AskedByConsumer"),
    @FieldAlias("ValidatedByCustomer") VALIDATED_BY_CUSTOMER("ValidatedByCustomer"),
    @FieldAlias("NotValidated") NOT_VALIDATED("NotValidated"),
    @FieldAlias("AskedByCustomer") ASKED_BY_CUSTOMER("AskedByCustomer"),
    @FieldAlias("WorkInProgress") WORK_IN_PROGRESS("WorkInProgress"),
    @FieldAlias("AutomaticWorkInProgress") AUTOMATIC_WORK_IN_PROGRESS("AutomaticWorkInProgress"),
    @FieldAlias("Done") DONE("Done"),
    @FieldAlias("Failed") FAILED("Failed"),
    @FieldAlias("ConsumerAccountClosed") CONSUMER_ACCOUNT_CLOSED("ConsumerAccountClosed");

    PostponementStatus(String serializedName) {
        mSerializedName = serializedName;
    }

    /**
     * Declared after the constructor but assigned once per constant, as in the other enums.
     */
    private String mSerializedName;

    public String serialized() {
        return mSerializedName;
    }
}
