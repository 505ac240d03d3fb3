package logging

import timber.log.Timber

/**
 * The app's log, written through Timber.
 */
object Logger {
    /**
     * Timber formats the message with String.format, so args fill its placeholders.
     */
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun info(message: String) = Timber.i(message)

    fun e(message: String, throwable: Throwable) = Timber.e(throwable, message)

    fun d(throwable: Throwable) = Timber.d(throwable)

    fun logException(throwable: Throwable, message: String) = Timber.e(throwable, message)
}
