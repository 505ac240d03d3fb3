package cards.events;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listener for card events.
 */
public interface CardEventListener {

    /**
     * Notify that card terms and condition approval is needed.
     *
     * @param context       The application context.
     * @param cardToken     The token of the card.
     * @param eventPayload  The payload metadata supplied with the event.
     */
    void onCardTermsAndConditionsApprovalRequired(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload);

    /**
     * Notify that card has been locked.
     *
     * @param context       The application context.
     * @param cardToken     The token of the card.
     * @param eventPayload  The payload metadata supplied with the event.
     */
    void onCardLocked(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload);

    /**
     * Notify that card activation is required.
     *
     * @param context       The application context.
     * @param cardToken     The token of the card.
     * @param eventPayload  The payload metadata supplied with the event.
     */
    void onCardActivationRequired(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload);

    /**
     * Notify that card display data has been updated.
     *
     * @param context       The application context.
     * @param cardToken     The token of the card.
     * @param eventPayload  The payload metadata supplied with the event.
     */
    void onCardDisplayUpdated(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload);

    /**
     * Notify that card has been redigitized.
     *
     * @param context       The application context.
     * @param cardToken     The token of the card.
     * @param eventPayload  The payload metadata supplied with the event.
     */
    void onCardRedigitized(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload);

    /**
     * Notify that card has been deleted.
     *
     * @param context       The application context.
     * @param cardToken     The token of the card.
     * @param eventPayload  The payload metadata supplied with the event.
     */
    void onCardDeleted(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload);

    /**
     * Notify that card activation is running.
     *
     * @param context       The application context.
     * @param cardToken     The token of the card.
     * @param eventPayload  The payload metadata supplied with the event.
     */
    void onCardActivating(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload);

    /**
     * Notify that card payment details has been updated.
     *
     * @param context       The application context.
     * @param cardToken     The token of the card.
     * @param eventPayload  The payload metadata supplied with the event.
     */
    void onCardPaymentInformationUpdated(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload);

    /**
     * Notify that card has been activated.
     *
     * @param context       The application context.
     * @param cardToken     The token of the card.
     * @param eventPayload  The payload metadata supplied with the event.
     */
    void onCardActivated(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload);

    /**
     * Notify that payment keys have been refreshed.
     *
     * @param context       The application context.
     * @param cardToken     The token of the card.
     * @param eventPayload  The payload metadata supplied with the event.
     */
    void onCardPaymentKeysRefreshed(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload);
}
