package com.brisavik.prinefen.models

import java.io.Serializable

/**
 * Suppliers of the cards.
 *
 */
enum class CardsSupplier : Serializable {
    /**
     * Also the fallback for any unrecognised supplier value.
     */
    FIS,
    PROSODIE,
    PROSODIE_CARTA;

    /**
     * Maps the received supplier string to an enum value; note "PROSODIE-CARTA" uses a hyphen,
     * unlike the constant name.
     */
    companion object {

        /**
         * We assure to return FIS if an unknown value is retrieved for cards support.
         *
         * @param fromValue : String to check with Enum
         * @return CardsSupplier value by default : FIS
         */
        fun getCardsSupplier(fromValue: String) = when (fromValue) {
            "PROSODIE" -> PROSODIE
            "PROSODIE-CARTA" -> PROSODIE_CARTA
            "FIS" -> FIS
            else -> FIS
        }

    }
}
