package app.di

import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Provider

/**
 * Opens a new Realm on the app's configuration at each call; callers close what they get.
 */
class RealmInstanceProvider : Provider<Realm> {

    /**
     * Built once, on first use; every Realm opened here shares it.
     */
    val configuration: RealmConfiguration by lazy { RealmConfiguration.Builder().build() }

    override fun get(): Realm = Realm.getInstance(configuration)
}
