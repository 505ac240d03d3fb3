// Stand-in for the wallet SDK's engine state and its wallet server (native "scm" library, hidden
// strings, server sync can't run here): the wallet provisioned on this device for one customer,
// its virtual cards, its lock, kept in the app's preferences. It tells the app's listeners of the
// changes and runs a contactless payment when a terminal taps (HceService.tap). The app names its
// listeners in the manifest's application meta-data:
//   fr.welvivik.sdk.wallet_event_listener  a class implementing s_2
//   fr.welvivik.sdk.transaction_listener   a class extending HceTransactionListener
package fr.welvivik.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import app.card.Card2;

public final class WalletStore {

    /** The stand-in's ceiling for one payment. */
    static final BigDecimal MAXIMUM_AMOUNT = new BigDecimal("25.00");

    private final Context context;
    private final SharedPreferences preferences;

    WalletStore(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("welvivik_wallet", Context.MODE_PRIVATE);
    }

    boolean isProvisioned() {
        return preferences.contains("walletId");
    }

    /** A new wallet for a customer the device holds none for; the same customer keeps theirs. */
    void provision(String customerId, String phone) {
        if (customerId.equals(preferences.getString("customerId", null))) return;
        preferences.edit().clear()
                .putString("customerId", customerId)
                .putString("phone", phone)
                .putString("walletId", UUID.randomUUID().toString())
                .putString("deviceId", UUID.randomUUID().toString())
                .apply();
    }

    String getWalletId() {
        return preferences.getString("walletId", null);
    }

    String getDeviceId() {
        return preferences.getString("deviceId", null);
    }

    synchronized Map<String, Card2> getCards() {
        Map<String, Card2> cards = new LinkedHashMap<>();
        try {
            JSONArray list = new JSONArray(preferences.getString("cards", "[]"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject card = list.getJSONObject(i);
                cards.put(card.getString("id"), new Card2(card.getString("id"), card.getString("lastDigits"),
                        card.getString("token"), card.getBoolean("active")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return cards;
    }

    synchronized void putCard(Card2 card) {
        Map<String, Card2> cards = getCards();
        cards.put(card.getId(), card);
        saveCards(cards);
    }

    synchronized void activateCard(String cardId) {
        Card2 card = getCards().get(cardId);
        if (card != null) putCard(new Card2(cardId, card.getLastDigits(), card.getEmvApplicationIds().get(0), true));
    }

    synchronized boolean removeCard(String cardId) {
        Map<String, Card2> cards = getCards();
        if (cards.remove(cardId) == null) return false;
        saveCards(cards);
        if (cardId.equals(preferences.getString("nextCardId", null))) setNextCardId(null);
        return true;
    }

    void setNextCardId(String cardId) {
        preferences.edit().putString("nextCardId", cardId).apply();
    }

    private void saveCards(Map<String, Card2> cards) {
        JSONArray list = new JSONArray();
        try {
            for (Card2 card : cards.values()) {
                list.put(new JSONObject().put("id", card.getId()).put("lastDigits", card.getLastDigits())
                        .put("token", card.getEmvApplicationIds().get(0)).put("active", card.isActive()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        preferences.edit().putString("cards", list.toString()).apply();
        dispatch(listener -> listener.j(context));
    }

    /**
     * A message of the wallet server (a push addressed to the wallet): data "wallet_event" is
     * "lock", "unlock" or "notification"; anything else, or no wallet on the device, is ignored.
     */
    public static void handleWalletMessage(Context context, Map<String, String> data) {
        WalletStore store = new WalletStore(context);
        String event = data.get("wallet_event");
        if (event == null || !store.isProvisioned()) return;
        switch (event) {
            case "lock":
                store.preferences.edit().putBoolean("locked", true).apply();
                store.dispatch(listener -> listener.a(store.context, WalletLockReason.ServerRequest));
                break;
            case "unlock":
                store.preferences.edit().putBoolean("locked", false).apply();
                store.dispatch(listener -> listener.b(store.context));
                break;
            case "notification":
                store.dispatch(listener -> listener.d(store.context));
                break;
            default:
                break;
        }
    }

    /**
     * A contactless payment of [amount] euros: the card set for the next payment, else the first
     * active card, pays when the wallet is unlocked and the amount is above zero and within the
     * ceiling. The transaction listener hears the start, then the done transaction or its error.
     */
    public static void pay(Context context, BigDecimal amount) {
        new WalletStore(context).pay(amount);
    }

    private void pay(BigDecimal amount) {
        HceTransactionListener listener = create(HceTransactionListener.class, "fr.welvivik.sdk.transaction_listener");
        if (listener == null) return;
        listener.onTransactionStart(context);
        Map<String, Card2> cards = isProvisioned() ? getCards() : new LinkedHashMap<>();
        Card2 card = cards.get(preferences.getString("nextCardId", ""));
        for (Card2 candidate : cards.values()) {
            if (card == null && candidate.isActive()) card = candidate;
        }
        ErrorCode error = null;
        if (card == null) {
            error = ErrorCode.NoCard;
        } else if (!card.isActive()) {
            error = ErrorCode.NoFreshKeys;
        } else if (preferences.getBoolean("locked", false)) {
            error = ErrorCode.WalletLocked;
        } else if (amount.signum() <= 0) {
            error = ErrorCode.TransactionDeclined;
        } else if (amount.compareTo(MAXIMUM_AMOUNT) > 0) {
            error = ErrorCode.MaximumAmountExceeded;
        }
        // The card chosen for one payment serves that payment only.
        setNextCardId(null);
        if (error != null) {
            listener.onTransactionError(context, new WelvivikError(error));
        } else {
            listener.onTransactionDone(context, new RequestContext(card.getId(), card.getId(),
                    card.getEmvApplicationIds().get(0), Currency.getInstance("EUR"), amount));
        }
    }

    private interface Event {
        void send(s_2 listener);
    }

    private void dispatch(Event event) {
        s_2 listener = create(s_2.class, "fr.welvivik.sdk.wallet_event_listener");
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> event.send(listener));
    }

    private <T> T create(Class<T> type, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String name = info.metaData != null ? info.metaData.getString(key) : null;
            return name == null ? null : type.cast(Class.forName(name).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Cannot create the listener named by " + key, e);
        }
    }
}
