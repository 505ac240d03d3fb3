package designsystem.cards

/**
 * How an info card is drawn: outlined cards also show their action button.
 */
enum class CardVariant {
    FILLED,
    /**
     * Only OUTLINED cards show the action button.
     */
    OUTLINED
}
