package app.session

/**
 * Told when the stored passes or the user's information are replaced.
 */
interface PassListUpdateListener {
    /**
     * Both callbacks have no default body, so implementers must write both.
     */
    fun onPassListUpdated()
    fun onUserInformationUpdated()
}
