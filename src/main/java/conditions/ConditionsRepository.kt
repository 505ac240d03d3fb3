package conditions

import com.brisavik.prinefen.models.Conditions

/**
 * The latest terms and conditions stored for each offer.
 */
interface ConditionsRepository {
    /**
     * The return is null when nothing is stored for the offer.
     */
    fun getConditions(offer: String): Conditions?
    fun getListConditions(offers: List<String>): List<Conditions>
}
