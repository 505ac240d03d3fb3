/*
 * Holds an affiliate's optional details and derives a colour resource, a drawable resource and a
 * display label from its category text. Each of the three getters runs a when over substring
 * checks on category and reads null as an empty string, so a null or unmatched category reaches
 * the else branch. Nothing is cached, so every read scans the category again. Because these are
 * body properties of a data class, they take no part in equals, hashCode or copy.
 */
package app.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.guerdons.prinefen.R

data class UiAffiliate(
    val id: String? = null,
    val category: String? = null,
    val name: String? = null,
    val address: String? = null,
    val zipCode: String? = null,
    val city: String? = null
) {
    // Unmatched categories fall back to the restaurant colour
    @get:ColorRes
    val categoryColor: Int
        get() = when {
            // Matching is a case-sensitive substring search, so "BOUCHERIE HALAL" hits this branch
            // but "Boucherie" falls through to the else colour.
            category.orEmpty().contains("BOUCHERIE") -> R.color.very_yellow_1
            category.orEmpty().contains("BOULANGERIE") -> R.color.very_yellow_1
            category.orEmpty().contains("TRAITEUR") -> R.color.very_yellow_1

            category.orEmpty().contains("EPICERIE") -> R.color.ultra_green_1
            category.orEmpty().contains("GRANDE DISTRIBUTION") -> R.color.ultra_green_1

            category.orEmpty().contains("HOTEL") -> R.color.confidently_coral_3

            category.orEmpty().contains("CULTURE - EVASION") -> R.color.boldy_blue_1
            category.orEmpty().contains("MAGASIN SPECIALISE") -> R.color.boldy_blue_1
            category.orEmpty().contains("MAISON - EQUIPEMENT") -> R.color.boldy_blue_1

            // These four branches return the same colour as the else branch, so every restaurant
            // category and every unknown category ends up blue_1.
            category.orEmpty().contains("RESTAURANT A THEME") -> R.color.blue_1
            category.orEmpty().contains("RESTAURANT D'ENTREPRISE") -> R.color.blue_1
            category.orEmpty().contains("RESTAURANT RAPIDE") -> R.color.blue_1
            category.orEmpty().contains("RESTAURANT TRADITIONNEL") -> R.color.blue_1

            else -> R.color.blue_1
        }

    @get:DrawableRes
    val categoryIcon: Int
        get() = when {
            // The branch order here differs from the colour getter. That only matters when one
            // category contains two keys: "TRAITEUR BOUCHERIE" gets the butchery icon here because
            // the first true branch wins.
            category.orEmpty().contains("BOUCHERIE") -> R.drawable.new_ic_category_no_background_butchery
            category.orEmpty().contains("BOULANGERIE") -> R.drawable.new_ic_category_no_background_backery
            category.orEmpty().contains("CULTURE - EVASION") -> R.drawable.new_ic_category_no_background_culture

            category.orEmpty().contains("EPICERIE") -> R.drawable.new_ic_category_no_background_grocery
            category.orEmpty().contains("GRANDE DISTRIBUTION") -> R.drawable.new_ic_category_no_background_retail

            category.orEmpty().contains("HOTEL") -> R.drawable.new_ic_category_no_background_hotel

            category.orEmpty().contains("MAGASIN SPECIALISE") -> R.drawable.new_ic_category_no_background_specialized
            category.orEmpty().contains("MAISON - EQUIPEMENT") -> R.drawable.new_ic_category_no_background_home

            category.orEmpty().contains("RESTAURANT A THEME") -> R.drawable.new_ic_category_no_background_themed
            category.orEmpty().contains("RESTAURANT D'ENTREPRISE") -> R.drawable.new_ic_category_no_background_company
            category.orEmpty().contains("RESTAURANT RAPIDE") -> R.drawable.new_ic_category_no_background_fastfood
            // A null or unmatched category gets this same traditional-restaurant icon through the
            // else branch.
            category.orEmpty().contains("RESTAURANT TRADITIONNEL") -> R.drawable.new_ic_category_no_background_tradition
            category.orEmpty().contains("TRAITEUR") -> R.drawable.new_ic_category_no_background_caterer

            else -> R.drawable.new_ic_category_no_background_tradition
        }

    val categoryLabel: String
        get() = when {
            // Labels are fixed French literals rather than string resources, and a null or
            // unmatched category reads "Commerce". For example, "RESTAURANT RAPIDE" shows as
            // "Restaurant rapide".
            category.orEmpty().contains("BOUCHERIE") -> "Boucherie"
            category.orEmpty().contains("BOULANGERIE") -> "Boulangerie"
            category.orEmpty().contains("CULTURE - EVASION") -> "Culture & Evasion"

            category.orEmpty().contains("EPICERIE") -> "Épicerie"
            category.orEmpty().contains("GRANDE DISTRIBUTION") -> "Grande distribution"

            category.orEmpty().contains("HOTEL") -> "Hotel"

            category.orEmpty().contains("MAGASIN SPECIALISE") -> "Magasin spécialisé"
            category.orEmpty().contains("MAISON - EQUIPEMENT") -> "Maison & équipement"

            category.orEmpty().contains("RESTAURANT A THEME") -> "Restaurant à thème"
            category.orEmpty().contains("RESTAURANT D'ENTREPRISE") -> "Restaurant d'entreprise"
            category.orEmpty().contains("RESTAURANT RAPIDE") -> "Restaurant rapide"
            category.orEmpty().contains("RESTAURANT TRADITIONNEL") -> "Restaurant traditionnel"
            category.orEmpty().contains("TRAITEUR") -> "Traiteur"

            else -> "Commerce"
        }
}
