package app.mapper

import app.merchant.model.Merchant
import app.ui.UiAffiliate

// Mapper: Merchant(domain) -> UiAffiliate(ui)
fun Merchant.toAddress(): UiAffiliate {
    // Field names differ between the two models, so each pairing is set by hand; title becomes
    // id and brandText becomes name.
    return UiAffiliate(
        id = this.getTitle(),
        category = this.getCategoryLabel(),
        name = this.getBrandText(),
        address = this.getFullAddress(),
        zipCode = this.getPostalCode(),
        city = this.getCityText(),
    )
}
