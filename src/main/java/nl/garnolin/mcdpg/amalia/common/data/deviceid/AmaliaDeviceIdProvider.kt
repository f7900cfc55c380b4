/*
 * Reads the id once per instance through a lazy property, kept in AmaliaCacheDataStore under one
 * string key.
 */
package nl.garnolin.mcdpg.amalia.common.data.deviceid

import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore

/**
 * The id the SDK sends to its backends for this installation: a random UUID, made on first use and
 * stored, so it stays the same across launches.
 */
class AmaliaDeviceIdProvider internal constructor(
    private val cacheDataStore: AmaliaCacheDataStore
) {
    private val key = stringPreferencesKey("mcdpg_amalia_device_id")

    val deviceId: String by lazy {
        // runBlocking blocks the first caller of deviceId until the store read finishes. lazy's
        // default locking keeps concurrent first reads from making two ids in one instance.
        runBlocking {
            cacheDataStore.data.first()[key] ?: UUID.randomUUID().toString().also { newId ->
                cacheDataStore.edit { it[key] = newId }
            }
        }
    }
}
