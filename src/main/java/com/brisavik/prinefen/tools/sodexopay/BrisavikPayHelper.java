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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.brisavik.prinefen.models.SessionManager;
import com.brisavik.prinefen.persistence.BrisavikPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.errors.ErrorMapper;
import common.PaymentCallback;
import fr.welvivik.exposed.WelvivikHostApduService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import managers.AnalyticsTracker;
import managers.NetworkManager2;
import payment.TransactionResult;
import wallet.VirtualCardsUpdatedEvent;

/**
 * Phone payment (HCE wallet) state of the app: the wallet's status, the status of each card in the
 * wallet and of the payment under way. One instance for the application (see the factory).
 */
public final class BrisavikPayHelper {

    public enum HelperStatus {
        NOT_PROVISIONED,
        CONNECTION_PENDING,
        CONNECTED,
        CONNECTED_FIXABLE_ERROR,
        FIXABLE_ERROR,
        FATAL_ERROR
    }

    public enum CardStatus {
        DISABLED,
        ACTIVATION_PENDING,
        ACTIVE
    }

    // Operations the initialisation screen runs (its OPERATION argument).
    private static final String OPERATION_ADD_CARD = "OPERATION_ADD_CARD";
    private static final String OPERATION_REMOVE_CARD = "OPERATION_REMOVE_CARD";

    private final SessionManager sessionManager;
    private final NetworkManager2 networkManager;
    private final AnalyticsTracker analyticsManager;
    private final Application application;
    private final BrisavikPreferences preferences;

    private final CardRepository helperState;
    private final Map<String, CardStatusLiveData> cardStates = new HashMap<>();
    private final MutableStateFlow<Boolean> paymentInProgress = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<Boolean> walletEnabled = StateFlowKt.MutableStateFlow(false);
    // The user's consent and screen-unlock grants for the next payment preparation.
    private final MutableStateFlow<Boolean> userConsentGranted = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<Boolean> userScreenUnlockGranted = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<BrisavikPayPaymentStatus> virtualCardStatus =
            StateFlowKt.MutableStateFlow(BrisavikPayPaymentStatus.FACTORY.getIdle());

    private boolean sessionActive;
    private String preparedCardId;

    public BrisavikPayHelper(SessionManager sessionManager, NetworkManager2 networkManager,
                             AnalyticsTracker analyticsManager, Application application,
                             BrisavikPreferences preferences) {
        this.sessionManager = sessionManager;
        this.networkManager = networkManager;
        this.analyticsManager = analyticsManager;
        this.application = application;
        this.preferences = preferences;
        this.helperState = new CardRepository(HelperStatus.NOT_PROVISIONED, analyticsManager);
    }

    public static AnalyticsTracker getAnalyticsManager(BrisavikPayHelper helper) {
        return helper.analyticsManager;
    }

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
     * A card counts only while the wallet is connected; otherwise every card is disabled.
     */
    private CardStatus computeCardStatus(String cardInternalId) {
        if (!isConnected()) {
            return CardStatus.DISABLED;
        }
        CardStatus status = preferences.getComputedCardStatuses().get(cardInternalId);
        return status != null ? status : CardStatus.DISABLED;
    }

    private boolean isConnected() {
        HelperStatus status = helperState.getStatus().getValue();
        return status == HelperStatus.CONNECTED || status == HelperStatus.CONNECTED_FIXABLE_ERROR;
    }

    public CardStatusLiveData getCardState(String cardId) {
        if (cardId == null) {
            return null;
        }
        CardStatusLiveData state = cardStates.get(cardId);
        if (state == null) {
            state = new CardStatusLiveData(computeCardStatus(cardId), cardId, analyticsManager);
            cardStates.put(cardId, state);
        }
        return state;
    }

    public CardRepository getHelperState() {
        return helperState;
    }

    public void onUserReady() {
        // The wallet is (re)connected at each sign-in; until its provisioning succeeds it is not
        // provisioned.
        if (!isConnected()) {
            helperState.applyStatusChange(HelperStatus.NOT_PROVISIONED);
        }
    }

