/*
 * Holds the wallet account id and device id, and exposes them as query parameters under
 * "client_wallet_account_id" and "client_device_id".
 */
package com.brisavik.prinefen.models.network;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class GetCardEncryptedPanBody {
    public static final int $stable = 0;

    private final String clientDeviceId;
    private final String clientWalletAccountId;

    public GetCardEncryptedPanBody(String clientWalletAccountId, String clientDeviceId) {
        super();
        this.clientWalletAccountId = clientWalletAccountId;
        this.clientDeviceId = clientDeviceId;
    }

    /**
     * A new map is built from the current field values on each call. The two entries keep the
     * order shown.
     */
    public final Map<String, String> getQueryMap() {
        return MapsKt.mapOf(
                new Pair<>("client_wallet_account_id", this.clientWalletAccountId),
                new Pair<>("client_device_id", this.clientDeviceId));
    }
}
