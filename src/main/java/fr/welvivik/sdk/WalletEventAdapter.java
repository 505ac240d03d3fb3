/*
 * Implements every WalletEventListener method with an empty body. A subclass overrides only the
 * events it cares about and inherits no-ops for the rest.
 */
package fr.welvivik.sdk;

import android.content.Context;

import java.util.Date;

/**
 * Not final, so it can be extended. It keeps no state, so one instance can be registered wherever
 * a listener is needed.
 */
public class WalletEventAdapter implements WalletEventListener {

    @Override
    public void onStart(Context context) {
    }

    @Override
    public void onStop(Context context) {
    }

    @Override
    public void onRefresh(Context context) {
    }

    @Override
    public void onLock(Context context) {
    }

    @Override
    public void onReset(Context context) {
    }

    @Override
    public void onDestroy(Context context) {
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onResume(Context context) {
    }

    @Override
    public void onUnlock(Context context) {
    }

    @Override
    public void onStopRequested(Context context, StopReason reason) {
    }

    @Override
    public void onTimeUpdated(Context context, Date currentTime) {
    }
}
