package common

/**
 * Navigation the main screen offers to the screens it hosts.
 */
interface MainHost {
    /**
     * The host chooses between the pass screen and its empty variant.
     */
    fun navigateToPassOrEmpty()

    fun navigateToHome()
}
