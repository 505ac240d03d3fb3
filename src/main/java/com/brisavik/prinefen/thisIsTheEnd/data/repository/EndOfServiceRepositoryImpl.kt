/*
 * Supplies end-of-service popin data to WalletSession users. getEvents parses the "end_popins"
 * remote-config string as JSON with Gson and maps each popin to its domain form. The timeout
 * timestamp is kept in BrisavikPreferences, and isExpired is derived from the customer
 * customization code.
 */
package com.brisavik.prinefen.thisIsTheEnd.data.repository

import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager
import com.brisavik.prinefen.persistence.BrisavikPreferences
import app.wallet.WalletSession
import app.level.GalmeRen
import app.popin.EndOfServiceResponse
import app.popin.toDomain
import repositories.UserRepository

class EndOfServiceRepositoryImpl(
    private val brisavikPreferences: BrisavikPreferences,
    private val remoteConfigManager: RemoteConfigManager,
    private val userRepository: UserRepository,
    ) : WalletSession {
    /**
     * Any failure while reading, parsing or mapping is logged as a warning and gives null instead
     * of an empty list.
     */
    override fun getEvents(): List<GalmeRen>? = try {
            val content = remoteConfigManager.getStringValue("end_popins").trimIndent()
            val type = object : TypeToken<EndOfServiceResponse>() {}.type
            Gson().fromJson<EndOfServiceResponse>(content, type)
                .popins
                .map { it.toDomain() }
        } catch (exception: Exception) {
            Timber.w(exception)
            null
        }

    override fun getTimeout(): Long = brisavikPreferences.endOfServicePopinTimestamp

    override fun setTimeout(now: Long) { brisavikPreferences.endOfServicePopinTimestamp = now }

    override fun isExpired(): Boolean {
        val customerCode = userRepository.getCustomerCustomization()?.code
        // No customization or no code yields false.
        return customerCode?.isPrioritized() ?: false
    }

}
