/*
 * Supplies the coroutine dispatchers through defaults that implementers can override.
 */
package app.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
    val defaultDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default
    val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
}
