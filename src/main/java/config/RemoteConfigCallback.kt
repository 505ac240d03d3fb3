package config

/**
 * Told which remote config keys changed once a fetched config has been activated.
 */
interface RemoteConfigCallback {
    /**
     * keys holds only the changed keys, so an empty set means nothing changed.
     */
    fun onRemoteConfigUpdated(keys: Set<String>)
}
