package navigation

/**
 * Implemented by the activities that take a hosted screen's request to leave it for its next
 * screen (MainActivity: home's history goes on to the pass tab's operations).
 */
interface HostCallbacks {
    /**
     * The host chooses the next screen; MainActivity goes to the pass tab's operations.
     */
    fun navigateBack()
}
