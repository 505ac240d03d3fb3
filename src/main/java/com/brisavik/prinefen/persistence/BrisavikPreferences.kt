/*
 * Stores app flags, a popin timestamp, the user's email and the computed status of each card in
 * one private SharedPreferences file, read and written through Kotlin properties. Each getter
 * reads the file afresh. Each setter writes with apply, so later reads in the same process see the
 * value at once and the disk write happens asynchronously. Card statuses are kept as a single JSON
 * string through Gson.
 */
package com.brisavik.prinefen.persistence

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper

class BrisavikPreferences(private val application: Application) {

    /**
     * Every property re-reads the same private "BrisavikPreferences" file; Android caches the
     * SharedPreferences instance per name, so repeated lookups are cheap.
     */
    private fun getPrefs(): SharedPreferences = application.getSharedPreferences("BrisavikPreferences", Context.MODE_PRIVATE)

    // Flags
    var isExpirationCard30DaysAlreadyShown : Boolean
        get() = getPrefs().getBoolean("BRISAVIK_IS_EXPIRATION_CARD_30_DAYS_ALREADY_SHOWN", false)
        set(value) {
            val editor = getPrefs().edit()
            editor.putBoolean("BRISAVIK_IS_EXPIRATION_CARD_30_DAYS_ALREADY_SHOWN", value).apply()
            editor.apply()
        }

    /**
     * This key has no BRISAVIK_ prefix, unlike the 30-day flag; renaming it would orphan values
     * already stored.
     */
    var isExpirationCard10DaysAlreadyShown : Boolean
        get() = getPrefs().getBoolean("IS_EXPIRATION_CARD_10_DAYS_ALREADY_SHOWN", false)
        set(value) {
            val editor = getPrefs().edit()
            editor.putBoolean("IS_EXPIRATION_CARD_10_DAYS_ALREADY_SHOWN", value).apply()
            editor.apply()
        }

    var isClickAndChooseActivated : Boolean
        get() = getPrefs().getBoolean("IS_CLICK_AND_CHOOSE_ACTIVATED", false)
        set(value) {
            val editor = getPrefs().edit()
            editor.putBoolean("IS_CLICK_AND_CHOOSE_ACTIVATED", value).apply()
            editor.apply()
        }

    /**
     * Returns 0 when the key was never written, so an unset timestamp compares as older than any
     * positive one.
     */
    var endOfServicePopinTimestamp : Long
        get() = getPrefs().getLong("END_OF_SERVICE_POPIN_TIMESTAMP", 0)
        set(value) { getPrefs().edit().putLong("END_OF_SERVICE_POPIN_TIMESTAMP", value).apply() }

    /**
     * Null when no email is stored; writing null through putString removes the key.
     */
    var email : String?
        get() = getPrefs().getString("BRISAVIK_EMAIL", null)
        set(email) {
            val editor = getPrefs().edit()
            editor.putString("BRISAVIK_EMAIL", email).apply()
            editor.apply()
        }

    fun setIncitationNotifNoSoldeAlreadyProposed(isAlreadyProposed: Boolean) {
        val editor = getPrefs().edit()
        editor.putBoolean("BRISAVIK_IS_INCITATION_NOTIF_NO_SOLDE_ALREADY_PROPOSED", isAlreadyProposed).apply()
        editor.apply()
    }

    // Statuts calculés des cartes, indexés par identifiant de carte et stockés en JSON
    var computedCardStatuses: Map<String, BrisavikPayHelper.CardStatus>
        get() {
            val json = getPrefs().getString("BRISAVIK_CARD_ID_WITH_COMPUTED_STATUES", null)
            // The parameterized type is needed because generic types are erased at runtime;
            // without it Gson would not build CardStatus values.
            val map: Map<String, BrisavikPayHelper.CardStatus>? = if (json != null) Gson().fromJson(json, TypeToken.getParameterized(MutableMap::class.java, String::class.java, BrisavikPayHelper.CardStatus::class.java).type)
                   else null
            // A missing key yields an empty map; malformed JSON is not caught here, so a Gson
            // parse exception reaches the caller.
            return map ?: emptyMap()
        }
        set(cardMap: Map<String, BrisavikPayHelper.CardStatus>) {
            val editor = getPrefs().edit()
            // Each write replaces the whole map, so callers must pass every card; for example,
            // setting a one-entry map drops all other stored statuses.
            editor.putString("BRISAVIK_CARD_ID_WITH_COMPUTED_STATUES", Gson().toJson(cardMap)).apply()
            editor.apply()
        }

    companion object
}
