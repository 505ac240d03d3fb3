/*
 * Immutable row data for one support topic; several fields may be null.
 */
package app.ui

class SupportTopicItem(
    val position: Int,
    val topic: FieldType?,
    val title: String,
    val isEnabled: Boolean,
    val subtitle: String?,
    val hint: String?,
    val badgeCount: Int?
)
