package com.brisavik.prinefen.tools.sodexopay;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.brisavik.prinefen.models.Conditions;
import com.brisavik.prinefen.models.SessionManager;
import com.brisavik.prinefen.models.network.CardEncryptedPanResponse;
import com.brisavik.prinefen.models.network.GetCardEncryptedPanBody;
import com.brisavik.prinefen.persistence.BrisavikPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.card.Card2;
import app.errors.ErrorMapper;
import app.pass.PassEntity;
import common.PaymentCallback;
import fr.welvivik.exposed.WelvivikHostApduService;
import fr.welvivik.sdk.ErrorCode;
import fr.welvivik.sdk.WalletCallback;
import fr.welvivik.sdk.WalletSession;
import fr.welvivik.sdk.WalletView;
import fr.welvivik.sdk.WelvivikError;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import managers.AnalyticsTracker;
import managers.NetworkManager2;
import payment.TransactionResult;
import retrofit2.Callback;
import wallet.SodexoPayException;
import wallet.VirtualCardsUpdatedEvent;

/**
 * Phone payment (HCE wallet) state of the app: the wallet's status, the status of each card in the
 * wallet and of the payment under way. One instance for the application (see the factory). The
 * wallet is the SDK's (WalletSession, WalletView); the card statuses are worked out from it and the
 * user's cards, kept in the preferences, and published through each card's LiveData.
 */
public final class BrisavikPayHelper {

    /**
     * Wallet connection state published by helperState. It is NOT_PROVISIONED at start, after
     * sign-out and when provisioning is required. It is CONNECTION_PENDING while the session
     * connects, CONNECTED once a wallet is handed over, FIXABLE_ERROR on a connection error, and
     * FATAL_ERROR when provisioning fails.
     */
    public enum HelperStatus {
        NOT_PROVISIONED,
        CONNECTION_PENDING,
        CONNECTED,
        CONNECTED_FIXABLE_ERROR,
        FIXABLE_ERROR,
        FATAL_ERROR
    }

    /**
     * DISABLED: no phone payment for the card; INITIALISATION_PENDING: it may be added to the
     * wallet; ACTIVATION_PENDING: added, the wallet activates it; ACTIVE: it pays. The names are
     * those of the screens' AccountStatus.
     */
    public enum CardStatus {
        DISABLED,
        INITIALISATION_PENDING,
        ACTIVATION_PENDING,
        ACTIVE
    }

    // Operation the initialisation screen runs (its OPERATION argument).
    private static final String OPERATION_ADD_CARD = "OPERATION_ADD_CARD";
    // The offer whose conditions phone payment asks for (as the pay screens read them).
    private static final String CONDITIONS_OFFER = "PAIEMENT_MOBILE";
    // What the main screen opens the fix screen for (MainActivity.retryCheck).
    private static final int FIX_SCREEN_REQUEST = 22164;

    private final SessionManager sessionManager;
    private final NetworkManager2 networkManager;
    private final AnalyticsTracker analyticsManager;
    private final Application application;
    private final BrisavikPreferences preferences;

    /**
     * Errors go through scheduleStatusChange together with their code; the other changes go
     * through applyStatusChange.
     */
    private final CardRepository helperState;
    /**
     * One LiveData per card id, made on first request and kept until the helper goes. The worker
     * thread walks this map while the main thread adds to it, hence a concurrent map.
     */
    private final Map<String, CardStatusLiveData> cardStates = new ConcurrentHashMap<>();
    /**
     * Kept in step with virtualCardStatus by setCardStatus; reset and signOut set it to false.
     */
    private final MutableStateFlow<Boolean> paymentInProgress = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<Boolean> walletEnabled = StateFlowKt.MutableStateFlow(false);
    // The user's consent and screen-unlock grants for the next payment preparation.
    private final MutableStateFlow<Boolean> userConsentGranted = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<Boolean> userScreenUnlockGranted = StateFlowKt.MutableStateFlow(false);
    /**
     * Idle at start and after signOut; cancelled after resetPaymentCard.
     */
    private final MutableStateFlow<BrisavikPayPaymentStatus> virtualCardStatus =
            StateFlowKt.MutableStateFlow(BrisavikPayPaymentStatus.FACTORY.getIdle());

