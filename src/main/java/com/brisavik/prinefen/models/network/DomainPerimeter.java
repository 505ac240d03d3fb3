/*
 * Request body pairing a product code with a support code, each stored in the serialized string
 * form Gson writes out.
 */
package com.brisavik.prinefen.models.network;

import com.brisavik.prinefen.models.ProductCode;
import com.brisavik.prinefen.models.SupportCode;

import com.google.gson.annotations.SerializedName;

public class DomainPerimeter {

    @SuppressWarnings(value = "FieldCanBeLocal")
    @SerializedName("product_code")
    private String mProductCode;

    @SuppressWarnings(value = "FieldCanBeLocal")
    @SerializedName("support_code")
    private String mSupportCode;

    /**
     * Both arguments must be non-null, because serialized() is called on each one right away.
     */
    public DomainPerimeter(ProductCode productCode, SupportCode supportCode) {
        mProductCode = productCode.serialized();
        mSupportCode = supportCode.serialized();
    }
}
