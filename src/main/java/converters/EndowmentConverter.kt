package converters

import app.pass.BffEndowment
import com.google.gson.Gson

/**
 * Stores the endowment of a consumer account as one JSON text column; null stays null both ways.
 */
class EndowmentConverter {
    private val gson = Gson()

    fun fromEndowment(endowment: BffEndowment?): String? = endowment?.let { gson.toJson(it) }

    /**
     * Malformed JSON makes Gson throw; only a null column gives null.
     */
    fun toEndowment(value: String?): BffEndowment? = value?.let { gson.fromJson(it, BffEndowment::class.java) }
}
