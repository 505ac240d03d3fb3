package payment;

/**
 * Payment source type
 */
public enum PaymentSourceType {
    /**
     * Secure Element.
     */
    SecureElement,
    /**
     * Host Card Emulation
     */
    Hce,
    /**
     * Card on File
     */
    CardOnFile,
    /**
     * QR Code
     */
    QRCode,
    /**
     * Other
     */
    Other
}
