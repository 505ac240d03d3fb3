// Stand-in for HiPay Fullservice (not served): SecureVaultClient, the SDK's secure vault, which
// turns a bank card into a payment token (the tree's app/request/GenerateTokenRequest is its
// request). A billing stand-in: it refuses every card unless a test's own call to setAcceptsCards
// lets it accept; an accepted card gets a token made here, its brand and its masked number.
// Nothing is sent anywhere.
package com.hipay.fullservice.core.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hipay.fullservice.core.models.PaymentToken;

import java.util.UUID;

public class SecureVaultClient {
    private static volatile boolean acceptsCards;

    private final Handler handler;

    public SecureVaultClient(Context context) {
        handler = new Handler(Looper.getMainLooper());
    }

    /** For tests only: no run option, setting or start path calls it. */
    public static void setAcceptsCards(boolean accepts) {
        acceptsCards = accepts;
    }

    /** Answers on the main thread, as the SDK's loaders do. */
    public void generateToken(String cardNumber, String cardExpiryMonth, String cardExpiryYear,
            String cardHolder, String securityCode, boolean multiUse, GenerateTokenCallback callback) {
        if (!acceptsCards) {
            handler.post(() -> callback.onError(new IllegalStateException("Card refused")));
            return;
        }
        PaymentToken token = new PaymentToken(UUID.randomUUID().toString(), brand(cardNumber),
                cardNumber.substring(0, 6) + "******" + cardNumber.substring(cardNumber.length() - 4));
        handler.post(() -> callback.onResult(token));
    }

    private static String brand(String cardNumber) {
        if (cardNumber.startsWith("4")) return "VISA";
        int prefix = Integer.parseInt(cardNumber.substring(0, 2));
        return prefix >= 51 && prefix <= 55 ? "MASTERCARD" : "CB";
    }
}
