/*
 * Gathers distinct tag strings in insertion order and turns them into indexed request parameters
 * such as tags[0] and tags[1].
 */
package app.faq

import androidx.collection.ArrayMap

class FaqContent {

    private val tags = ArrayList<String>()

    fun addTag(tag: AuthenticationType) {
        addTagValue(tag.label)
    }

    // The offer of a card's account is sent as one more tag.
    fun addOffer(offer: String?) {
        addTagValue(offer)
    }

    fun addTagValue(tagValue: String?) {
        // Nulls are ignored, and a repeated value is kept only once, at its first position.
        if (tagValue != null && !tags.contains(tagValue)) {
            tags.add(tagValue)
        }
    }

    fun toParamMap(): Map<String, String> {

        val paramMap = ArrayMap<String, String>()

        for (index in tags.indices) {

            val tag = tags[index]
            val key = "tags[$index]"

            paramMap[key] = tag
        }

        return paramMap
    }
}
