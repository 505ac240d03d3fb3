/*
 * Lists the states a wallet can be in, including an error state.
 */
package com.brisavik.prinefen.models;

public enum WalletStatus {
    NOT_INITIALISED,
    NOT_PROVISIONED,
    PROVISIONED,
    ACTIVE,
    CANNOT_BE_PROVISIONED,
    ERROR
}
