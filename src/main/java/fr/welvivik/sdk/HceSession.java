/*
 * Public facade over a SessionManager2 built from the caller's context and HceCallback. Each
 * method forwards to exactly one SessionManager2 call. Construction and configure can both throw
 * ProtocolException.
 */
package fr.welvivik.sdk;

import android.content.Context;

import welvivik.session.SessionManager2;

import errors.ProtocolException;

public final class HceSession {

    private final SessionManager2 hceService;

    public HceSession(Context ctx, HceCallback cb) throws ProtocolException {
        hceService = new SessionManager2(ctx, cb);
    }

    /**
     * Enable or disable.
     *
     * @param enable true to enable
     */
    public void setEnabled(boolean enable) {
        hceService.startLocal(enable);
    }

    /**
     * Start.
     */
    public void start() {
        // start forwards to release and stop forwards to initHandlers. Check what those
        // SessionManager2 methods do before changing either mapping.
        hceService.release();
    }

    /**
     * Stop.
     */
    public void stop() {
        hceService.initHandlers();
    }

    /**
     * Configure the service.
     *
     * @throws ProtocolException invalid argument
     */
    public void configure(String firstChar, String visaDescription, String maestroDescription,
                          String mastercardDescription) throws ProtocolException {
        hceService.register(firstChar, visaDescription, maestroDescription, mastercardDescription);
    }
}
