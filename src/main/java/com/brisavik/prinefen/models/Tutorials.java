/*
 * Wraps the list found under the JSON "items" key; getItems returns that same list, or null if the
 * key was absent.
 */
package com.brisavik.prinefen.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class Tutorials {
    public static final int $stable = 8;
    @SerializedName(value = "items")
    private List<Tutorial> items;

    public Tutorials(List<Tutorial> items) {
        this.items = items;
    }

    public final List<Tutorial> getItems() {
        return this.items;
    }
}
