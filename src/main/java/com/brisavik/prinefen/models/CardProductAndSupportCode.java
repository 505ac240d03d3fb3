/*
 * Pairs a product code with a support code for each card product; both constants use
 * SupportCode.CARD and differ only in product, RESTAURANT or GIFT.
 */
package com.brisavik.prinefen.models;

public enum CardProductAndSupportCode {
    RESTAURANT_CARD(ProductCode.RESTAURANT, SupportCode.CARD),
    GIFT_CARD(ProductCode.GIFT, SupportCode.CARD);

    private final ProductCode mProductCode;
    private final SupportCode mSupportCode;

    CardProductAndSupportCode(ProductCode productCode, SupportCode supportCode) {
        this.mProductCode = productCode;
        this.mSupportCode = supportCode;
    }

    public ProductCode getProductCode() {
        return this.mProductCode;
    }

    public SupportCode getSupportCode() {
        return this.mSupportCode;
    }
}