    private boolean sessionActive;
    /**
     * The card the next payment is for. It is set by executeActionForCard and prepareForPayment,
     * and cleared by resetPaymentCard and signOut.
     */
    private String preparedCardId;
    // The connected wallet, null until the wallet is connected; asked for once a sign-in.
    private volatile WalletView wallet;
    /**
     * Reset only by signOut, so the next onUserReady after it connects again.
     */
    private boolean walletRequested;
    // The pass id of each of the user's cards, by internal id, as of the last status refresh.
    private final Map<String, String> passIds = new ConcurrentHashMap<>();
    /**
     * One thread: refreshes and card lookups run one at a time in call order. Statuses saved by a
     * later refresh therefore land after an earlier one's.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Brings a card lookup back to the main thread, where the wallet's createCard runs and
     * observeForever is allowed.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BrisavikPayHelper(SessionManager sessionManager, NetworkManager2 networkManager,
                             AnalyticsTracker analyticsManager, Application application,
                             BrisavikPreferences preferences) {
        this.sessionManager = sessionManager;
        this.networkManager = networkManager;
        this.analyticsManager = analyticsManager;
        this.application = application;
        this.preferences = preferences;
        // NOT_PROVISIONED until onUserReady starts the connection.
        this.helperState = new CardRepository(HelperStatus.NOT_PROVISIONED, analyticsManager);
    }

    public static AnalyticsTracker getAnalyticsManager(BrisavikPayHelper helper) {
        return helper.analyticsManager;
    }

    /**
     * The helper passed in is not read; ErrorMapper.INSTANCE is always returned.
     */
    public static ErrorMapper getSecurityHelper(BrisavikPayHelper helper) {
        return ErrorMapper.INSTANCE;
    }

    public static NetworkManager2 getNetworkManager(BrisavikPayHelper helper) {
        return helper.networkManager;
    }

    public static CardStatusLiveData getCardStateFor(BrisavikPayHelper helper, String cardInternalId) {
        return helper.getCardState(cardInternalId);
    }

    public static CardStatus computeCardStatusFor(BrisavikPayHelper helper, String cardInternalId) {
        return helper.computeCardStatus(cardInternalId);
    }

    /**
     * The status last worked out for the card (see refreshVirtualCards); DISABLED for a card it
     * knows nothing of.
     */
    private CardStatus computeCardStatus(String cardInternalId) {
        // Read from the saved map, not from the wallet. A card added since the last refresh keeps
        // its old status until refreshVirtualCards has run.
        CardStatus status = preferences.getComputedCardStatuses().get(cardInternalId);
        return status != null ? status : CardStatus.DISABLED;
    }

    public CardStatusLiveData getCardState(String cardId) {
        // A null id gets no LiveData, so callers must handle a null result.
        if (cardId == null) {
            return null;
        }
        CardStatusLiveData state = cardStates.get(cardId);
        if (state == null) {
            // The first value comes from the saved status; later values are posted by
            // refreshVirtualCards.
            state = new CardStatusLiveData(computeCardStatus(cardId), cardId, analyticsManager);
            cardStates.put(cardId, state);
        }
        return state;
    }

    public CardRepository getHelperState() {
        return helperState;
    }

    public void onUserReady() {
        // The wallet is connected once a sign-in; later calls bring the card statuses up to date.
        if (walletRequested) {
            refreshVirtualCards();
        } else {
            // Set before connecting, so a second call while the connection is pending only
            // refreshes.
            walletRequested = true;
            connectWallet();
        }
    }

    private void connectWallet() {
        // Published before the session is started.
        helperState.applyStatusChange(HelperStatus.CONNECTION_PENDING);
        new WalletSession(application, new WalletCallback() {
            @Override
            public void onConnectionSuccess(WalletView view, Object context) {
                // The wallet is stored before CONNECTED is published and before the refresh, which
                // reads it to find the wallet's cards.
                wallet = view;
                helperState.applyStatusChange(HelperStatus.CONNECTED);
                refreshVirtualCards();
            }

            @Override
            public void onConnectionError(WelvivikError error, Object context) {
                // A connection error leaves the wallet field as it was and runs no refresh.
                helperState.scheduleStatusChange(HelperStatus.FIXABLE_ERROR, BrisavikPayErrorCode.LOOKUP.fromSdkError(error));
            }

            @Override
            public void onProvisioningRequired(Object context) {
                // With no wallet, the refresh works out every eligible card as
                // INITIALISATION_PENDING.
                wallet = null;
                helperState.applyStatusChange(HelperStatus.NOT_PROVISIONED);
                refreshVirtualCards();
            }
        }, null).start();
    }

