package app.models.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import m9.c_2;

/**
 * Holds both transmit outcomes (TIMEOUT, REJECTED) and emitter states, so TransactionInfo can map
 * either into one value.
 */
public enum ResultStatus {
    @c_2("TIMEOUT") TIMEOUT("TIMEOUT"),
    @c_2("REJECTED") REJECTED("REJECTED"),
    @c_2("ACTIVE") ACTIVATE("ACTIVE"),
    @c_2("INACTIVE") INACTIVATE("INACTIVE"),
    @c_2("TRANSMITTED") TRANSMITTED("TRANSMITTED"),
    @c_2("TERMINATED") TERMINATED("TERMINATED"),
    @c_2("BLACKLISTED") BLACKLISTED("BLACKLISTED");

    private static final EnumEntries<ResultStatus> lookup;

    static {
        lookup = EnumEntriesKt.enumEntries(values());
    }

    private final String code;

    ResultStatus(String code) {
        this.code = code;
    }

}
