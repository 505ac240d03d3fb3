package fr.welvivik.sdk;

import android.content.Context;

import java.util.Date;

/**
 * Wallet events listener.
 *
 */
public interface WalletEventListener {

    /**
     * Called when the Wallet is started.
     *
     * @param context the context
     */
    void onStart(Context context);

    /**
     * Called when the Wallet is stopped.
     *
     * @param context the context
     */
    void onStop(Context context);

    /**
     * Called when the Wallet data is refreshed.
     *
     * @param context the context
     */
    void onRefresh(Context context);

    /**
     * Called when the Wallet is locked.
     *
     * @param context the context
     */
    void onLock(Context context);

    /**
     * Called when the Wallet is reset.
     *
     * @param context the context
     */
    void onReset(Context context);

    /**
     * Called when the Wallet is destroyed.
     *
     * @param context the context
     */
    void onDestroy(Context context);

    /**
     * Called when the Wallet is paused.
     *
     * @param context the context
     */
    void onPause(Context context);

    /**
     * Called when the Wallet is resumed.
     *
     * @param context the context
     */
    void onResume(Context context);

    /**
     * Called when the Wallet is unlocked.
     *
     * @param context the context
     */
    void onUnlock(Context context);

    /**
     * Callback which receives a {@link StopReason} to handle.
     *
     * @param context the context
     * @param reason stop reason
     */
    void onStopRequested(Context context, StopReason reason);

    /**
     * Called with a time for the Wallet.
     * @param context the context
     * @param unixTime the date
     */
    void onTimeUpdated(Context context, Date unixTime);
}
