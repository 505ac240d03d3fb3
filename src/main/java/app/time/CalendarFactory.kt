package app.time

import java.util.Calendar

/**
 * Hands out the Calendar that the current date and time are read from.
 */
interface CalendarFactory {
    /**
     * Returning a fixed Calendar pins every reading of now to one instant.
     */
    fun get(): Calendar
}
