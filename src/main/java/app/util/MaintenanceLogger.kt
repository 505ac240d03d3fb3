package app.util

import org.greenrobot.eventbus.EventBus

/**
 * Tells the registered screens, through the event bus, that the backend is in maintenance or that
 * the session can't go on. A maintenance reason is posted once until reset() or until a new
 * screen registers, so a burst of failing calls moves the user only once.
 */
object MaintenanceLogger {

    sealed interface Event

    enum class MaintenanceReason : Event { MAINTENANCE }

    object TokenExpired : Event

    object TokenRefreshFailed : Event

    private val screens = mutableSetOf<Any>()
    private var loggedReason: MaintenanceReason? = null

    @Synchronized
    fun register(screen: Any) {
        screens.add(screen)
        // A new screen re-arms log(), so it receives the maintenance event even if one was already
        // posted.
        loggedReason = null
    }

    @Synchronized
    fun unregister(screen: Any) {
        screens.remove(screen)
    }

    @Synchronized
    fun log(reason: MaintenanceReason) {
        if (loggedReason == null) {
            loggedReason = reason
            post(reason)
        }
    }

    @Synchronized
    fun post(event: Event) {
        // With no screens registered the event is dropped, not queued, while log() still counts it
        // as sent.
        if (screens.isNotEmpty()) EventBus.getDefault().post(event)
    }

    @Synchronized
    fun reset() {
        loggedReason = null
    }
}
