/*
 * Lists authentication types, each bound to a fixed label string returned by getLabel. For most
 * constants the label differs from the constant name, so matching against external text goes
 * through the label.
 */
package app.faq;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthenticationType {
    NOT_AUTHENTICATED("NON_AUTHENTIFIE"), DEFAULT("FENVAVEL"), CLICK_CHOOSE("CLICK_AND_CHOOSE"),
    FOUR_PARTS("4C"), THREE_PARTS("3C"), THREE_PARTS_NO_PIN("3C_SANS_PIN"),
    THREE_PARTS_HYBRID("3C_HYBRIDE_PIN"), THREE_PARTS_HYBRID_NO_PIN("3C_HYBRIDE_SANS_PIN"),
    JO2024("JO2024"), SPR("SPR");

    private final String label;

    AuthenticationType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
