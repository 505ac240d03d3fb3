package converters

import app.pass.CreditEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the credit list of a balance as one JSON text column; null stays null both ways.
 */
class CreditConverter {
    private val gson = Gson()

    fun fromCredits(credits: List<CreditEntity>?): String? = credits?.let { gson.toJson(it) }

    /**
     * The TypeToken keeps the element type, so Gson builds CreditEntity items rather than maps.
     */
    fun toCredits(value: String?): List<CreditEntity>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<CreditEntity>>() {}.type) }
}
