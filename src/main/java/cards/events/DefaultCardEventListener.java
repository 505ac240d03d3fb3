/*
 * Implements every CardEventListener callback by writing one debug-level line to the Android log,
 * tagged "DefaultCardEventListener", that names the callback and the card token. None of the
 * methods reads the context or the event payload, and none keeps state. A subclass can therefore
 * override just the callbacks it needs, and the others keep logging.
 */
package cards.events;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Card event listener with default implementations that only log the event. Useful when overriding only some of the events
 */
public class DefaultCardEventListener implements CardEventListener {
    /**
     * A subclass that overrides one of these methods replaces this log line rather than adding to
     * it, unless it calls super itself.
     */
    @Override
    public void onCardTermsAndConditionsApprovalRequired(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload){
        // The message is the callback name, a space, a colon, a space and the token: token "abc"
        // logs "onCardTermsAndConditionsApprovalRequired : abc". The payload is left out of the
        // log.
        Log.d("DefaultCardEventListener", "onCardTermsAndConditionsApprovalRequired : " + cardToken);
    }
    @Override
    public void onCardLocked(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload){
        Log.d("DefaultCardEventListener", "onCardLocked : " + cardToken);
    }
    @Override
    public void onCardActivationRequired(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload){
        Log.d("DefaultCardEventListener", "onCardActivationRequired : " + cardToken);
    }
    @Override
    public void onCardDisplayUpdated(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload){
        Log.d("DefaultCardEventListener", "onCardDisplayUpdated : " + cardToken);
    }
    @Override
    public void onCardRedigitized(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload){
        Log.d("DefaultCardEventListener", "onCardRedigitized : " + cardToken);
    }
    @Override
    public void onCardDeleted(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload){
        Log.d("DefaultCardEventListener", "onCardDeleted : " + cardToken);
    }
    @Override
    public void onCardActivating(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload){
        Log.d("DefaultCardEventListener", "onCardActivating : " + cardToken);
    }
    @Override
    public void onCardPaymentInformationUpdated(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload){
        Log.d("DefaultCardEventListener", "onCardPaymentInformationUpdated : " + cardToken);
    }
    @Override
    public void onCardActivated(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload){
        Log.d("DefaultCardEventListener", "onCardActivated : " + cardToken);
    }
    /**
     * Because this class is not abstract, a new abstract method added to CardEventListener needs a
     * matching override here before this class compiles.
     */
    @Override
    public void onCardPaymentKeysRefreshed(@NonNull Context context, @NonNull String cardToken, @Nullable String eventPayload){
        Log.d("DefaultCardEventListener", "onCardPaymentKeysRefreshed : " + cardToken);
    }
}
