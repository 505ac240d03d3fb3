/*
 * Converts between epoch milliseconds and ISO-8601 offset date-time strings.
 */
package app.scope

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The default offset is the system's current one, so the output varies by device zone.
 */
internal fun formatEpochMillis(millisecond: Long, offset: ZoneOffset = OffsetDateTime.now().offset): String {
    return Instant
        .ofEpochMilli(millisecond)
        .atOffset(offset)
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}

/**
 * The input must carry an offset, or parsing throws.
 */
internal fun parseIsoToEpochMillis(date: String): Long {
    return DateTimeFormatter.ISO_OFFSET_DATE_TIME
        .parse(date, Instant::from)
        .toEpochMilli()
}
