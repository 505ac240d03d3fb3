/*
 * Generic envelope whose fields carry no SerializedName, so Gson reads the JSON keys data and
 * errors by field name.
 */
package com.brisavik.prinefen.core.data.dtos;

import java.util.List;

public final class BFFWrapperResponse<T> {
    public static final int $stable = 8;

    private T data;
    private List<BFFWrapperError> errors;

    public final T getData() {
        return data;
    }

    public final List<BFFWrapperError> getErrors() {
        return errors;
    }
}
