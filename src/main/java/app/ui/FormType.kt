package app.ui

/**
 * The kind of a support form as shown; constants match app.support.FormType by name.
 */
enum class FormType {
    /**
     * Keep each name equal to its app.support.FormType counterpart when renaming.
     */
    TAG_GROUP,
    MERCHANT_RETRIEVAL,
    ONLINE_MERCHANT_RETRIAVAL,
    TRANSACTION_DETAILS,
    TRANSACTION_DATE,
    SUPPORT_TYPE,
    DATE_TIME
}
