package common

/**
 * Implemented by the activities that show a card's details; closePage leaves the details.
 */
interface CardDetailHost {
    /**
     * The hosting activity decides how the page is left.
     */
    fun closePage()
}
