/*
 * Serializable card data in which every field is optional and defaults to null, including the
 * nested transaction detail.
 */
package app.models.content

import java.io.Serializable

class CardInfo(
    val id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val label: String? = null,
    val detail: TransactionInfo? = null,
) : Serializable
