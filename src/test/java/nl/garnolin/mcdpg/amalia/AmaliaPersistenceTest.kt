/*
 * Writes data through objects taken from the installed SDK's Koin, then reads it back through new
 * instances built on the same context. Matching values show that the data lives in storage and not
 * in the instances. The cache, the device-id data store and the media database are covered,
 * including the defaults for keys that were never written.
 */
package nl.garnolin.mcdpg.amalia

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.db.MediaDatabase
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What the persistence and media data modules store for the other modules outlives the objects that
 * stored it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmaliaPersistenceTest {

    private val koin = AmaliaTestSdk.install(RuntimeEnvironment.getApplication())

    // The context the SDK was installed with (an earlier test's application when the SDK came first
    // from another test class).
    private val context = koin.get<Context>()

    @Test
    fun `cached values are read back by a new cache`() {
        // The cache API is deprecated, so the warning is suppressed where it is used.
        @Suppress("DEPRECATION")
        koin.get<AmaliaCache>().apply {
            setBoolean("flag", true)
            setFloat("speed", 1.5f)
        }

        @Suppress("DEPRECATION")
        val newCache = AmaliaCache(context)
        assertTrue(newCache.getBoolean("flag", false))
        assertEquals(1.5f, newCache.getFloat("speed", 1f))
        // A key that was never written reads as an empty string when no default is passed.
        assertEquals("", newCache.getString("absent"))
    }

    @Test
    fun `the device id is made once and kept`() = runBlocking {
        val dataStore = koin.get<AmaliaCacheDataStore>()
        val deviceId = koin.get<AmaliaDeviceIdProvider>().deviceId

        // A second provider over the same data store returns the stored id and does not make a new
        // one.
        assertEquals(deviceId, AmaliaDeviceIdProvider(dataStore).deviceId)
        // The id is stored as a string preference under this key, which is how a later run finds
        // it.
        assertEquals(deviceId, dataStore.data.first()[stringPreferencesKey("mcdpg_amalia_device_id")])
    }

    @Test
    fun `playback history and positions survive a new database`() = runBlocking {
        // Keys are "rn:podcast:" followed by the episode id, as the assertion below shows.
        val key = koin.get<PlayerHistoryKeyProvider>().getKeyPodcast("episode-1")
        // Saves a position of 42 s in a 60 s episode, not completed.
        koin.get<PlayerHistoryRepository>().updatePosition(key, position = 42_000L, duration = 60_000L, hasBeenCompleted = false)

        // A second database instance over the same storage, so reads cannot come from the
        // repository Koin holds.
        val reopened = MediaDatabase.create(context)
        val repository = PlayerHistoryRepository(reopened)

        assertEquals("rn:podcast:episode-1", key)
        assertEquals(42_000L, repository.getSavedProgressPosition(key))
        assertEquals(60_000L, repository.getDuration(key))
        assertFalse(repository.hasBeenCompleted(key))
        // An unknown key gives position 0 but duration null, so callers can tell "never played"
        // apart from a stored duration.
        assertEquals(0L, repository.getSavedProgressPosition("rn:podcast:unknown"))
        assertNull(repository.getDurationOrNull("rn:podcast:unknown"))
        // Only the reopened database is closed; the one Koin holds stays open for other tests.
        reopened.close()
    }
}
