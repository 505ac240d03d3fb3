package app.models.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import m9.c_2;

public enum TransmitStatus {
    @c_2("VALID") VALID("VALID"),
    @c_2("PENDING") PENDING("PENDING"),
    /**
     * The constant is TRANSMIT, but its code and annotation read "TOTRANSMIT"; renaming the
     * constant leaves both unchanged.
     */
    @c_2("TOTRANSMIT") TRANSMIT("TOTRANSMIT"),
    @c_2("REJECTED") REJECTED("REJECTED"),
    @c_2("TIMEOUT") TIMEOUT("TIMEOUT");

    public static final EnumEntries<TransmitStatus> getLookup() {
        return lookup;
    }

    private static final EnumEntries<TransmitStatus> lookup;

    static {
        // The entries list is built once, in declaration order.
        lookup = EnumEntriesKt.enumEntries(values());
    }

    private final String code;

    TransmitStatus(String code) {
        this.code = code;
    }
    public final String getCode() {
        return code;
    }
}
