/*
 * Formats epoch-millisecond values as date, month-year and 24-hour time strings, using the default
 * locale and time zone. Also parses decimal strings that may use a comma.
 */
package app.util.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatDate(): String =

    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(this))

fun Long.formatMonthYear(): String =

    SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date(this))

fun Long.formatTime(): String =

    SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(this))

fun String.parseDecimal(): Double? {
    return try {
        this.toDouble()
    } catch (e: NumberFormatException) {
        // Retry with a comma used as the decimal separator
        this.replace(",", ".").toDoubleOrNull()
    }
}
