package app.support

/**
 * What a support form's answer stands for; constants match the form definitions' value names.
 */
enum class FormValue {
    /**
     * Renaming a constant breaks its match with the form definitions.
     */
    REASON,
    PAYMENT_TYPE,
    TRANSACTION_DATE,
    CONTACTLESS,
    MERCHANT_RETRIEVAL,
    REGISTER_TYPE,
    IS_DEBITED,
    TRANSACTION_DETAILS,
    ONLINE_MERCHANT_RETRIAVAL,
    LOAD,
    SUPPORT_TYPE,
    DATE_TIME
}