    /** The wallet is provisioned: it is connected again, now with a wallet to hand. */
    public void onProvisioningSucceeded() {
        // Connects again even though walletRequested is already set.
        connectWallet();
    }

    public void onProvisioningFailed(BrisavikPayErrorCode errorCode) {
        // Only the status changes; the wallet and the card statuses are left as they are.
        helperState.scheduleStatusChange(HelperStatus.FATAL_ERROR, errorCode);
    }

    /**
     * The answer of the device credential screen that the payment screen showed: a confirmed
     * unlock goes on with the payment prepared, a refused one ends it.
     */
    public void applyCredentialsResult(boolean isSuccess) {
        // A refusal is recorded too, as false.
        userScreenUnlockGranted.setValue(isSuccess);
        if (!isSuccess) {
            setCardStatus(BrisavikPayPaymentStatus.FACTORY.createError(BrisavikPayErrorCode.CustomerAuthenticationImpossible));
        } else if (preparedCardId != null) {
            // Retried with the unlock granted, so the grant check in prepareForPayment lets it
            // through. With no prepared card, a confirmed unlock does nothing more.
            prepareForPayment(preparedCardId, true, userConsentGranted.getValue(), true);
        }
    }

    /**
     * Works the status of each of the user's cards out again, off the main thread: DISABLED when
     * the card has no phone payment, else from the wallet's card for it.
     */
    public void refreshVirtualCards() {
        // The wallet is read once on the calling thread. The task works on that value even if the
        // field changes before it runs.
        WalletView view = wallet;
        worker.execute(() -> {
            // With no wallet nothing is found in it, so every eligible card comes out
            // INITIALISATION_PENDING.
            Map<String, Card2> walletCards = view != null ? view.getCards() : Collections.emptyMap();
            Map<String, CardStatus> statuses = new HashMap<>();
            for (PassEntity pass : loadCards()) {
                Card2 card = walletCards.get(pass.getInternalId());
                CardStatus status;
                // A null eligibility counts as not eligible, giving DISABLED.
                if (!Boolean.TRUE.equals(pass.getBrisavikPayEligibility())) {
                    status = CardStatus.DISABLED;
                } else if (card == null) {
                    status = CardStatus.INITIALISATION_PENDING;
                } else {
                    status = card.isActive() ? CardStatus.ACTIVE : CardStatus.ACTIVATION_PENDING;
                }
                statuses.put(pass.getInternalId(), status);
                // Entries for cards no longer loaded stay here until signOut. getActiveCardPassIds
                // only reads ids present in the saved statuses.
                passIds.put(pass.getInternalId(), pass.getPassId());
            }
            // The whole map is replaced, so a card no longer among the user's cards falls back to
            // DISABLED.
            preferences.setComputedCardStatuses(statuses);
            // Saved before posting, because each value is read back through computeCardStatus.
            // postValue is used because this runs on the worker thread.
            for (Map.Entry<String, CardStatusLiveData> entry : cardStates.entrySet()) {
                entry.getValue().postValue(computeCardStatus(entry.getKey()));
            }
        });
    }

