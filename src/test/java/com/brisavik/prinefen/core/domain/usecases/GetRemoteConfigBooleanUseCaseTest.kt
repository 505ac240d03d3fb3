@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.domain.usecases

import android.app.Application
import app.di.RepositoryModule
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import toothpick.Toothpick
import toothpick.config.Module

/**
 * A feature switch read the way the screens read it: the use case taken from the app scope, through
 * the Firebase repository to the app's remote config settings.
 */
@RunWith(RobolectricTestRunner::class)
class GetRemoteConfigBooleanUseCaseTest {
    private lateinit var application: Application

    @Before
    fun setUp() {
        // Written and pointed to before the scope is built, so the repository reads this file. The
        // values are the strings "true" and "false", read back as booleans.
        val settings = File.createTempFile("remote_config", ".json")
        settings.writeText("""{"is_top_up_enabled": "true", "is_enrollment_enabled": "false"}""")
        System.setProperty("remote_config", settings.path)
        application = RuntimeEnvironment.getApplication()
        Toothpick.openScope(application).installModules(
            object : Module() {
                init {
                    // RepositoryModule's bindings need the Application, which nothing else
                    // installs in this scope.
                    bind(Application::class.java).toInstance(application)
                }
            },
            RepositoryModule(),
        )
    }

    @After
    fun tearDown() {
        Toothpick.closeScope(application)
        // Cleared so later tests do not read this test's settings file.
        System.clearProperty("remote_config")
    }

    @Test
    fun switchesFollowTheSettings() {
        // Opening the same name again returns the scope built in setUp.
        val useCase = Toothpick.openScope(application).getInstance(GetRemoteConfigBooleanUseCase::class.java)

        assertTrue(useCase.getRemoteConfigBoolean("is_top_up_enabled"))
        assertFalse(useCase.getRemoteConfigBoolean("is_enrollment_enabled"))
    }
}
