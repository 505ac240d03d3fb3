/*
 * Serves conditions lookups straight from the session manager and keeps no state of its own.
 */
package com.brisavik.prinefen.cardDetails.data.repository

import com.brisavik.prinefen.models.Conditions
import conditions.ConditionsRepository
import com.brisavik.prinefen.models.SessionManager

class OffersRepositoryImpl(
    private val sessionManager: SessionManager
) : ConditionsRepository {

    override fun getConditions(offer: String): Conditions? {
        return sessionManager.getLatestConditions(offer)
    }

    override fun getListConditions(offers: List<String>): List<Conditions> {
        // A null result from the session manager is turned into an empty list, so callers never
        // receive null.
        return sessionManager.getLatestListConditions(offers)?.toList().orEmpty()
    }

}
