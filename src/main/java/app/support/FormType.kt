package app.support

/**
 * The kind of a support form; constants match the form definitions' type names.
 */
enum class FormType {
    /**
     * valueOf on a type name not listed here throws IllegalArgumentException.
     */
    TAG_GROUP,
    MERCHANT_RETRIEVAL,
    ONLINE_MERCHANT_RETRIAVAL,
    TRANSACTION_DETAILS,
    TRANSACTION_DATE,
    SUPPORT_TYPE,
    DATE_TIME
}
