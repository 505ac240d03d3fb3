package converters

import app.pass.ShareAmountEntity
import com.google.gson.Gson

/**
 * Stores the share amount of a consumer account as one JSON text column; null stays null both ways.
 */
class ShareAmountConverter {
    private val gson = Gson()

    fun fromShareAmount(shareAmount: ShareAmountEntity?): String? = shareAmount?.let { gson.toJson(it) }

    /**
     * Gson throws on malformed JSON; only a null column yields null.
     */
    fun toShareAmount(value: String?): ShareAmountEntity? = value?.let { gson.fromJson(it, ShareAmountEntity::class.java) }
}
