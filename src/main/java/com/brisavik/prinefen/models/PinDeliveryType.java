/*
 * With no @SerializedName, Gson maps this single constant by its name, LAB.
 */
package com.brisavik.prinefen.models;

public enum PinDeliveryType {
    LAB
}
