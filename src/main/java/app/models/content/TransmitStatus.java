/*
 * Transmit-side states of a transaction, read and written by Gson under their SerializedName, so
 * TRANSMIT travels as "TOTRANSMIT". Only REJECTED and TIMEOUT decide TransactionInfo's overall
 * result on their own.
 */
package app.models.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.google.gson.annotations.SerializedName;

public enum TransmitStatus {
    @SerializedName("VALID") VALID("VALID"),
    @SerializedName("PENDING") PENDING("PENDING"),
    @SerializedName("TOTRANSMIT") TRANSMIT("TOTRANSMIT"),
    @SerializedName("REJECTED") REJECTED("REJECTED"),
    @SerializedName("TIMEOUT") TIMEOUT("TIMEOUT");

    /**
     * Returns a declaration-ordered EnumEntries list, created once in the static block.
     */
    public static final EnumEntries<TransmitStatus> getLookup() {
        return lookup;
    }

    private static final EnumEntries<TransmitStatus> lookup;

    static {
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
