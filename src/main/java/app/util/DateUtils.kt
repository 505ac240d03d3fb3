package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers for the session.
 */
object DateUtils {

    /**
     * Tells whether more than [durationMillis] have passed since [timestamp] (both in milliseconds).
     */
    fun isElapsed(timestamp: Long, durationMillis: Long): Boolean =
        System.currentTimeMillis() - timestamp > durationMillis

    /**
     * Parses [value] with [pattern] in [locale] and the time zone [timeZoneId]; throws
     * [java.text.ParseException] when it doesn't match.
     */
    fun parseCalendar(value: String, pattern: String, locale: Locale, timeZoneId: String): Calendar {
        val format = SimpleDateFormat(pattern, locale)
        format.timeZone = TimeZone.getTimeZone(timeZoneId)
        return Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), locale).apply {
            time = format.parse(value)!!
        }
    }

    /**
     * Formats [calendar] with [pattern] in the device locale.
     */
    fun formatCalendar(calendar: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)

    /**
     * Formats [millis] (epoch milliseconds) with [pattern] in the device locale.
     */
    fun formatMillis(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
