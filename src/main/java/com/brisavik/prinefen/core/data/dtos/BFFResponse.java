/*
 * Gson envelope that holds only the errors array, which is null when the key is absent and
 * otherwise a list of BFFError entries.
 */
package com.brisavik.prinefen.core.data.dtos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BFFResponse {
    public static final int $stable = 8;
    @SerializedName("errors")
    private List<BFFError> errors;

    public final List<BFFError> getErrors() {
        return errors;
    }
}
