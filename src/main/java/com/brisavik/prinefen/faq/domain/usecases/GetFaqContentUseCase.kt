/*
 * Builds FaqContent tags that describe the user, turns them into request parameters, and asks the
 * repository to load the matching FAQ content. The repository's result is forwarded to the
 * caller's callback. Unauthenticated users get only NOT_AUTHENTICATED and prioritized customers
 * only SPR. Everyone else gets DEFAULT plus tags and offers taken from each card and its user
 * params. All tags must be added before toParamMap is called.
 */
package com.brisavik.prinefen.faq.domain.usecases

import app.faq.AuthenticationType
import app.faq.FaqContent
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardType
import com.brisavik.prinefen.models.CardsSupplier
import com.brisavik.prinefen.models.common.TaskError
import faqrepository.FaqRepository
import repositories.CardRepository
import repositories.UserRepository

class GetFaqContentUseCase(
    private val faqRepository: FaqRepository,
    private val cardRepository: CardRepository,
    private val userRepository: UserRepository) {

    // Adds the endowment sharing tag and the offer from the card's user params
    private suspend fun handleCardOfferTag(content: FaqContent, card: Card) {
        // User params are looked up only when the card has a consumer account id; otherwise
        // nothing is added for that card.
        val userParams = card.consumerAccountId?.let { userRepository.getUserParams(it) }
        if (userParams != null) {
            userParams.endowmentSharing?.let {
                // A null isEnabled counts as disabled, but the offer below is still added whenever
                // user params exist.
                if (it.isEnabled == true) {
                    content.addTag(AuthenticationType.CLICK_CHOOSE)
                }
            }
            content.addOffer(userParams.offer)
        }
    }

    /**
     * Four-part cards get FOUR_PARTS and other types get nothing. Only three-part cards can get
     * two tags: for example, a hybrid three-part card without a PIN gets THREE_PARTS_NO_PIN and
     * THREE_PARTS_HYBRID_NO_PIN.
     */
    private fun addCardTags(content: FaqContent, card: Card) {
        when (card.cardType) {
            CardType.FOUR_PART -> {
                content.addTag(AuthenticationType.FOUR_PARTS)
            }
            CardType.THREE_PART -> {
                if (card.hasPin) {
                    content.addTag(AuthenticationType.THREE_PARTS)
                } else {
                    content.addTag(AuthenticationType.THREE_PARTS_NO_PIN)
                }
                if (card.isHybrid == true) {
                    if (card.hasPin) {
                        content.addTag(AuthenticationType.THREE_PARTS_HYBRID)
                    } else {
                        content.addTag(AuthenticationType.THREE_PARTS_HYBRID_NO_PIN)
                    }
                }
            }
            else -> {}
        }
    }

    suspend operator fun invoke(isUnauthenticated: Boolean, onResult: (TaskError?) -> Unit) {

        val content = FaqContent()
        val customerCode = userRepository.getCustomerCustomization()

        // The unauthenticated check comes first, so it wins even when the stored customer
        // customization is prioritized.
        if(isUnauthenticated) {
            content.addTag(AuthenticationType.NOT_AUTHENTICATED)
            faqRepository.getUnauthenticatedFaqContent(content.toParamMap()) { onResult(it) }
        } else if (customerCode?.code?.isPrioritized == true) {
            content.addTag(AuthenticationType.SPR)
            faqRepository.getFaqContent(content.toParamMap()) { onResult(it) }
        } else {
            val cards = cardRepository.getCards()
            content.addTag(AuthenticationType.DEFAULT)
            // With a null card list, the request carries only the DEFAULT tag.
            cards?.let {
                for (card in it) {
                    addCardTags(content, card)
                    if (CardsSupplier.PROSODIE_CARTA == card.supplier) {
                        content.addTag(AuthenticationType.JO2024)
                    }

                    handleCardOfferTag(content, card)
                }
            }

            faqRepository.getFaqContent(content.toParamMap()) { onResult(it) }
        }
    }
}
