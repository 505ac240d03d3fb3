package app.tasks;

/**
 * Reason an EMV transaction ended early.
 */
public enum Phase {
    ABORTED,
    AUTH_LOCKED,
    AUTH_REQUIRED,
    CANCELLED,
    CARD_EXPIRED,
    CONNECTION_ERROR,
    DECLINED,
    DESELECTED,
    FEATURE_DISABLED,
    INTERNAL_ERROR,
    LINK_LOST,
    NOT_ALLOWED,
    NO_ACCOUNT,
    NO_CARD,
    NO_CARDS,
    NO_KEYS,
    SCREEN_UNAVAILABLE,
    /**
     * Cased unlike the rest; Enum.valueOf lookups need this exact spelling.
     */
    SelectionFailed
}
