package app.di

import android.app.Application
import android.content.Context
import toothpick.config.Module

/**
 * Binds the application, both as itself and as the app-wide Context.
 */
internal class ContextModule(application: Application) : Module() {
    init {
        bind(Application::class.java).toInstance(application)
        // Both keys get the same instance, so an injected Context is the application, not an
        // activity.
        bind(Context::class.java).toInstance(application)
    }
}
