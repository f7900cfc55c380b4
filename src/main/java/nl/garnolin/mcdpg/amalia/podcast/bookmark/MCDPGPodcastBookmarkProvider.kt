package nl.garnolin.mcdpg.amalia.podcast.bookmark

import kotlinx.coroutines.flow.StateFlow
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmarkListState
import nl.garnolin.mcdpg.amalia.podcast.bookmark.provider.AmaliaPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.tracking.PodcastBookmarkInteractionTracker

/**
 * API for the SDK consumer to get all the bookmarks
 */
public class MCDPGPodcastBookmarkProvider internal constructor(
    private val messageHandler: MCDPGPlatformMessageHandler,
    private val amaliaPodcastBookmarkProvider: AmaliaPodcastBookmarkProvider,
    private val podcastBookmarkInteractionTracker: PodcastBookmarkInteractionTracker,
) {

    /**
     * Provides the current state of the bookmarks
     */
    public val bookmarksFlow: StateFlow<MCDPGPodcastBookmarkListState> = amaliaPodcastBookmarkProvider.bookmarksFlow

    /**
     * Determines if an episode is saved or not
     * @param podcastId the id of the podcast
     * @return true if the podcast is saved
     */
    public suspend fun isSaved(podcastId: String): Boolean? {
        // A null result means the saved state could not be loaded, as opposed to false for an
        // episode that is not saved.
        val result = amaliaPodcastBookmarkProvider.isSaved(podcastId)
        if (result == null) {
            // Only the failed lookup sends a message; a successful true or false answer is
            // returned silently.
            messageHandler.onMessage(MCDPGPlatformMessage.PodcastBookmark.LoadFailure)
        }
        return result
    }

    /**
     * Add a podcast to the bookmarks.
     * @param podcast the podcast to add
     * @param origin the action origin.
     *
     * @return true if the podcast is successfully added.
     */
    public suspend fun addEpisode(
        podcast: MyChannelsPodcastEpisodeData,
        origin: MCDPGPodcastBookmarkActionOrigin,
    ): Boolean {
        // The interaction is tracked before the add is attempted, so it is recorded even when the
        // add then fails.
        podcastBookmarkInteractionTracker.onPodcastBookmarkAdded(podcast.id, origin)
        val result = amaliaPodcastBookmarkProvider.addEpisode(podcast)
        // Exactly one message is sent per call, success or failure, matching the returned result.
        messageHandler.onMessage(
            message = if (result) {
                MCDPGPlatformMessage.PodcastBookmark.AddSuccess
            } else {
                MCDPGPlatformMessage.PodcastBookmark.AddFailure
            }
        )
        return result
    }

    /**
     * Removes a podcast from the bookmarks.
     * @param podcastId the id of the podcast to remove
     * @param origin the action origin.
     *
     * @return true is successfully removed
     */
    public suspend fun remove(podcastId: String, origin: MCDPGPodcastBookmarkActionOrigin): Boolean {
        // As with adding, tracking happens before the removal and is recorded regardless of its
        // outcome.
        podcastBookmarkInteractionTracker.onPodcastBookmarkRemoved(podcastId, origin)
        val result = amaliaPodcastBookmarkProvider.remove(podcastId)
        messageHandler.onMessage(
            message = if (result) {
                MCDPGPlatformMessage.PodcastBookmark.RemoveSuccess
            } else {
                MCDPGPlatformMessage.PodcastBookmark.RemoveFailure
            }
        )
        return result
    }

    public companion object {
        /**
         * To call properties and functions of this class, you must first get the instance from the koins companion.
         */
        public val instance: MCDPGPodcastBookmarkProvider by lazy {
            // Resolved lazily from the root Koin scope on first access; the Koin context must
            // already be started, or the require call fails with the given message.
            AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope.get()
        }
    }

    /**
     * Tells the tracker where a bookmark action came from; Undefined covers callers without a
     * specific origin.
     */
    public enum class MCDPGPodcastBookmarkActionOrigin {
        Embed,
        PodcastDestination,
        Undefined
    }
}