    public void onProvisioningSucceeded() {
        helperState.applyStatusChange(HelperStatus.CONNECTED);
        refreshVirtualCards();
    }

    public void onProvisioningFailed(BrisavikPayErrorCode errorCode) {
        helperState.scheduleStatusChange(HelperStatus.FATAL_ERROR, errorCode);
    }

    public void applyCredentialsResult(boolean isSuccess) {
        if (isSuccess) {
            helperState.scheduleStatusChange(HelperStatus.CONNECTION_PENDING, null);
        } else {
            helperState.scheduleStatusChange(HelperStatus.FIXABLE_ERROR, BrisavikPayErrorCode.CustomerCredentialsInvalid);
        }
    }

    public void refreshVirtualCards() {
        for (Map.Entry<String, CardStatusLiveData> entry : cardStates.entrySet()) {
            entry.getValue().postValue(computeCardStatus(entry.getKey()));
        }
    }

    public void onVirtualCardsUpdatedEvent(VirtualCardsUpdatedEvent event) {
        refreshVirtualCards();
    }

    public Flow<CheckResult<Boolean>> startCardCreationProcess(String passId) {
        MutableStateFlow<CheckResult<Boolean>> result = StateFlowKt.MutableStateFlow(CheckResult.FACTORY.<Boolean>running());
        Bundle bundle = new Bundle();
        bundle.putString("passId", passId);
        if (!isConnected()) {
            bundle.putBoolean("success", false);
            bundle.putString("error", BrisavikPayErrorCode.NoWalletLoaded.name());
            analyticsManager.trackEvent(com.guerdons.prinefen.R.string.tag_event_on_failure_welvivik_create_virtual_card, bundle);
            result.setValue(CheckResult.FACTORY.failure(BrisavikPayErrorCode.NoWalletLoaded));
        } else {
            // The connected wallet offers no virtual card creation here.
            bundle.putBoolean("success", false);
            bundle.putString("error", BrisavikPayErrorCode.CannotCreateVirtualCard.name());
            analyticsManager.trackEvent(com.guerdons.prinefen.R.string.tag_event_on_failure_welvivik_create_virtual_card, bundle);
            result.setValue(CheckResult.FACTORY.failure(BrisavikPayErrorCode.CannotCreateVirtualCard));
        }
        return result;
    }

    public Flow<CheckResult<Boolean>> removeCardFromBrisavikPay(String cardInternalId, boolean force) {
        MutableStateFlow<CheckResult<Boolean>> result = StateFlowKt.MutableStateFlow(CheckResult.FACTORY.<Boolean>running());
        Bundle bundle = new Bundle();
        bundle.putString("cardInternalId", cardInternalId);
        RemoveCardCallback callback = new RemoveCardCallback(bundle, this, cardInternalId, result);
        if (!isConnected() && !force) {
            callback.onError(new fr.welvivik.sdk.WelvivikError(fr.welvivik.sdk.ErrorCode.ActivationRequired));
        } else {
            Map<String, CardStatus> statuses = new HashMap<>(preferences.getComputedCardStatuses());
            statuses.remove(cardInternalId);
            preferences.setComputedCardStatuses(statuses);
            callback.onSuccess();
        }
        return result;
    }

    /**
     * Picks what the card needs next: its removal when it is in the wallet, NFC when it is off,
     * otherwise its addition through the initialisation screen.
     */
    public void executeActionForCard(String cardInternalId, boolean isUserPresent, Runnable confirmActionCallback,
                                     PaymentCallback callback, Function1<Integer, Unit> onNeedConditions,
                                     Function1<Integer, Unit> onFixNeeded, Function2<Boolean, Integer, Unit> onNeedPayment,
                                     Function1<Integer, Unit> onFixAndPayNeeded, Function1<String, Unit> onInitNeeded) {
        CardStatus status = computeCardStatus(cardInternalId);
        if (status == CardStatus.ACTIVE || status == CardStatus.ACTIVATION_PENDING) {
            onInitNeeded.invoke(OPERATION_REMOVE_CARD);
        } else if (!isNfcEnabled()) {
            onFixNeeded.invoke(BrisavikPayErrorCode.NfcNotActivated.getMessageResId());
        } else {
            onInitNeeded.invoke(OPERATION_ADD_CARD);
        }
    }

