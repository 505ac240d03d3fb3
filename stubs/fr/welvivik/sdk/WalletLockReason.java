// Stand-in for the wallet SDK's reason for a wallet lock, as handed to s_2.a. The stand-in's
// wallet is locked only by its wallet server's push message (WalletStore.handleWalletMessage).
package fr.welvivik.sdk;

public enum WalletLockReason {
    ServerRequest
}
