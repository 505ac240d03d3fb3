/*
 * Fluent, mutable holder of card data: each with-method stores its value and returns the same
 * instance so calls can be chained. build passes the builder itself to SessionConfig, which reads
 * the getters. Some fields have no with-method in this class, so they keep Java defaults (null,
 * false or 0); these are activationPhone, activationUrl, cardDisplayLabel, layoutDescription,
 * cardBack, cardFront, statusDescription, active and availablePaymentKeyNumber.
 */
package app.card;

import app.attributes.Attributes;
import app.auth5.SessionConfig;

public final class CardBuilder {

    public final String getCardId() {
        return this.cardId;
    }

    /**
     * The parameter issuedCardId is stored in the issuerCardId field.
     */
    public final CardBuilder withIssuerCardId(String issuedCardId) {
        this.issuerCardId = issuedCardId;
        return this;
    }

    public final CardBuilder withLanguages(String languages) {
        this.languages = languages;
        return this;
    }

    public final CardBuilder withBin(String bin) {
        this.bin = bin;
        return this;
    }

    public final CardBuilder withActivationMethod(ActivationType activativationMethod) {
        this.activationMethod = activativationMethod;
        return this;
    }

    public final int getAvailablePaymentKeyNumber() {
        return this.availablePaymentKeyNumber;
    }

    public final String getLayoutDescription() {
        return layoutDescription;
    }

    public final String getCardDisplayLabel() {
        return cardDisplayLabel;
    }

    public final String getIssuerData() {
        return this.issuerData;
    }

    public final String getActivationPhone() {
        return this.activationPhone;
    }

    public final String getActivationUrl() {
        return this.activationUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * The array is returned exactly as it was stored, with no copy, so changes a caller makes to
     * it are seen by the builder.
     */
    public final byte[] getCardThumbnail() {
        return this.cardThumbnail;
    }

    public final String getIssuerCardId() {
        return issuerCardId;
    }

    public final CardBuilder withCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public final CardBuilder withIssuerData(String issuerData) {
        this.issuerData = issuerData;
        return this;
    }

    public final String getLanguages() {
        return this.languages;
    }

    public final String getBin() {
        return this.bin;
    }

    public final byte[] getCardFront() {
        return this.cardFront;
    }


    public final String getStatusDescription() {
        return this.statusDescription;
    }

    public final CardBuilder withDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * The caller's array is kept by reference, not copied.
     */
    public final CardBuilder withCardThumbnail(byte[] cardThumbnail) {
        this.cardThumbnail = cardThumbnail;
        return this;
    }


    public final byte[] getCardBack() {
        return this.cardBack;
    }

    public final String getLastDigits() {
        return this.lastDigits;
    }

    public final ActivationType getActivationMethod() {
        return this.activationMethod;
    }

    /**
     * Always null, whatever has been set on the builder.
     */
    public final Attributes getPaymentAttributes() {
        return null;
    }

    /**
     * Always null, like getPaymentAttributes.
     */
    public final Attributes getSecureAttributes() {
        return null;
    }

    public final byte[] getCardArt() {
        return this.cardArt;
    }

    public final boolean isActive() {
        return active;
    }

    public final CardBuilder withCardArt(byte[] art) {
        this.cardArt = art;
        return this;
    }

    /**
     * No validation happens here, so a field that was never set reaches SessionConfig as its
     * default value.
     */
    public final SessionConfig build() {
        return new SessionConfig(this);
    }


    private String cardId;

    private String issuerData;

    private String languages;
    private String bin;

    private byte[] cardThumbnail;

    private String description;

    private ActivationType activationMethod;

    private String activationPhone, activationUrl, cardDisplayLabel;

    private byte[] cardArt, cardBack, cardFront;

    private String layoutDescription;
    private String issuerCardId;
    private String lastDigits;
    private String statusDescription;

    /**
     * No with-method sets this flag, so isActive returns false.
     */
    private boolean active;

    /**
     * No with-method sets this, so its getter returns 0.
     */
    private int availablePaymentKeyNumber;
}
