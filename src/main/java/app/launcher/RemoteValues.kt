package app.launcher

import kotlinx.coroutines.asExecutor

/** Typed reads of the fetched remote-config values; null when a key is missing or malformed. */
class RemoteValues(private val store: ConfigStore) {
    private fun get(key: String) = store.read()?.values?.get(key)

    /**
     * Strict parsing: only exactly "true" or "false" parse, and "TRUE" or "1" give null.
     */
    fun getBoolean(key: String) = get(key)?.toBooleanStrictOrNull()

    /**
     * Whole numbers only, so "1.5" gives null.
     */
    fun getNumber(key: String) = get(key)?.toLongOrNull()
}

/** The app's remote-config values, fetched into one store. */
object RemoteConfig {
    val store = ConfigStore(DispatcherProvider.io.asExecutor())
    val values = RemoteValues(store)
}
