/*
 * Names the credential operation whose outcome WalletCallback reports through
 * onAsyncRequestSuccess or onAsyncRequestError.
 */
package fr.welvivik.sdk;

/**
 * Credentials operations
 */
public enum CredentialOperation {
    ChangeCredentials,
    CheckCredentials,
    Logout,
    Lock,
    Delete,
    ActivateAuthenticationMethod,
    DeactivateAuthenticationMethod,
    SynchronizeAuthenticationMethod
}
