@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.thisIsTheEnd.data.repository

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import app.level.Level
import com.brisavik.prinefen.thisIsTheEnd.domain.usecases.GetPopinTypeToShowUseCase
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * The end-of-service popin as the main screen asks for it: the popins come from the remote config
 * settings (end_popins) and the time one was last shown is kept in the app's preferences.
 */
@RunWith(RobolectricTestRunner::class)
class EndOfServiceRepositoryImplTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun aFirstLevelPopinShowsOnceInItsPeriod() {
        // The system property names the remote config settings file, which must exist before this
        // test runs.
        val settings = File(System.getProperty("remote_config"))
        // The period spans 2000 to 2100, so the popin is inside it on any day the test runs.
        val popins = """{"popins":[{"title":"Fin","logo":"","text":"Bientot","type":"FIRST_LEVEL","redirect":"",""" +
            """"periods":[{"start_date":"2000-01-01","end_date":"2100-01-01"}]}]}"""
        // The popins go in as a JSON string under end_popins, not as an object. The file must end
        // in a closing brace and already hold a key, or the added comma breaks it.
        settings.writeText(settings.readText().trimEnd().removeSuffix("}") + ", \"end_popins\": " + org.json.JSONObject.quote(popins) + "}")

        // A new use case per ask; the second finds the shown time stored in preferences and
        // returns null.
        assertEquals(Level.FIRST_LEVEL, session.scope.getInstance(GetPopinTypeToShowUseCase::class.java).getPopinToShow()?.level)
        assertNull(session.scope.getInstance(GetPopinTypeToShowUseCase::class.java).getPopinToShow())
    }
}
