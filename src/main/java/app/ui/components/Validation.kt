/*
 * Accepts digits, optionally followed by a dot or comma and at most two digits.
 */
package app.ui.components

fun String.isDecimal(): Boolean = matches(Regex("^\\d*([.,]\\d{0,2})?$"))
