package app.di

import com.brisavik.prinefen.core.data.datasource.network.NetworkManager
import managers.NetworkManager2
import toothpick.config.Module

internal class NetworkModule : Module() {
    init {
        // Instance binding: every injection gets this same AppHttpClientFactory.
        bind(HttpClientFactory::class.java).toInstance(AppHttpClientFactory())
        // NetworkManager is a root-scoped singleton, so both names reach the same services.
        bind(NetworkManager2::class.java).to(NetworkManager::class.java)
    }
}
