package fr.welvivik.sdk;

import android.content.Context;

import app.auth4.AuthController;

import authentication.AuthenticationCallback;
import authentication.AuthenticationType;

import errors.ProtocolException;

public final class WalletSession {

    private final AuthController session;

    /**
     * The constructor can throw ProtocolException from AuthController, so callers must handle it
     * before any session call.
     */
    public WalletSession(Context ctx, WalletCallback cb, Object ref) throws ProtocolException {
        session = new AuthController(ctx, cb, ref);
    }

    /**
     * Authenticate user.
     *
     * @param type authentication type
     * @param error authentication callback
     */
    public void authenticate(AuthenticationType type, AuthenticationCallback error) {
        session.startAuthentication(type, error);
    }

    /**
     * Open the session.
     */
    public void open() {
        // open calls reset and close calls reconnect; the public verbs do not match the delegated
        // names.
        session.reset();
    }

    /**
     * Close the session.
     */
    public void close() {
        session.reconnect();
    }

    /**
     * Start the session.
     */
    public void start() {
        // start maps to beginFlow and stop to cleanup.
        session.beginFlow();
    }

    /**
     * Stop the session.
     */
    public void stop() {
        session.cleanup();
    }

    /**
     * Check availability.
     *
     * @param error authentication callback
     * @return true if available
     */
    public boolean isAvailable(AuthenticationCallback error) {
        // Availability is whatever authenticate returns; the callback is passed along, so the
        // check may also trigger callbacks.
        return session.authenticate(error);
    }

}
