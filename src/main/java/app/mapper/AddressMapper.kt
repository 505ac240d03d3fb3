package app.mapper

import app.merchant.model.Merchant
import app.ui.UiAffiliate

// Mapper: Merchant(domain) -> UiAffiliate(ui)
fun Merchant.toAddress(): UiAffiliate {
    // Field names differ between the two models, so each pairing is set by hand; title becomes
    // placeName and brandText becomes line2.
    return UiAffiliate(
        placeName = this.title,
        category = this.categoryLabel,
        line2 = this.brandText,
        streetAddress = this.fullAddress,
        postcode = this.postalCode,
        citiName = this.cityText,
    )
}
