// Stand-in for the wallet SDK's WalletCallback, with the members the app's wallet connection
// (WalletSession.start) answers through.
package fr.welvivik.sdk;

public interface WalletCallback {

    void onConnectionSuccess(WalletView wallet, Object context);

    void onConnectionError(WelvivikError sdkErrorCode, Object context);

    void onProvisioningRequired(Object context);
}
