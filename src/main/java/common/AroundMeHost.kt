package common

/**
 * Implemented by the activities that host the around-me screens.
 */
interface AroundMeHost {
    /**
     * Called by hosted screens; the activity decides where the id leads.
     */
    fun navigateToAround(id: String)
}
