package app.ui

/**
 * What an autocomplete search looks for.
 */
enum class CheckResult { MERCHANT }
