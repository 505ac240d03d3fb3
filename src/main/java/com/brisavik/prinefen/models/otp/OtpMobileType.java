/*
 * Lists the two identifier kinds a user can choose on the form. Each carries a label string
 * resource, a hint string resource and an int input-type code: 2 for SUPPLIER_CARD and 1 for
 * REGISTRATION_NUMBER.
 */
package com.brisavik.prinefen.models.otp;

import com.guerdons.prinefen.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OtpMobileType {
    /**
     * The arguments are the label resource, the hint resource and then the input-type code, in the
     * order the constructor stores them.
     */
    SUPPLIER_CARD(
        R.string.user_account_contact_card_number_label,
        R.string.user_account_contact_card_number_hint,
        2
    ),
    REGISTRATION_NUMBER(
        R.string.user_account_contact_registration_number_label,
        R.string.user_account_contact_registration_number_hint,
        1
    );

    public static EnumEntries<OtpMobileType> getEntries() {
        return entries;
    }

    /**
     * Built once from values() when the class loads, and getEntries returns this same list on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int title;
    private final int hint;
    private final int inputType;
    OtpMobileType(int title, int hint, int inputType) {
        this.title = title;
        this.hint = hint;
        this.inputType = inputType;
    }

    public final int getTitle() {
        return title;
    }

    public final int getHint() {
        return hint;
    }

    public final int getInputType() {
        return inputType;
    }
}
