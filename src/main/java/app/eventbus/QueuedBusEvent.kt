/*
 * Pairs an event key with the payload held until a subscriber arrives.
 */
package app.eventbus

data class QueuedBusEvent<T>(
    val event: BusEvent,
    val payload: T
)
