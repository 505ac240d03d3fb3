/*
 * Accumulates product and support code pairs plus extra flags, then flattens them into indexed
 * query parameters. Callers add configurations first and call getQueryMap last; insertion order
 * sets each pair's index.
 */
package com.brisavik.prinefen.models.network

import androidx.core.util.Pair
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.SupportCode
import androidx.collection.ArrayMap

class DomainPerimetersParamBuilder {
    private val mConfigurations: MutableList<Pair<ProductCode, SupportCode>> = mutableListOf()
    private val mExtraConfigurations: MutableList<Pair<String, Any>> = mutableListOf()

    fun addConfiguration(productCode: ProductCode, supportCode: SupportCode) {
        mConfigurations.add(Pair(productCode, supportCode))
    }

    /**
     * The pair is added only when both codes are non-null, but the include flag is always
     * appended. Calling this twice appends the same key twice, and the later value wins in the
     * map.
     */
    fun addConfiguration(productCode: ProductCode?, supportCode: SupportCode?, includeVirtualCard: Boolean) {
        if(productCode != null && supportCode != null) {
            mConfigurations.add(Pair(productCode, supportCode))
        }
        mExtraConfigurations.add(Pair(INCLUDE_VIRTUAL_CARDS, includeVirtualCard))
    }

    /**
     * Adds every ProductCode crossed with every SupportCode. For example, 3 products and 2
     * supports give 6 pairs, indexed 0 to 5.
     */
    fun addAllConfigurations() {
        ProductCode.values().forEach { productCode ->
            SupportCode.values().forEach { supportCode ->
                addConfiguration(productCode, supportCode)
            }
        }
    }

    fun getQueryMap(): Map<String, String> {
        val queryMap: MutableMap<String, String> = ArrayMap<String, String>()

        // Pair 0 yields domain_perimeters[domain_perimeter][0][product_code] and the matching
        // support_code key.
        mConfigurations.forEachIndexed { index, configuration ->
            queryMap["domain_perimeters[domain_perimeter][$index][product_code]"] =
                    configuration.first.serialized()
            queryMap["domain_perimeters[domain_perimeter][$index][support_code]"] =
                    configuration.second.serialized()
        }

        // Extras are written after the pairs, and each value is stored through toString, so a
        // Boolean becomes true or false.
        mExtraConfigurations.forEach { extra ->
            queryMap[extra.first] = extra.second.toString()
        }

        return queryMap
    }

    companion object {
        const val INCLUDE_VIRTUAL_CARDS = "include_virtual_cards"
    }
}
