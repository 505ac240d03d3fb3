@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.data.datasource.network

import app.di.NetworkModule
import app.util.MaintenanceLogger
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import managers.NetworkManager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * NetworkManager's clients against the stand-in gateway and sign-in provider, which the app finds
 * through its remote config settings (pointed here at the ports the stand-ins got).
 */
@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {
    private val session = StandInSession(NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun cardBalanceFollowsTheCardTransactions() {
        assertNotNull(session.signInThroughTheStandIn().refreshToken)
        val networkManager = session.scope.getInstance(NetworkManager2::class.java)

        val response = session.call { networkManager.affiliatesApi().getCardBalance("pass-1") }

        assertEquals(200, response.code())
        assertEquals(322.0, response.body()!!.overallBalance!!, 0.001)
        assertEquals(404, session.call { networkManager.affiliatesApi().getCardBalance("pass-9") }.code())
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceOn401() {
        session.signIn.setAccessTokenSeconds(0)
        session.signInThroughTheStandIn()
        session.signIn.setAccessTokenSeconds(3600)
        val networkManager = session.scope.getInstance(NetworkManager2::class.java)

        val response = session.call { networkManager.affiliatesApi().getCardBalance("pass-1") }

        assertEquals(200, response.code())
        assertEquals(1, session.signIn.refreshCount())
    }

    @Test
    fun conditionsWithANullTitleAreRead() {
        session.signInThroughTheStandIn()
        session.gatewayData.getAsJsonObject("conditions").getAsJsonArray("cgus")[0].asJsonObject.add("title", JsonNull.INSTANCE)
        val networkManager = session.scope.getInstance(NetworkManager2::class.java)

        val response = session.call { networkManager.affiliatesApi().getConditionsAndAgreements(emptyMap()) }

        val conditions = response.body()!!.data!!.conditions[0]
        assertEquals("RESTAURANT", conditions.offer)
        assertEquals(null, conditions.title)
    }

    @Test
    fun a503IsReportedAsMaintenance() {
        val events = mutableListOf<MaintenanceLogger.Event>()
        val subscriber = object {
            @Subscribe
            fun onEvent(event: MaintenanceLogger.Event) {
                events.add(event)
            }
        }
        EventBus.getDefault().register(subscriber)
        MaintenanceLogger.register(subscriber)
        session.gateway.setMaintenance(true)
        try {
            val networkManager = session.scope.getInstance(NetworkManager2::class.java)

            val response = session.call { networkManager.apiService().checkAppVersion("android", "9.1.0") }

            assertEquals(503, response.code())
            assertEquals(listOf<MaintenanceLogger.Event>(MaintenanceLogger.MaintenanceReason.MAINTENANCE), events)
        } finally {
            MaintenanceLogger.unregister(subscriber)
            MaintenanceLogger.reset()
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
