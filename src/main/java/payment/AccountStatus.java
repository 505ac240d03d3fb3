package payment;

/**
 * Account status
 */
public enum AccountStatus {
    /**
     * Active
     */
    Active,
    /**
     * Suspended
     */
    Suspended
}
