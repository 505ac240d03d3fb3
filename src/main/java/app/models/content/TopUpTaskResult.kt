/*
 * Serializable top-up result that pairs an optional header with an optional list of cards.
 */
package app.models.content

import java.io.Serializable

class TopUpTaskResult(
    val header: TaskDetails? = null,
    val items: List<CardInfo>? = null,
) : Serializable
