/*
 * Holds one page of merchants with its offset and limit.
 */
package app.merchant.model

class MerchantPage(
    val items: List<Merchant>? = null,
    val offset: Int = 0,
    val limit: Int = 0
)
