/*
 * Names the two task states, ACTIVATE and BLACKLISTED, which Gson reads and writes as "ACTIVE" and
 * "BLACKLISTED" through their SerializedName.
 */
package app.models.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.google.gson.annotations.SerializedName;

public enum TaskState {
    @SerializedName("ACTIVE") ACTIVATE("ACTIVE"),
    @SerializedName("BLACKLISTED") BLACKLISTED("BLACKLISTED");

    /**
     * Returns the constants as an EnumEntries list in declaration order, built once in the static
     * block below.
     */
    public static final EnumEntries<TaskState> getLookup() {
        return lookup;
    }

    private static final EnumEntries<TaskState> lookup;

    static {
        lookup = EnumEntriesKt.enumEntries(values());
    }

    private final String code;

    TaskState(String code) {
        this.code = code;
    }
    public final String getCode() {
        return code;
    }
}
