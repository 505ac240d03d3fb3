package fr.welvivik.sdk;

import android.content.Context;

import app.card.EmvActivationMethod;

import java.util.Date;
import java.util.List;

public interface WalletEventHandler {

    /**
     * Called when the Wallet is started.
     *
     * @param context the context
     */
    void onStart(Context context);

    /**
     * Same event set as WalletEventListener, plus foreground, background and card update events.
     */
    void onResume(Context context);

    /**
     * Called when the Wallet is paused.
     *
     * @param context the context
     */
    void onPause(Context context);

    /**
     * Called when the Wallet is stopped.
     *
     * @param context the context
     */
    void onStop(Context context);

    /**
     * @param context the context
     */
    void onBackground(Context context);

    /**
     * @param context the context
     */
    void onForeground(Context context);

    /**
     * Callback which receives a {@link StopReason} to handle.
     *
     * @param context the context
     * @param reason stop reason
     */
    void onStopRequested(Context context, StopReason reason);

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
     * Called when the Wallet is unlocked.
     *
     * @param context the context
     */
    void onUnlock(Context context);

    /**
     * Called when the Wallet is destroyed.
     *
     * @param context the context
     */
    void onDestroy(Context context);

    /**
     * Called with a time for the Wallet.
     * @param context the context
     * @param unixTime the date
     */
    void onTimeUpdated(Context context, Date unixTime);

    /**
     * Called when the cards are updated.
     *
     * @param context the context
     * @param cardId card identifier
     * @param data activation methods
     */
    void onCardsUpdated(Context context, String cardId, List<EmvActivationMethod> data);
}
