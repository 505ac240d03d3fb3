@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.support.presentation

import app.ui.ChoiceValue
import app.ui.FormValues
import callbacks.RetryCallback
import com.brisavik.prinefen.core.domain.usecases.SetCurrentCardUseCase
import com.brisavik.prinefen.loading.domain.usecases.LoadDataUseCase
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.common.TaskError
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * A payment problem reported from a merchant's details, step by step through the support form's
 * view model as its screen drives it, down to the help request the backend's stand-in receives.
 */
@RunWith(RobolectricTestRunner::class)
class SupportViewModelNewTest {
    private val session = StandInSession()

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    private fun until(done: () -> Boolean) = session.call { withTimeout(30_000) { while (!done()) delay(10) } }

    @Test
    fun aReportOnAMerchantIsSentOnceItsRequiredCommentIsFilled() {
        session.signInThroughTheStandIn()
        // What the loading screen and the home screen do first: the user's cards, then the one shown.
        session.call {
            session.scope.getInstance(LoadDataUseCase::class.java).invoke(object : RetryCallback<Int> {
                override fun onRetry(code: Int) {}
                override fun onSuccess(result: Int?) {}
                override fun onError(error: TaskError?) {}
            })
            session.scope.getInstance(SetCurrentCardUseCase::class.java).setCurrentCard("pass-1")
        }
        val form = session.scope.getInstance(SupportViewModelNew::class.java)
        val state = { form.uiStateFlow.value!! }

        form.initWithProblem(CardProblemObject.CODE6_REFUSAL_OR_FAILURE_TRANSACTION, "M-100")
        until { state().supportForm?.id == 6 }
        form.updateFormValue(6, ChoiceValue(1))
        until { state().isValidForm }
        form.loadForm(form.getSelectedItemId()!!)
        until { state().supportForm?.id == 61 }
        form.updateFormValue(61, FormValues(mapOf(1 to "1760000000000")))
        until { state().isValidForm }
        // The merchant is known, so the step that asks for it is passed over.
        form.loadForm(form.getSelectedItemId()!!)
        until { state().supportForm?.id == 64 }

        assertFalse(state().isValidForm)
        form.updateFormValue(64, FormValues(mapOf(1 to "Refused twice at the counter")))
        until { state().isValidForm }
        var sent: Boolean? = null
        form.sendRequest { sent = it }
        until { sent != null }

        assertEquals(true, sent)
        val requests = session.gatewayData.getAsJsonArray("helpRequests")
        val request = requests.last().asJsonObject
        assertEquals("pass-1", request.get("passId").asString)
        assertEquals("Code6_RefusalOrFailureTransaction", request.get("subject").asString)
        assertEquals("Refused twice at the counter", request.get("comment").asString)
        assertEquals("M-100", request.getAsJsonObject("demand").get("affiliateCode").asString)
        assertEquals("Boulangerie du Parc", request.getAsJsonObject("demand").getAsJsonObject("failedTransaction").get("merchantName").asString)
        assertEquals("CONTACTLESS", request.getAsJsonObject("demand").get("paymentType").asString)
    }
}
