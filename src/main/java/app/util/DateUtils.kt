package app.util

import java.text.ParsePosition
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
        // A new formatter per call, since SimpleDateFormat keeps parse state and must not be
        // shared across threads.
        val format = SimpleDateFormat(pattern, locale)
        // Without this the text is read in the device zone; an unknown id falls back to GMT
        // without error.
        format.timeZone = TimeZone.getTimeZone(timeZoneId)
        // The result carries the same zone, so its hour and day fields match the parsed text.
        return Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), locale).apply {
            // parse(String) throws instead of returning null, so !! never fires; text after the
            // matched part is ignored.
            time = format.parse(value)!!
        }
    }

    /**
     * Formats [calendar] with [pattern] in the device locale.
     */
    fun formatCalendar(calendar: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)

    /**
     * Parses [value] with [pattern] in the device locale; null when there is no value or it doesn't
     * match.
     */
    fun parse(value: String?, pattern: String): Date? =
        value?.let { SimpleDateFormat(pattern, Locale.getDefault()).parse(it, ParsePosition(0)) }

    /**
     * Formats [date] with [pattern] in the device locale; null without a date.
     */
    fun format(date: Date?, pattern: String): String? =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }

    /**
     * Formats [millis] (epoch milliseconds) with [pattern] in the device locale.
     */
    fun formatMillis(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /**
     * Calendar days from [from] to [to] (epoch milliseconds): 0 on the same day, -1 when [to] is
     * the day before.
     */
    fun dayDiff(from: Long, to: Long): Int =
        ((startOfDay(to) - startOfDay(from)) / DAY_MILLIS).toInt()

    /**
     * Calendar days left from [earlier] to [later] (epoch milliseconds); negative once [later] is
     * past.
     */
    fun daysBetween(later: Long, earlier: Long): Int = dayDiff(earlier, later)

    /**
     * Each Calendar's own zone is dropped; days are split in the device zone.
     */
    fun daysBetween(later: Calendar, earlier: Calendar): Int =
        daysBetween(later.timeInMillis, earlier.timeInMillis)

    /**
     * Any time on today's calendar day gives 0, whatever the hour.
     */
    fun isToday(millis: Long): Boolean = dayDiff(System.currentTimeMillis(), millis) == 0

    fun isYesterday(millis: Long): Boolean = dayDiff(System.currentTimeMillis(), millis) == -1

    fun isTomorrow(millis: Long): Boolean = dayDiff(System.currentTimeMillis(), millis) == 1

    /**
     * Tells whether both times fall on the same calendar day; false when either is missing.
     */
    fun isSameDay(first: Long?, second: Long?): Boolean =
        first != null && second != null && startOfDay(first) == startOfDay(second)

    /**
     * Tells whether both times fall in the same month of the same year.
     */
    fun isSameMonth(first: Long, second: Long): Boolean {
        // Both are read in the device zone; one instant can fall in different months elsewhere.
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
    }

    /**
     * 86,400,000 ms. dayDiff divides by it exactly because startOfDay adds the zone and DST
     * offsets: across a 23-hour day the raw midnights differ by 82,800,000, which truncates to 0
     * days, while the shifted ones differ by 86,400,000.
     */
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    // Midnight of the day, shifted by the zone offset so that day boundaries are local ones.
    private fun startOfDay(millis: Long): Long =
        Calendar.getInstance().apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.let { it.timeInMillis + it.get(Calendar.ZONE_OFFSET) + it.get(Calendar.DST_OFFSET) }
}
