package mf

import com.brisavik.prinefen.models.CustomerCustomization
import com.brisavik.prinefen.models.UserInformation

/**
 * The signed-in user with the cards loaded for them and the pass currently selected.
 */
class UserWrapper(
    val user: UserInformation?,
    val cards: List<CardItem>?,
    val selectedPassId: String?,
    val customization: CustomerCustomization? = null,
) {
    /**
     * This starts at selectedPassId; selectedPassId itself never changes after construction.
     */
    private var currentPassId = selectedPassId

    /** The card of the pass selected last (through updateSelectedPassId), at first selectedPassId's. */
    val selectedCardItem: CardItem?
        get() = cards?.firstOrNull { it.card.passId == currentPassId }

    /**
     * An id that no card has makes selectedCardItem null.
     */
    fun updateSelectedPassId(passId: String?) {
        currentPassId = passId
    }
}
