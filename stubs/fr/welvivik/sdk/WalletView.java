// Stand-in for the wallet SDK's WalletView: the wallet provisioned on this device, as WalletSession
// hands it to the app. It keeps the virtual cards the app adds or removes (in WalletStore) and the
// card for the next payment. A card is added from the card data the issuer's backend ciphered for
// this wallet; the stand-in's backend ciphers "PAN|expiry|wallet account id", so a card ciphered
// for another wallet is refused. The wallet activates a new card right after adding it, and tells
// the app's wallet-event listeners each time its cards change.
package fr.welvivik.sdk;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;

import app.card.Card2;

public final class WalletView {

    private final WalletStore store;
    private final Handler handler = new Handler(Looper.getMainLooper());

    WalletView(WalletStore store) {
        this.store = store;
    }

    /** The wallet's cards by id. */
    public Map<String, Card2> getCards() {
        return store.getCards();
    }

    public String getVtsClientWalletAccountId() {
        return store.getWalletId();
    }

    public String getVtsClientDeviceId() {
        return store.getDeviceId();
    }

    public void createCard(String cardId, byte[] cipheredCardData, String authenticationCode, StatusListener listener) {
        String[] clear = new String(cipheredCardData, StandardCharsets.UTF_8).split("\\|");
        if (clear.length != 3 || !clear[2].equals(store.getWalletId()) || clear[0].length() < 4) {
            handler.post(() -> listener.onError(new WelvivikError(ErrorCode.OperationRefused)));
            return;
        }
        if (authenticationCode == null || authenticationCode.isEmpty()) {
            handler.post(() -> listener.onError(new WelvivikError(ErrorCode.InvalidActivationCode)));
            return;
        }
        String lastDigits = clear[0].substring(clear[0].length() - 4);
        StringBuilder token = new StringBuilder();
        SecureRandom random = new SecureRandom();
        while (token.length() < 12) token.append(random.nextInt(10));
        store.putCard(new Card2(cardId, lastDigits, token.append(lastDigits).toString(), false));
        handler.post(listener::onSuccess);
        handler.post(() -> store.activateCard(cardId));
    }

    public void deleteCard(String cardId, StatusListener listener) {
        if (!store.removeCard(cardId)) {
            handler.post(() -> listener.onError(new WelvivikError(ErrorCode.NoCard)));
            return;
        }
        handler.post(listener::onSuccess);
    }

    /** The card the next contactless payment uses; null goes back to the wallet's default card. */
    public void setNextTransactionCardId(String cardId) {
        store.setNextCardId(cardId);
    }
}
