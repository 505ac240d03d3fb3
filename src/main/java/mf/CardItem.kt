package mf

import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardBalance
import com.brisavik.prinefen.models.CardPaymentInfos
import com.brisavik.prinefen.models.network.UserParams

/**
 * One of the user's cards as the screens list it, marked when it is the selected one.
 */
class CardItem(
    val card: Card,
    val isSelected: Boolean,
    val balance: CardBalance? = null,
    val userParams: UserParams? = null,
    val paymentInfos: CardPaymentInfos? = null,
)