    public String getCardIdentifier(String cardId) {
        return cardId != null ? cardId : "";
    }

    /**
     * The EMV applications of the card's virtual card; none while the card isn't active.
     */
    public List<String> getEmvApplicationIds(String cardId) {
        return Collections.emptyList();
    }

    public String findPreferredAppId(TransactionResult transactionData) {
        String appId = transactionData.getEmvApplicationId();
        return getEmvApplicationIds(transactionData.getCardId()).contains(appId) ? appId : null;
    }

    public void prepareForPayment(String itemsId, boolean alaCarte, boolean otaCarteAvailability, boolean canChooseCaf) {
        preparedCardId = itemsId;
        virtualCardStatus.setValue(BrisavikPayPaymentStatus.FACTORY.getIdle());
    }

    public boolean canStartPayment() {
        return preparedCardId != null && walletEnabled.getValue() && isNfcEnabled()
                && computeCardStatus(preparedCardId) == CardStatus.ACTIVE;
    }

    public void resetPaymentCard() {
        preparedCardId = null;
        paymentInProgress.setValue(false);
        virtualCardStatus.setValue(BrisavikPayPaymentStatus.FACTORY.getIdle());
    }

    public StateFlow<Boolean> getPaymentInProgress() {
        return paymentInProgress;
    }

    public StateFlow<BrisavikPayPaymentStatus> getVirtualCardStatus() {
        return virtualCardStatus;
    }

    public void setCardStatus(BrisavikPayPaymentStatus status) {
        virtualCardStatus.setValue(status);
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
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(fragmentActivity);
        if (adapter != null) {
            fragmentActivity.getLifecycle().addObserver(
                    new NfcPreferredServiceObserver(fragmentActivity, CardEmulation.getInstance(adapter)));
        }
    }

    public void signOut() {
        preparedCardId = null;
        sessionActive = false;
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
        return keyguard != null && keyguard.isKeyguardSecure();
    }

    public boolean isKeyguardUnlocked() {
        KeyguardManager keyguard = (KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard == null || !keyguard.isKeyguardLocked();
    }

    public boolean isNfcEnabled() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(application);
        return adapter != null && adapter.isEnabled();
    }

    public boolean isDefaultPaymentApp() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(application);
        return adapter != null && CardEmulation.getInstance(adapter).isDefaultServiceForCategory(
                new ComponentName(application, WelvivikHostApduService.class), CardEmulation.CATEGORY_PAYMENT);
    }

    public void fixNfcSettings(Function1<Integer, Unit> onNfcFixNeeded) {
        if (!isNfcEnabled()) {
            onNfcFixNeeded.invoke(BrisavikPayErrorCode.NfcNotActivated.getMessageResId());
        }
    }

    public void fixPermissions(Function1<Boolean, Unit> onPermissionFixNeeded) {
        onPermissionFixNeeded.invoke(!hasPhoneStatePermission());
    }

    /**
     * @return whether NFC or the default payment app needs fixing; the callback gets the message.
     */
    public boolean fixPaymentConfiguration(Function1<Integer, Unit> onPaymentConfigurationFixNeeded) {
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

    public void fixBrisavikPay(Function1<Integer, Unit> onFixNeeded) {
        HelperStatus status = helperState.getStatus().getValue();
        if (status == HelperStatus.FIXABLE_ERROR || status == HelperStatus.CONNECTED_FIXABLE_ERROR) {
            BrisavikPayErrorCode code = helperState.getLastErrorCode();
            onFixNeeded.invoke((code != null ? code : BrisavikPayErrorCode.Unknown).getMessageResId());
        }
    }

    public List<String> getActiveCardPassIds() {
        List<String> ids = new ArrayList<>();
        for (String id : preferences.getComputedCardStatuses().keySet()) {
            if (computeCardStatus(id) == CardStatus.ACTIVE) {
                ids.add(id);
            }
        }
        return ids;
    }

    public boolean hasMultipleActiveCards() {
        return getActiveCardPassIds().size() > 1;
    }
}
