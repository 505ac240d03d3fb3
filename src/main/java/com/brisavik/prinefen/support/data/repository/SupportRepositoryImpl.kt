/*
 * Supplies support data from two sources: form definitions parsed from a bundled JSON asset and
 * mapped to domain forms, and remote calls for a card's PIN code and for submitting help requests.
 * Parsed forms are kept in a companion-object cache, so every instance shares one load. The PIN
 * lookup reports its outcome only through the callback, while the help request returns whether the
 * server answered successfully.
 */
package com.brisavik.prinefen.support.data.repository

import android.app.Application
import app.support.HelpRequest
import app.support.SupportForm
import support.SupportRepository
import timber.log.Timber
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.WsStatusCode
import com.brisavik.prinefen.support.data.dto.SupportFormDto
import com.google.gson.Gson
import managers.NetworkManager2
import com.brisavik.prinefen.models.SessionManager
import app.errors.ErrorMapper
import app.support.mapping.toHelpRequestDto
import app.support.mapping.toSupportForm

/**
 * Data layer implementation of SupportRepository
 */
class SupportRepositoryImpl(
    private val networkManager: NetworkManager2,
    private val sessionManager: SessionManager,
    private val application: Application
) : SupportRepository {

    private val errorMapper = ErrorMapper

    override fun loadSupportForms(): List<SupportForm>? {
        // A failed parse leaves the cache null, so the next call tries the asset again.
        if (cachedForms == null) {
            try {
                // Reads the whole asset as text, has Gson build an array of form DTOs, then maps
                // each one to a domain form.
                cachedForms = application.assets.open("support_form.json").bufferedReader().use { it.readText() }
                    .let { json -> Gson().fromJson(json, Array<SupportFormDto>::class.java).asList() }
                    .map { it.toSupportForm() }
            } catch (e: Exception) {
                Timber.d("Cannot load support form : ${e.message}")
            }
        }
        return cachedForms
    }

    override suspend fun getCardPinCode(
        reference: String,
        card: Card,
        callback: (code: String?, error: TaskError?) -> Unit
    ) {
        val productCode = card.productCode
        val supportCode = card.supportCode

        val response = networkManager
            .getCardApi()
            .getCardPinCode(card.passId, productCode?.serialized(), supportCode?.serialized())

        try {
            val res = response?.body()
            // Success needs a response, a successful status and a body; anything else goes to the
            // error mapper.
            if (response != null && response.isSuccessful() && res != null) {
                val code = res.data?.code
                if (code != null) {
                    callback(code, null)
                } else {
                    // A successful reply without a code is still reported as an error.
                    callback(null, TaskError(WsStatusCode.APP_PIN_CODE_EMPTY))
                }
            } else {
                val error = errorMapper.fromBffResponse(networkManager.getSecuredInstance(), response, res)
                Timber.w("Cannot get card PIN code: %s", error.toString())
                callback(null, error)
            }
        } catch (e: Exception) {
            Timber.w(e, "Cannot get card PIN code")
            // Exceptions while reading the response become a mapped error in the callback instead
            // of propagating.
            callback(null, errorMapper.fromThrowable(e))
        }
    }

    override suspend fun reportHelpRequest(passId: String, request: HelpRequest): Boolean {
        val helpRequestDto = request.toHelpRequestDto()
        val response = networkManager
            .getMainApi()
            .sendHelpRequest(passId, helpRequestDto)
        // A missing response counts as a failed request.
        return response != null && response.isSuccessful()
    }

    companion object {
        // Forms parsed from assets, shared by all instances
        private var cachedForms: List<SupportForm>? = null
    }
}
