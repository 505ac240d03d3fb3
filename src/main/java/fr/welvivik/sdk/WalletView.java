package fr.welvivik.sdk;

import android.content.Context;

import welvivik.session.AccountManager;

import app.card.Card2;
import app.card.CardBuilder;

import java.util.Map;

import payment.PaymentCredentials;

/**
 * Wallet.
 */
public final class WalletView {

    /**
     * Every getter and action below only forwards to this manager; the names on both sides differ.
     */
    private final AccountManager wallet;

    public WalletView(AccountManager wallet) {
        this.wallet = wallet;
    }

    /**
     * Get cards.
     *
     * @param cards flag passed to the wallet
     * @return map of cards
     */
    public Map<String, Card2> getCards(boolean cards) {
        // The flag goes straight to getAccounts; the map is returned as is.
        return wallet.getAccounts(cards);
    }

    /**
     * Refresh wallet.
     *
     * @param builder card builder
     * @param status status listener
     */
    public void refresh(Context context, CardBuilder builder, StatusListener status) {
        // Refresh maps to login, and the result is reported through the status listener.
        wallet.login(context, builder, status);
    }

    /**
     * Get default card identifier.
     *
     * @return card identifier
     */
    public String getDefaultCardId() {
        return wallet.getActiveAccountId();
    }

    /**
     * Set default card.
     *
     * @param cardId card identifier
     */
    public void setDefaultCardId(String cardId) {
        // Setting the default card calls logout with the card id.
        wallet.logout(cardId);
    }

    /**
     * Get next card identifier.
     *
     * @return card identifier
     */
    public String getNextTransactionCardId() {
        return wallet.getActiveId();
    }

    /**
     * Set next transaction card.
     *
     * @param cardId card identifier
     */
    public void setNextTransactionCardId(String cardId) {
        // Setting the next transaction card calls unlink with the card id.
        wallet.unlink(cardId);
    }

    /**
     * Get issuer data.
     *
     * @return data
     */
    public String getIssuerData() {
        return wallet.getTokenC();
    }

    /**
     * Get issuer wallet identifier.
     *
     * @return identifier
     */
    public String getIssuerWalletId() {
        return wallet.getTokenA();
    }

    /**
     * Get VTS client device identifier.
     *
     * @return identifier
     */
    public String getVtsClientDeviceId() {
        // Device id comes from computeAppHash and wallet account id from computeDeviceHash; keep
        // that crossed mapping when editing either.
        return wallet.computeAppHash();
    }

    /**
     * Get VTS client wallet account identifier.
     *
     * @return identifier
     */
    public String getVtsClientWalletAccountId() {
        return wallet.computeDeviceHash();
    }

    /**
     * Get wallet id.
     *
     * @return id
     */
    public String getId() {
        return wallet.getTokenB();
    }

    /**
     * Get MDES payment app instance id.
     *
     * @return id
     */
    public String getMdesPaymentAppInstanceId() {
        return wallet.getSessionKey();
    }

    /**
     * Get client id.
     *
     * @return identifier
     */
    public String getIssuerClientId() {
        return wallet.getTokenD();
    }

    /**
     * Synchronize wallet.
     */
    public void sync() {
        wallet.verify();
    }

    /**
     * Get payment credentials.
     *
     * @return credentials
     */
    public PaymentCredentials getPaymentCredentials() {
        return wallet.buildSettings();
    }

    @Override
    public String toString() {
        // Null fields print as empty text, but the two VTS ids and id print "null" when absent;
        // each getter is called up to twice, so it runs twice per field.
        return "Wallet{" +
                "id=" + getId() +
                ", defaultCardId=" + (getDefaultCardId() == null ? "" : getDefaultCardId()) +
                ", nextTransactionCardId=" + (getNextTransactionCardId() == null ? "" : getNextTransactionCardId()) +
                ", issuerData=" + (getIssuerData() == null ? "" : getIssuerData()) +
                ", issuerWalletId=" + (getIssuerWalletId() == null ? "" : getIssuerWalletId()) +
                ", issuerClientId=" + (getIssuerClientId() == null ? "" : getIssuerClientId()) +
                ", vtsClientDeviceId=" + (getVtsClientDeviceId()) +
                ", vtsClientWalletAccountId=" + (getVtsClientWalletAccountId()) +
                ", mdesPaymentAppInstanceId=" + (getMdesPaymentAppInstanceId() != null ? getMdesPaymentAppInstanceId() : "") +
                '}';
    }
}
