// Stand-in for the wallet SDK's credential request of a transaction (passed to
// HceTransactionListener.onCredentialsRequired); the app reads nothing from it.
package fr.welvivik.sdk;

public final class Payload {
}
