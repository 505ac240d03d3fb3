package standin

import android.app.Application
import android.content.Context
import io.paperdb.Paper
import io.realm.Realm
import io.realm.RealmConfiguration
import org.robolectric.RuntimeEnvironment
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * For tests: opens the scope [key] holding the application, as Application and Context, and [modules],
 * on storage as empty as the test's new data directory.
 */
fun openAppScope(key: Any, vararg modules: Module): Scope {
    val application = RuntimeEnvironment.getApplication()
    forgetEarlierApplications(application)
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

/**
 * Robolectric starts each test with a new application and data directory but keeps the static
 * fields of one JVM, where a device would start a new process: the DataStore that the app's
 * delegate opened first, Paper's books on the first files directory and the Realm stand-in's store
 * would hand an earlier test's values (its selected card) to this one.
 */
private fun forgetEarlierApplications(application: Application) {
    // The app's DataStore delegate caches its store in INSTANCE. Setting that to null makes the
    // next use open a store in this test's data directory rather than return an earlier test's
    // store.
    val dataStore = Class.forName("app.storage2.PassDataStoreKtKt").getDeclaredField("dataStoreDelegate")
        .apply { isAccessible = true }.get(null)
    dataStore.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(dataStore, null)
    (Paper::class.java.getDeclaredField("mBookMap").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    // Realm must be initialised with this application before the default configuration is built,
    // so the delete removes this test's file.
    Realm.init(application)
    Realm.deleteRealm(RealmConfiguration.Builder().build())
}
