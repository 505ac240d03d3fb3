/*
 * Holds the notification methods and agreements read from a references reply. A setter can replace
 * the agreements list after parsing.
 */
package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.Agreement;
import com.brisavik.prinefen.models.NotificationMethod;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GetReferencesResponse {
    public static final int $stable = 8;

    @SerializedName("notification_methods")
    private List<NotificationMethod> notificationMethods;

    /**
     * Typed as a wildcard list, so the setter accepts a list of any Agreement subtype.
     */
    @SerializedName("agreements")
    private List<? extends Agreement> mAgreements;

    /**
     * Returns the same list object cast to List<Agreement>, with no copy made.
     */
    @SuppressWarnings("unchecked")
    public final List<Agreement> getMAgreements() {
        return (List<Agreement>) this.mAgreements;
    }

    public final List<NotificationMethod> getNotificationMethods() {
        return this.notificationMethods;
    }

    public final void setMAgreements(List<? extends Agreement> agreements) {
        this.mAgreements = agreements;
    }
}
