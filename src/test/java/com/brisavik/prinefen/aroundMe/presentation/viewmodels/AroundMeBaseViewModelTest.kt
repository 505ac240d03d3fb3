@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.aroundMe.presentation.viewmodels

import app.merchant.model.Merchant
import com.brisavik.prinefen.models.PaymentMethod
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.common.TaskError
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * The around-me map as its view models serve it: the search around the user's position reports
 * success, the affiliates in the map's box are listed by name, and one of them opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class AroundMeBaseViewModelTest {
    private val session = StandInSession()

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun theAffiliatesAroundTheUserAreListedAndOpenTheirDetails() {
        session.signInThroughTheStandIn()
        val map = session.scope.getInstance(AroundMeBaseViewModel::class.java)
        val results = mutableListOf<TaskError?>()

        // This call is not wrapped in session.call, so the test polls for the callback below.
        map.getAffiliates(false, 45.765, 4.835, 1000.0, ProductCode.RESTAURANT, PaymentMethod.FOURPART, true) { results.add(it) }
        // Waits up to 30 s for the one callback. A timeout fails the test.
        session.call { withTimeout(30_000) { while (results.isEmpty()) delay(10) } }

        // The map searches its box again on this answer.
        assertEquals(listOf<TaskError?>(null), results)
        // This box (45.78 to 45.75, 4.82 to 4.85) is smaller than the first one and leaves out
        // Bistrot des Halles.
        val listed = map.findAffiliates(ProductCode.RESTAURANT, PaymentMethod.FOURPART, 45.78, 4.82, 45.75, 4.85, true)
        assertEquals(listOf("Boulangerie du Parc", "Cantine Rivoli"), listed.mapNotNull { it.getBrandText() }.sorted())

        val details = session.scope.getInstance(AroundMeDetailsViewModel::class.java)
        // The details are looked up by the listed affiliate's title.
        details.fetchAffiliateDetails(listed.first { it.getBrandText() == "Cantine Rivoli" }.getTitle()!!)
        // The state stays null until the details arrive.
        session.call { withTimeout(30_000) { while (details.detailsStateFlow.value == null) delay(10) } }
        // The cast fails the test if the state holds anything but a Merchant.
        val merchant = details.detailsStateFlow.value as Merchant
        // The details screen's phone row reads the district, its website row the phone.
        assertEquals(listOf("Cantine Rivoli", "0400000002", "www.cantine-rivoli.example"),
            listOf(merchant.getBrandText(), merchant.getDistrictText(), merchant.getPhoneText()))
    }
}
