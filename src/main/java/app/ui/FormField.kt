package app.ui

/**
 * The merchant fields of a merchant retrieval step.
 */
enum class FormField { ZIP_CODE, MERCHANT_ID, MERCHANT_NAME, ADDRESS, CITY }
