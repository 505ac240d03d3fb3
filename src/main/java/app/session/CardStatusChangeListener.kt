package app.session

/**
 * Told when the stored cards change: one card by its pass id, or the whole list.
 */
interface CardStatusChangeListener {
    /**
     * passId is nullable, so a handler must cope with a change that names no card.
     */
    fun onCardChanged(passId: String?)
    fun onCardsChanged()
}
