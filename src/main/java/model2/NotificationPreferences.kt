/*
 * Holds optional notification methods and private agreements, both defaulting to null.
 */
package model2

import com.brisavik.prinefen.models.Agreement
import com.brisavik.prinefen.models.NotificationMethod

class NotificationPreferences(
    val notificationMethods: List<NotificationMethod>? = null,
    private var agreements: List<Agreement>? = null
) {
}
