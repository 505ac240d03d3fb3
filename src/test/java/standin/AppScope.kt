package standin

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/** For tests: opens the scope [key] holding the application, as Application and Context, and [modules]. */
fun openAppScope(key: Any, vararg modules: Module): Scope {
    val application = RuntimeEnvironment.getApplication()
    return Toothpick.openScope(key).apply {
        installModules(
            object : Module() {
                init {
                    bind(Application::class.java).toInstance(application)
                    bind(Context::class.java).toInstance(application)
                }
            },
            *modules,
        )
    }
}
