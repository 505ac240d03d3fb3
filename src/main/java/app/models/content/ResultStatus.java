/*
 * Lists the combined outcomes that TransactionInfo.getOverallStatus reports after merging the
 * transmit and emitter states. Gson maps each constant through its SerializedName, so ACTIVATE and
 * INACTIVATE travel as "ACTIVE" and "INACTIVE", and the constructor's code string repeats the same
 * text.
 */
package app.models.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.google.gson.annotations.SerializedName;

public enum ResultStatus {
    @SerializedName("TIMEOUT") TIMEOUT("TIMEOUT"),
    @SerializedName("REJECTED") REJECTED("REJECTED"),
    @SerializedName("ACTIVE") ACTIVATE("ACTIVE"),
    @SerializedName("INACTIVE") INACTIVATE("INACTIVE"),
    @SerializedName("TRANSMITTED") TRANSMITTED("TRANSMITTED"),
    @SerializedName("TERMINATED") TERMINATED("TERMINATED"),
    @SerializedName("BLACKLISTED") BLACKLISTED("BLACKLISTED");

    private static final EnumEntries<ResultStatus> lookup;

    static {
        lookup = EnumEntriesKt.enumEntries(values());
    }

    private final String code;

    ResultStatus(String code) {
        this.code = code;
    }

}
