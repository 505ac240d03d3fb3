package wallet

/**
 * Handed to the phone-payment helper when the SDK reports that the virtual cards changed.
 */
class VirtualCardsUpdatedEvent
