package app.di

import app.time.CalendarFactory
import toothpick.config.Module
import java.util.Calendar

internal class AppModule : Module() {
    init {
        bind(CalendarFactory::class.java).toInstance(CalendarProvider)
    }

    /**
     * Returns a new Calendar on each call, so callers never share mutable state.
     */
    private object CalendarProvider : CalendarFactory {
        override fun get(): Calendar = Calendar.getInstance()
    }
}
