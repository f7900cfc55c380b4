/*
 * Checks MCDPGPodcastBookmarkProvider end to end: episodes are added and removed through the
 * provider, and the stored list is read back from its bookmarksFlow once it reports Success. setUp
 * waits for that first stored list before any test writes. The first test also checks the platform
 * messages the SDK sent for each change.
 */
package nl.garnolin.mcdpg.amalia.podcast

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmarkListState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Bookmarks as the app keeps them: through the SDK's provider, stored in the bookmark database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PodcastBookmarkTest {

    private lateinit var provider: MCDPGPodcastBookmarkProvider

    @Before
    fun setUp() {
        AmaliaTestSdk.install(RuntimeEnvironment.getApplication())
        // The provider is a shared instance, so bookmarks from other tests may sit in the list;
        // the assertions filter by id.
        provider = MCDPGPodcastBookmarkProvider.instance
        // A new provider publishes the stored list from an io thread; published late, it would replace the test's newer list.
        runBlocking { bookmarkedIds() }
    }

    /**
     * Only id, title and duration are set; the bookmark list is keyed by this id.
     */
    private fun episode(id: String) = MyChannelsPodcastEpisodeData(id = id, title = "Episode $id", durationMs = 60_000)

    /**
     * Suspends until the flow reports Success, skipping other states, and returns the episode ids
     * in the list's order.
     */
    private suspend fun bookmarkedIds() =
        (provider.bookmarksFlow.first { it is MCDPGPodcastBookmarkListState.Success } as MCDPGPodcastBookmarkListState.Success)
            .value.map { it.mcId }

    @Test
    fun `bookmark episodes, list them newest first, remove one`() = runBlocking {
        // Cleared first, so the exact message list checked below holds only this test's changes.
        AmaliaTestSdk.platformMessages.clear()

        assertTrue(provider.addEpisode(episode("bm-1"), MCDPGPodcastBookmarkActionOrigin.Embed))
        // Keeps the two additions apart in time, so bm-2 is strictly the newer one when the list
        // is ordered.
        Thread.sleep(5)
        assertTrue(provider.addEpisode(episode("bm-2"), MCDPGPodcastBookmarkActionOrigin.PodcastDestination))

        // Newest first: bm-2, added last, leads.
        assertEquals(listOf("bm-2", "bm-1"), bookmarkedIds().filter { it.startsWith("bm-") })
        // Compared with true rather than asserted, as isSaved returns a nullable value.
        assertEquals(true, provider.isSaved("bm-1"))

        assertTrue(provider.remove("bm-1", MCDPGPodcastBookmarkActionOrigin.Embed))

        assertEquals(listOf("bm-2"), bookmarkedIds().filter { it.startsWith("bm-") })
        assertEquals(false, provider.isSaved("bm-1"))
        // One message per successful change, in call order: two additions, then one removal.
        assertEquals(
            listOf(
                MCDPGPlatformMessage.PodcastBookmark.AddSuccess,
                MCDPGPlatformMessage.PodcastBookmark.AddSuccess,
                MCDPGPlatformMessage.PodcastBookmark.RemoveSuccess,
            ),
            AmaliaTestSdk.platformMessages,
        )
    }

    @Test
    fun `bookmarking an episode again keeps one bookmark`() = runBlocking {
        assertTrue(provider.addEpisode(episode("bm-twice"), MCDPGPodcastBookmarkActionOrigin.Undefined))
        // Adding the same id again still reports success, even with a changed title.
        assertTrue(provider.addEpisode(episode("bm-twice").copy(title = "Renamed"), MCDPGPodcastBookmarkActionOrigin.Undefined))

        // Counting this id rather than the list size keeps other bookmarks out of the check.
        assertEquals(1, bookmarkedIds().count { it == "bm-twice" })
        assertTrue(provider.remove("bm-twice", MCDPGPodcastBookmarkActionOrigin.Undefined))
        // !! makes a null answer fail the test as well.
        assertFalse(provider.isSaved("bm-twice")!!)
    }
}
