/*
 * Lists the card problems a user can report, each tied to a JSON text and a numeric form id. Gson
 * reads and writes the constants through their @SerializedName strings. serialized() returns the
 * same string, stored by the constructor, so both paths give identical text.
 */
package com.brisavik.prinefen.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum CardProblemObject {
    /**
     * Gson matches on each annotation string exactly, not on the constant name, so renaming a
     * constant leaves the JSON format unchanged.
     */
    @SerializedName("Code1_NoReceptionPinCode")
    CODE1_NOT_RECEPTION_PIN_CODE("Code1_NoReceptionPinCode", 1),

    @SerializedName("Code2_ForgottenPinCode")
    CODE2_FORGOTTEN_PIN_CODE("Code2_ForgottenPinCode", 2),

    @SerializedName("Code3_UnreadablePin")
    CODE3_UNREADABLE_PIN_CODE("Code3_UnreadablePin", 3),

    @SerializedName("Code4_DeclarationLossOrTheft")
    CODE4_DECLARATION_LOST_OR_THEFT("Code4_DeclarationLossOrTheft", 4),

    @SerializedName("Code5_NotReceiveingCard")
    CODE5_CARD_NOT_RECEIVED("Code5_NotReceiveingCard", 5),

    @SerializedName("Code6_RefusalOrFailureTransaction")
    CODE6_REFUSAL_OR_FAILURE_TRANSACTION("Code6_RefusalOrFailureTransaction", 6),

    @SerializedName("Code7_RequestAboutAPP")
    CODE7_REQUEST_ABOUT_APP("Code7_RequestAboutAPP", 7),

    @SerializedName("Code8_RequestAboutFenvavel")
    CODE8_REQUEST_ABOUT_FENVAVEL("Code8_RequestAboutFenvavel", 8),

    @SerializedName("Code9_RequestAboutCardLoad")
    CODE9_REQUEST_ABOUT_CARD_LOAD("Code9_RequestAboutCardLoad", 9),

    @SerializedName("Code11_DisagreeAccountAmountLoad")
    CODE11_DISAGREE_ACCOUNT_AMOUNT_LOAD("Code11_DisagreeAccountAmountLoad", 11),

    /**
     * From here on the JSON strings drop the CodeN_ prefix, and form ids continue at 12, 13 and
     * 14; the ids jump from 9 to 11, with no 10.
     */
    @SerializedName("ActivateCardProblem")
    CODE12_ACTIVATE_CARD_PROBLEM("ActivateCardProblem", 12),

    @SerializedName("MobilePaymentProblem")
    CODE13_MOBILE_PAYMENT_PROBLEM("MobilePaymentProblem", 13),

    @SerializedName("CardRobberyOrLost")
    CODE14_CARD_ROBBERY_OR_LOST("CardRobberyOrLost", 14);

    /**
     * Built once from values() when the class loads, so getEntries() returns the same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries<CardProblemObject> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int formId;
    private final String mSerializedName;

    CardProblemObject(String serializedName, int formId) {
        this.mSerializedName = serializedName;
        this.formId = formId;
    }

    public static EnumEntries<CardProblemObject> getEntries() {
        return $ENTRIES;
    }

    public final int getFormId() {
        return this.formId;
    }

    // Returns this value when it is one of the PIN code problems, otherwise null.
    public final CardProblemObject isPinCodeSupport() {
        // Only CODE1, CODE2 and CODE3 qualify; e.g. CODE2_FORGOTTEN_PIN_CODE returns itself and
        // CODE4_DECLARATION_LOST_OR_THEFT returns null.
        return this != CODE2_FORGOTTEN_PIN_CODE && this != CODE1_NOT_RECEPTION_PIN_CODE
                && this != CODE3_UNREADABLE_PIN_CODE ? null : this;
    }

    public final String serialized() {
        return this.mSerializedName;
    }
}
