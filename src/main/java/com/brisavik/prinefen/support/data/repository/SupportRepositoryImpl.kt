package com.brisavik.prinefen.support.data.repository

import android.app.Application
import app.support.HelpRequest
import app.support.SupportForm
import bg.SupportRepository
import bv.a_2
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.WsStatusCode
import com.brisavik.prinefen.support.data.dto.SupportFormDto
import l9.e_2
import lf.NetworkManager
import lf.SessionManager
import app.errors.ErrorMapper
import app.support.mapping.SupportFormMapper
import app.support.mapping.SupportRequestMapper

/**
 * Data layer implementation of SupportRepository
 */
class SupportRepositoryImpl(
    private val networkManager: NetworkManager,
    private val sessionManager: SessionManager,
    private val application: Application
) : SupportRepository {

    private val errorMapper = ErrorMapper

    /**
     * Parses support_form.json once into a cache shared by all instances. On any failure the cache
     * stays null, so this returns null and the next call tries again.
     */
    override fun loadSupportForms(): List<SupportForm>? {
        if (cachedForms == null) {
            try {
                cachedForms = application.assets.open("support_form.json").bufferedReader().use { it.readText() }
                    .let { json -> e_2().i(json, Array<SupportFormDto>::class.java).asList() }
                    .map { SupportFormMapper.toSupportForm(it) }
            } catch (e: Exception) {
                a_2.a.a("Cannot load support form : ${e.message}")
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

        // Exceptions thrown by this call are outside the try below, so they propagate to the
        // caller instead of reaching the callback.
        val response = networkManager
            .getCardApi()
            .getCardPinCode(card.passId, productCode?.serialized(), supportCode?.serialized())

        try {
            val res = response?.a()
            // Success needs a non-null response whose e() is true and a non-null body. Anything
            // else is mapped to an error.
            if (response != null && response.e() && res != null) {
                val code = res.data?.code
                if (code != null) {
                    callback(code, null)
                } else {
                    // A successful response without a code is still reported as an error.
                    callback(null, TaskError(WsStatusCode.APP_PIN_CODE_EMPTY))
                }
            } else {
                val error = errorMapper.fromBffResponse(networkManager.getSecuredInstance(), response, res)
                a_2.a.i("Cannot get card PIN code: %s", error.toString())
                callback(null, error)
            }
        } catch (e: Exception) {
            a_2.a.j(e, "Cannot get card PIN code")
            callback(null, errorMapper.fromThrowable(e))
        }
    }

    override suspend fun reportHelpRequest(passId: String, request: HelpRequest): Boolean {
        val helpRequestDto = SupportRequestMapper.toHelpRequestDto(request)
        val response = networkManager
            .getMainApi()
            .sendHelpRequest(passId, helpRequestDto)
        // A null response counts as failure.
        return response != null && response.e()
    }

    companion object {
        // Forms parsed from assets, shared by all instances
        private var cachedForms: List<SupportForm>? = null
    }
}
