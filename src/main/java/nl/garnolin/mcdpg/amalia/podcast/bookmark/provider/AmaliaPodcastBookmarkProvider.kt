/*
 * Keeps podcast bookmarks in a Room database and publishes the sorted list through a StateFlow.
 * Every operation goes through catching, which moves it to the IO dispatcher. After a write,
 * publish rereads both tables, joins them and replaces the flow's value. The flow starts as
 * Loading and becomes Success after the first publish, which is launched at construction.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.provider

import androidx.room.withTransaction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.PodcastBookmarkDatabase
import nl.garnolin.mcdpg.amalia.podcast.bookmark.mapper.PodcastBookmarkMapper
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmarkListState
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * The bookmarked episodes, kept on disk: each add and remove is written at once and then the
 * whole list, newest bookmark first, is published again. Failures come back as false, or as null
 * for a lookup, instead of being thrown.
 */
internal class AmaliaPodcastBookmarkProvider(
    private val database: PodcastBookmarkDatabase,
    private val mapper: PodcastBookmarkMapper,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Only publish writes this value, so it stays Loading until one publish succeeds.
     */
    private val bookmarksFlowMutable = MutableStateFlow<MCDPGPodcastBookmarkListState>(MCDPGPodcastBookmarkListState.Loading)
    val bookmarksFlow: StateFlow<MCDPGPodcastBookmarkListState> = bookmarksFlowMutable.asStateFlow()

    init {
        // Runs on a scope of its own, so construction does not wait for the disk; if this first
        // read fails, it is logged and the state stays Loading.
        CoroutineScope(ioDispatcher).launch { catching { publish() } }
    }

    /**
     * True or false from the core table, or null when the lookup itself failed.
     */
    suspend fun isSaved(podcastId: String): Boolean? =
        catching { database.coreDao().getWithId(podcastId) != null }

    /**
     * The bookmark row comes first, since the attributes refer to it.
     */
    suspend fun addEpisode(podcast: MyChannelsPodcastEpisodeData): Boolean =
        catching {
            database.withTransaction {
                // The bookmark time is taken at this moment, and publish sorts on it.
                database.coreDao().upsert(mapper.coreToPersistence(podcast.id, System.currentTimeMillis()))
                database.metaDao().upsert(mapper.metaToPersistence(podcast.id, podcast))
            }
            // Runs after the transaction has committed, so the new episode is in the list; if
            // publishing throws, the method returns false although the rows are already saved.
            publish()
        } != null

    /**
     * Removing the bookmark row removes its attributes with it.
     */
    suspend fun remove(podcastId: String): Boolean =
        catching {
            database.coreDao().delete(podcastId)
            // A failed delete skips publishing and returns false.
            publish()
        } != null

    private suspend fun publish() {
        // Joins each meta row to its core row by mcId and drops meta rows that have no core row.
        // For example, core rows added at 100 and at 200 list the one added at 200 first.
        val bookmarks = database.metaDao().getAll().mapNotNull { meta ->
            database.coreDao().getWithId(meta.mcId)?.let { core -> core to meta }
        }
            .sortedByDescending { (core, _) -> core.timestampAdded }
            .map { (core, meta) -> mapper.toDomain(core, meta) }
        bookmarksFlowMutable.value = MCDPGPodcastBookmarkListState.Success(bookmarks)
    }

    /**
     * Runs block on the IO dispatcher and returns its value, or logs the exception and returns
     * null. A block that returns Unit therefore gives a non-null result on success, which is what
     * the Boolean methods test.
     */
    private suspend fun <T> catching(block: suspend () -> T): T? =
        try {
            withContext(ioDispatcher) { block() }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller still stops the work instead of being logged
            // as a storage failure.
            throw e
        } catch (e: Exception) {
            log("Podcast bookmark storage failed", t = e)
            null
        }
}