    /** The user's cards from storage; called off the main thread. */
    private List<PassEntity> loadCards() {
        try {
            // Blocks the current thread until the cards are read, so this must not be called on
            // the main thread.
            List<PassEntity> cards = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> sessionManager.getCards(continuation));
            // A null list counts as no cards.
            return cards != null ? cards : Collections.emptyList();
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set and treats the cards as none, so the refresh saves an
            // empty map.
            Thread.currentThread().interrupt();
            return Collections.emptyList();
        }
    }

    public void onVirtualCardsUpdatedEvent(VirtualCardsUpdatedEvent event) {
        refreshVirtualCards();
    }

    /**
     * Adds the pass's card to the wallet: the backend ciphers the card's data for this wallet, the
     * wallet takes the card, and the result comes once the wallet has activated it.
     */
    public Flow<CheckResult<Boolean>> startCardCreationProcess(String passId) {
        // Starts as running and later takes one success or failure.
        MutableStateFlow<CheckResult<Boolean>> result = StateFlowKt.MutableStateFlow(CheckResult.FACTORY.<Boolean>running());
        Bundle bundle = new Bundle();
        bundle.putString("passId", passId);
        WalletView view = wallet;
        // Without a wallet, the failure is tracked and set at once; no lookup or network call is
        // made.
        if (view == null) {
            bundle.putBoolean("success", false);
            bundle.putString("error", BrisavikPayErrorCode.NoWalletLoaded.name());
            analyticsManager.trackEvent(com.guerdons.prinefen.R.string.tag_event_on_failure_welvivik_create_virtual_card, bundle);
            result.setValue(CheckResult.FACTORY.failure(BrisavikPayErrorCode.NoWalletLoaded));
            return result;
        }
        worker.execute(() -> {
            PassEntity pass = null;
            // The last card with this pass id wins. If none matches, pass stays null.
            for (PassEntity card : loadCards()) {
                if (card.getPassId().equals(passId)) pass = card;
            }
            PassEntity found = pass;
            // Back to the main thread for the wallet call and the LiveData observer in
            // createVirtualCard.
            mainHandler.post(() -> createVirtualCard(view, found, bundle, result));
        });
        return result;
    }

    @SuppressWarnings("unchecked")
    private void createVirtualCard(WalletView view, PassEntity pass, Bundle bundle,
                                   MutableStateFlow<CheckResult<Boolean>> result) {
        TaskCompletionSource<CardEncryptedPanResponse> cipheredPan = new TaskCompletionSource<>();
        if (pass == null) {
            // With no pass there is no network call; CipheredPanNoCardCallback settles
            // cipheredPan.
            new CipheredPanNoCardCallback(bundle, this, cipheredPan).invoke();
        } else {
            networkManager.userApi().getCardEncryptedPan(pass.getPassId(),
                    new GetCardEncryptedPanBody(view.getVtsClientWalletAccountId(), view.getVtsClientDeviceId()))
                    // The callback takes WsResponse<out T>, which Java sees with a wildcard.
                    .enqueue((Callback) new CipheredPanRetrofitCallback(new CipheredPanCallback(bundle, this, cipheredPan), this));
        }
        // Used by both later steps; null when no pass matched.
        String cardInternalId = pass != null ? pass.getInternalId() : null;
        cipheredPan.getTask().onSuccessTask(pan -> {
            TaskCompletionSource<Void> created = new TaskCompletionSource<>();
            // A missing response, or a response without bytes, goes to NoCardFoundCallback instead
            // of the wallet.
            byte[] cardData = pan != null ? pan.getEncryptedPanAsBytes() : null;
            if (cardData == null) {
                new NoCardFoundCallback(bundle, this, created).invoke();
            } else {
                view.createCard(cardInternalId, cardData, pan.getAuthenticationCode(),
                        new CreateVirtualCardCallback(bundle, this, cardInternalId, created));
            }
            return created.getTask();
        }).onSuccessTask(created -> {
            TaskCompletionSource<Void> active = new TaskCompletionSource<>();
            CardStatusLiveData state = getCardState(cardInternalId);
            // The statuses CardStatusObserver sees are posted by refreshVirtualCards. The result
            // therefore waits for a refresh to report the card.
            state.observeForever(new CardStatusObserver(active, state));
            return active.getTask();
        }).addOnCompleteListener((Task<Void> task) -> {
            if (task.isSuccessful()) {
                result.setValue(CheckResult.FACTORY.success(true));
            } else {
                // A failure other than SodexoPayException, or one with no exception, becomes
                // AddCardUnknown.
                Exception e = task.getException();
                result.setValue(CheckResult.FACTORY.failure(e instanceof SodexoPayException
                        ? ((SodexoPayException) e).getErrorCode() : BrisavikPayErrorCode.AddCardUnknown));
            }
        });
    }

    /**
     * Takes the card out of the wallet. Without a wallet there is nothing to take it from: a
     * forced removal counts as done, another one fails.
     */
    public Flow<CheckResult<Boolean>> removeCardFromBrisavikPay(String cardInternalId, boolean force) {
        MutableStateFlow<CheckResult<Boolean>> result = StateFlowKt.MutableStateFlow(CheckResult.FACTORY.<Boolean>running());
        Bundle bundle = new Bundle();
        bundle.putString("cardInternalId", cardInternalId);
        RemoveCardCallback callback = new RemoveCardCallback(bundle, this, cardInternalId, result);
        WalletView view = wallet;
        if (view != null) {
            view.deleteCard(cardInternalId, callback);
        } else if (force) {
            callback.onSuccess();
        } else {
            // Reported through the same callback as a wallet error, with ActivationRequired.
            callback.onError(new WelvivikError(ErrorCode.ActivationRequired));
        }
        return result;
    }

    /**
     * Picks what the card needs next: the phone payment conditions when they are to be accepted;
     * for a card outside the wallet NFC, then the user's confirmation (isUserPresent tells it is
     * given), then its addition through the initialisation screen; for an active card the payment
     * configuration, then the payment screen. A card without phone payment, or one the wallet is
     * still activating, closes the request.
     */
    public void executeActionForCard(String cardInternalId, boolean isUserPresent, Runnable confirmActionCallback,
                                     PaymentCallback callback, Function1<Integer, Unit> onNeedConditions,
                                     Function1<Integer, Unit> onFixNeeded, Function2<Boolean, Integer, Unit> onNeedPayment,
                                     Function1<Integer, Unit> onFixAndPayNeeded, Function1<String, Unit> onInitNeeded) {
        // Decided from the saved statuses of the last refresh, not from the wallet.
        CardStatus status = computeCardStatus(cardInternalId);
        Conditions conditions = sessionManager.getLatestConditions(CONDITIONS_OFFER);
        // DISABLED is checked before the conditions, so a card without phone payment is closed
        // without asking for them.
        if (status == CardStatus.DISABLED) {
            callback.onDismissed(BrisavikPayErrorCode.NoCardFound.getMessageResId(), () -> { });
        } else if (conditions != null && conditions.isConditionsValidationRequired()) {
            onNeedConditions.invoke(BrisavikPayErrorCode.BrisavikPayConditionsNotAccepted.getMessageResId());
        } else if (status == CardStatus.ACTIVE) {
            // NFC is checked before the default payment app, and only the first missing one is
            // reported.
            if (!isNfcEnabled()) {
                onFixAndPayNeeded.invoke(BrisavikPayErrorCode.NfcNotActivated.getMessageResId());
            } else if (!isDefaultPaymentApp()) {
                onFixAndPayNeeded.invoke(BrisavikPayErrorCode.CannotUseAsPaymentApplication.getMessageResId());
            } else {
                // No payment is prepared yet: the payment screen prepares it when it opens.
                preparedCardId = cardInternalId;
                setCardStatus(BrisavikPayPaymentStatus.FACTORY.createCancelled());
                // The flag is true when the device has no secure screen lock.
                onNeedPayment.invoke(!isKeyguardSecure(), 0);
            }
        } else if (status == CardStatus.INITIALISATION_PENDING) {
            if (!isNfcEnabled()) {
                onFixNeeded.invoke(BrisavikPayErrorCode.NfcNotActivated.getMessageResId());
            } else if (!isUserPresent) {
                confirmActionCallback.run();
            } else {
                onInitNeeded.invoke(OPERATION_ADD_CARD);
            }
        } else {
            // Reached only by ACTIVATION_PENDING cards whose conditions need no acceptance.
            callback.onDismissed(BrisavikPayErrorCode.OperationOnGoing.getMessageResId(), () -> { });
        }
    }

    /** The token number the card pays with (its wallet card's EMV application), or "" outside the wallet. */
    public String getCardIdentifier(String cardId) {
        List<String> ids = getEmvApplicationIds(cardId);
        // Only the first application counts: ids [A, B] give A.
        return ids.isEmpty() ? "" : ids.get(0);
    }

    /**
     * The EMV applications of the card's virtual card; none while the card isn't in the wallet.
     */
    public List<String> getEmvApplicationIds(String cardId) {
        WalletView view = wallet;
        // A null id or no wallet both give an empty list.
        Card2 card = view != null && cardId != null ? view.getCards().get(cardId) : null;
        return card != null ? card.getEmvApplicationIds() : Collections.emptyList();
    }

    public String findPreferredAppId(TransactionResult transactionData) {
        String appId = transactionData.getEmvApplicationId();
        // The transaction's application id is kept only if it belongs to the transaction's card in
        // the wallet; otherwise the result is null.
        return getEmvApplicationIds(transactionData.getCardId()).contains(appId) ? appId : null;
    }

    /**
     * Sets the card for the next contactless payment. When the payment must be confirmed with the
     * screen lock and neither grant (consent, screen unlock) is given, the payment screen asks for
     * the unlock first (in progress); its answer comes back through applyCredentialsResult.
     */
    public void prepareForPayment(String cardInternalId, boolean requireScreenLock, boolean isUserConsentGranted,
                                  boolean isUserScreenUnlockGranted) {
        WalletView view = wallet;
        // Checked before preparedCardId is set, so a refused card leaves the previous one
        // prepared.
        if (view == null || computeCardStatus(cardInternalId) != CardStatus.ACTIVE) {
            setCardStatus(BrisavikPayPaymentStatus.FACTORY.createError(BrisavikPayErrorCode.CannotSetPaymentCard));
            return;
        }
        preparedCardId = cardInternalId;
        // The unlock is asked for only when it is required, the device has a secure lock, and
        // neither grant is given. Without a secure lock, the card is set right away.
        if (requireScreenLock && isKeyguardSecure() && !isUserConsentGranted && !isUserScreenUnlockGranted) {
            setCardStatus(BrisavikPayPaymentStatus.FACTORY.createInProgress());
            return;
        }
        // The wallet's card is set before walletEnabled, which canStartPayment reads.
        view.setNextTransactionCardId(cardInternalId);
        walletEnabled.setValue(true);
        setCardStatus(BrisavikPayPaymentStatus.FACTORY.createSuccess());
    }

    public boolean canStartPayment() {
        // All four must hold. walletEnabled is set by a successful prepareForPayment or
        // setWalletEnabled, and cleared by resetPaymentCard and signOut.
        return preparedCardId != null && walletEnabled.getValue() && isNfcEnabled()
                && computeCardStatus(preparedCardId) == CardStatus.ACTIVE;
    }

    /** Drops the payment prepared: the wallet goes back to its default card. */
    public void resetPaymentCard() {
        WalletView view = wallet;
        if (view != null && preparedCardId != null) view.setNextTransactionCardId(null);
        preparedCardId = null;
        walletEnabled.setValue(false);
        paymentInProgress.setValue(false);
        // Set directly rather than through setCardStatus, so paymentInProgress stays false
        // whatever cancelled reports.
        virtualCardStatus.setValue(BrisavikPayPaymentStatus.FACTORY.createCancelled());
    }

    public StateFlow<Boolean> getPaymentInProgress() {
        return paymentInProgress;
    }

    public StateFlow<BrisavikPayPaymentStatus> getVirtualCardStatus() {
        return virtualCardStatus;
    }

    public void setCardStatus(BrisavikPayPaymentStatus status) {
        virtualCardStatus.setValue(status);
        // Keeps paymentInProgress in step with the status; setting virtualCardStatus alone would
        // leave it stale.
        paymentInProgress.setValue(status.isInProgress());
    }

    public void setWalletEnabled(boolean isEnabled) {
        walletEnabled.setValue(isEnabled);
    }

    public StateFlow<Boolean> getWalletEnabled() {
        return walletEnabled;
    }

    public StateFlow<Boolean> getUserConsentGranted() {
        return userConsentGranted;
    }

    public void setUserConsentGranted(boolean granted) {
        userConsentGranted.setValue(granted);
    }

    public StateFlow<Boolean> getUserScreenUnlockGranted() {
        return userScreenUnlockGranted;
    }

    public void setUserScreenUnlockGranted(boolean granted) {
        userScreenUnlockGranted.setValue(granted);
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    public void setSessionActive(boolean active) {
        sessionActive = active;
    }

    /**
     * While the activity is resumed, this app's HCE service is the preferred payment service.
     */
    public void registerForNextPayment(FragmentActivity fragmentActivity) {
        // A device without an NFC adapter gets no observer.
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(fragmentActivity);
        if (adapter != null) {
            fragmentActivity.getLifecycle().addObserver(
                    new NfcPreferredServiceObserver(fragmentActivity, CardEmulation.getInstance(adapter)));
        }
    }

    public void signOut() {
        // Cleared first, so the next onUserReady connects the wallet again.
        walletRequested = false;
        wallet = null;
        passIds.clear();
        preparedCardId = null;
        sessionActive = false;
        // Empty statuses make every card DISABLED. The refresh below then recomputes, without a
        // wallet, from whatever cards sessionManager still returns.
        preferences.setComputedCardStatuses(Collections.emptyMap());
        walletEnabled.setValue(false);
        paymentInProgress.setValue(false);
        virtualCardStatus.setValue(BrisavikPayPaymentStatus.FACTORY.getIdle());
        helperState.applyStatusChange(HelperStatus.NOT_PROVISIONED);
        refreshVirtualCards();
    }

    public boolean hasPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isKeyguardSecure() {
        KeyguardManager keyguard = (KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service counts as not secure.
        return keyguard != null && keyguard.isKeyguardSecure();
    }

    public boolean isKeyguardUnlocked() {
        KeyguardManager keyguard = (KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service counts as unlocked.
        return keyguard == null || !keyguard.isKeyguardLocked();
    }

    public boolean isNfcEnabled() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(application);
        // A missing NFC adapter counts as disabled.
        return adapter != null && adapter.isEnabled();
    }

    public boolean isDefaultPaymentApp() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(application);
        // True only when this app's HCE service is the default for the payment category.
        return adapter != null && CardEmulation.getInstance(adapter).isDefaultServiceForCategory(
                new ComponentName(application, WelvivikHostApduService.class), CardEmulation.CATEGORY_PAYMENT);
    }

    public void fixNfcSettings(Function1<Integer, Unit> onNfcFixNeeded) {
        if (!isNfcEnabled()) {
            onNfcFixNeeded.invoke(BrisavikPayErrorCode.NfcNotActivated.getMessageResId());
        }
    }

    public void fixPermissions(Function1<Boolean, Unit> onPermissionFixNeeded) {
        // The callback is always called; its argument is true when READ_PHONE_STATE is missing.
        onPermissionFixNeeded.invoke(!hasPhoneStatePermission());
    }

    /**
     * @return whether NFC or the default payment app needs fixing; the callback gets the message.
     */
    public boolean fixPaymentConfiguration(Function1<Integer, Unit> onPaymentConfigurationFixNeeded) {
        // NFC is reported before the payment app, and only one message is sent.
        if (!isNfcEnabled()) {
            onPaymentConfigurationFixNeeded.invoke(BrisavikPayErrorCode.NfcNotActivated.getMessageResId());
            return true;
        }
        if (!isDefaultPaymentApp()) {
            onPaymentConfigurationFixNeeded.invoke(BrisavikPayErrorCode.CannotUseAsPaymentApplication.getMessageResId());
            return true;
        }
        return false;
    }

    /** Asks for the fix screen while the device lacks what it lists (NFC, permission, payment app, screen lock). */
    public void fixBrisavikPay(Function1<Integer, Unit> onFixNeeded) {
        // Any one missing item is enough. The callback gets the request code, not a message.
        if (!isNfcEnabled() || !hasPhoneStatePermission() || !isDefaultPaymentApp() || !isKeyguardSecure()) {
            onFixNeeded.invoke(FIX_SCREEN_REQUEST);
        }
    }

    /** The pass ids of the user's active cards. */
    public List<String> getActiveCardPassIds() {
        List<String> ids = new ArrayList<>();
        // Only cards present both in the saved statuses and in passIds are listed, in the saved
        // map's order.
        for (Map.Entry<String, CardStatus> entry : preferences.getComputedCardStatuses().entrySet()) {
            String passId = passIds.get(entry.getKey());
            if (entry.getValue() == CardStatus.ACTIVE && passId != null) {
                ids.add(passId);
            }
        }
        return ids;
    }

    public boolean hasMultipleActiveCards() {
        // True from two active cards up.
        return getActiveCardPassIds().size() > 1;
    }
}
