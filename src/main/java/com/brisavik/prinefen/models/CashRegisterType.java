/*
 * Checkout channels; with no @SerializedName, Gson uses the constant names as text.
 */
package com.brisavik.prinefen.models;

public enum CashRegisterType {
    CASHIER,
    SELF_CHECKOUT,
    DRIVE,
    WEBSITE,
    UNKNOWN
}
