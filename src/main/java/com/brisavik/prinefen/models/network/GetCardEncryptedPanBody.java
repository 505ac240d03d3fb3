package com.brisavik.prinefen.models.network;

import dn.o_2;

import en.n0_2;

import java.util.Map;

/**
 * Query parameters for fetching the encrypted card data.
 */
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
     * Builds the query map from both identifiers, keyed by the server's snake_case parameter
     * names; the values are passed as given.
     */
    public final Map<String, String> getQueryMap() {
        return n0_2.k(
                new o_2<>("client_wallet_account_id", this.clientWalletAccountId),
                new o_2<>("client_device_id", this.clientDeviceId));
    }
}
