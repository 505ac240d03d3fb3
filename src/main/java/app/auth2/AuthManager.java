/*
 * Declares the contract for holding an AppAuth AuthState. Authorization, registration and token
 * responses, each paired with an AuthorizationException, are folded into that state, and callers
 * can read or replace it. The contract also exposes the AuthorizationService, an AuthConfig and a
 * separate authorized flag that callers set.
 */
package app.auth2;

import app.auth.AuthConfig;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.RegistrationResponse;
import net.openid.appauth.TokenResponse;

public interface AuthManager {

    AuthorizationService getAuthorizationService();

    boolean isAuthorized();

    void setAuthorized(boolean isAuthorized);

    AuthState updateAfterTokenResponse(TokenResponse tokenResponse, AuthorizationException error);

    AuthState updateAfterRegistration(RegistrationResponse response, AuthorizationException ex);

    AuthState getAuthState();

    AuthState replaceAuthState(AuthState authState);

    AuthConfig getAuthSettings();

    AuthState updateAfterAuthorization(AuthorizationResponse response, AuthorizationException ex);
}
