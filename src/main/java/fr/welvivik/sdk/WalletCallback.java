package fr.welvivik.sdk;

import authentication.AuthenticationErrorCode;
import authentication.AuthenticationType;
import authentication.CredentialsRequest;

/**
 * Callback triggered by the library to interact with the Application.
 *
 */
public interface WalletCallback {

    /**
     * Method triggered when a local authentication succeeded.
     *
     * @param type the type of local authentication
     * @param reference context object
     */
    void onLocalAuthenticationSuccess(AuthenticationType type, Object reference);

    /**
     * Method triggered when a local authentication failed.
     *
     * @param type          the type of local authentication
     * @param errorCode     {@link AuthenticationErrorCode}
     * @param failureReason failure reason
     * @param reference     context object
     */
    void onLocalAuthenticationError(AuthenticationType type, AuthenticationErrorCode errorCode, String failureReason, Object reference);

    /**
     * Method triggered when the connection succeeded.
     *
     * @param wallet the wallet
     * @param context context object
     */
    void onConnectionSuccess(WalletView wallet, Object context);

    /**
     * Method triggered when the connection failed.
     *
     * @param sdkErrorCode {@link WelvivikError}
     * @param context context object
     */
    void onConnectionError(WelvivikError sdkErrorCode, Object context);

    /**
     * Method triggered when provisioning is required.
     *
     * @param context context object
     */
    void onProvisioningRequired(Object context);

    /**
     * Method triggered when an asynchronous request succeeded.
     *
     * @param credentialOperation {@link CredentialOperation} performed
     * @param context             context object
     */
    void onAsyncRequestSuccess(CredentialOperation credentialOperation, Object context);

    /**
     * Method triggered when an asynchronous request failed.
     *
     * @param credentialOperation {@link CredentialOperation} performed
     * @param sdkErrorCode        {@link WelvivikError}
     * @param context             context object
     */
    void onAsyncRequestError(CredentialOperation credentialOperation, WelvivikError sdkErrorCode, Object context);

    /**
     * Method triggered when credentials are required.
     * @param credentials credentials request
     * @param welvivikError {@link WelvivikError}
     * @param context context object
     */
    void onCredentialsRequired(CredentialsRequest credentials, WelvivikError welvivikError, Object context);
}
