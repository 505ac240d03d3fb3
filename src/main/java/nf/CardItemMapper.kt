package nf

import app.account.state.LockState
import app.account.state.UiCard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mf.CardItem

/**
 * The card details' view of a card of the user wrapper: the card's own fields, the daily limits
 * and payment settings of [pass], and the flags the view model worked out.
 */
object CardItemMapper {
    /**
     * Card fields come from item, while click-and-choose and contactless usage come from pass,
     * which may be a different wrapper.
     */
    fun toCard2(
        item: CardItem,
        pass: CardItem,
        isPhysicalCardActivable: Boolean,
        isPluxeePayActive: Boolean,
    ): UiCard {
        val card = item.card
        // Expiry uses the device's locale and time zone, so a March 2027 timestamp gives "03/27".
        // A status with no LockState of the same name gives null, and null flags count as false.
        return UiCard(
            passId = card.passId,
            internalId = card.internalId,
            obfuscatedShortPan = card.getObfuscatedShortPan(true),
            expirationDate = SimpleDateFormat("MM/yy", Locale.getDefault()).format(Date(card.cardExpirationDate)),
            expirationDateMilli = card.cardExpirationDate,
            hasPin = card.hasPin,
            cardStatus = LockState.entries.find { it.name == card.cardStatus?.name },
            isActivable = isPhysicalCardActivable,
            companyId = card.companyId,
            companyName = card.companyName,
            isClickAndChooseActive = pass.userParams?.isClickAndChooseUserParams == true,
            isTopUpEligible = card.isBrisavikTopUpEligible,
            isPluxeePayEligible = card.isBrisavikPayAccessEnabled,
            isContactlessEligible = card.eligibilityContactLess == true,
            isContactlessActive = pass.paymentInfos?.getmPlasticCardContactlessUsageAllowed() == true,
            isPassUsable = card.isUsable,
            isPluxeePayActive = isPluxeePayActive,
        )
    }
}
