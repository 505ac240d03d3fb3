package navigation

/**
 * Implemented by the activities that take a screen's request to go back.
 */
interface HostCallbacks {
    fun navigateBack()
}
