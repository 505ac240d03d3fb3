/*
 * Routes each posted event to the one subscriber held for its key. A later subscribe for a key
 * that is already taken is ignored, and after unsubscribe, posts for that key queue again.
 */
package app.eventbus

// Events posted before anyone subscribes to them are queued and delivered on subscribe
object EventBus {

    val queuedEvents = ArrayList<QueuedBusEvent<*>>()
    val subscribers = LinkedHashMap<BusEvent, Subscriber>()

    fun <T> post(event: BusEvent, data: T) {
        val subscriber = subscribers[event]
        if (subscriber == null) {
            queuedEvents.add(QueuedBusEvent(event, data))
        } else {
            subscriber.receive(event, data)
        }
    }

    fun subscribe(event: BusEvent, subscriber: Subscriber) {
        if (event !in subscribers) {
            subscribers[event] = subscriber

            queuedEvents.forEach {
                if (it.event == event) {
                    post(it.event, it.payload)
                }
            }

            // Cleared after the loop, not during it, so the list is not changed while it is
            // iterated.
            queuedEvents.removeAll { it.event == event }
        }
    }

    fun unsubscribe(event: BusEvent) {
        subscribers.remove(event)
    }
}
