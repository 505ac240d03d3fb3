/*
 * Immutable record of an opening date and an opened flag; the two are set independently, so the
 * flag is not derived from the date.
 */
package com.brisavik.prinefen.models;

import java.util.Date;

public class Opening {
    public static final int $stable = 8;
    private final boolean isOpened;
    private final Date openingDate;

    public Opening(Date openingDate, boolean isOpened) {
        this.openingDate = openingDate;
        this.isOpened = isOpened;
    }

    public final Date getOpeningDate() {
        return this.openingDate;
    }

    public final boolean isOpened() {
        return this.isOpened;
    }
}
