/*
 * Composes the single and playlist podcast embeds in a plain activity and polls its view tree
 * until texts served by the local backend appear. Each test registers the embed's endpoint in
 * AmaliaTestSdk.responses before composing, since the embed fetches as soon as it is composed. The
 * last test registers nothing and expects the embed's error text from the SDK's strings.
 */
package nl.garnolin.mcdpg.amalia.podcast

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool
import nl.garnolin.mcdpg.amalia.media.episodeJson
import nl.garnolin.mcdpg.amalia.media.json
import nl.garnolin.mcdpg.amalia.media.texts
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.MCDPGPodcastPlaylistEmbed
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.MCDPGPodcastSingleEmbed
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The podcast embeds of an article, as the app composes them, fed by the media backend on this
 * machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PodcastEmbedTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own pool.
     */
    private val viewPool = MCDPGEmbedViewPool()

    @Before
    fun setUp() {
        AmaliaTestSdk.install(RuntimeEnvironment.getApplication())
    }

    /**
     * setup() has already resumed the activity by the time the content is set.
     */
    private fun compose(content: @androidx.compose.runtime.Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent(content = content) }

    @Test
    fun `the single embed shows its episode from the backend`() {
        AmaliaTestSdk.responses["/v1/embed/podcast/single-1"] =
            json("""{"podcastEpisode":${episodeJson("single-1", "The single episode")}}""")

        val activity = compose {
            // A fixed height bounds the embed inside the activity.
            MCDPGPodcastSingleEmbed(mcId = "single-1", viewPool = viewPool, modifier = Modifier.height(175.dp))
        }

        // texts() reads TextViews, so this passes once the embed's title is in a TextView.
        waitUntil { "The single episode" in activity.window.decorView.texts() }
    }

    @Test
    fun `the playlist embed shows the playlist and its episodes from the backend`() {
        // The path is built from showSlug and playlistSlug, here the-show and best-of.
        AmaliaTestSdk.responses["/v1/embed/podcast-playlist/the-show/best-of"] = json(
            """{"title":"Best of the show","description":"Our picks","episodes":[
                ${episodeJson("pl-1", "Playlist opener")},${episodeJson("pl-2", "Playlist closer")}]}"""
        )

        val activity = compose {
            MCDPGPodcastPlaylistEmbed(showSlug = "the-show", playlistSlug = "best-of", viewPool = viewPool, modifier = Modifier.height(440.dp))
        }

        // Both the title and the last episode must show, so the check waits for the whole list,
        // not only its header.
        waitUntil {
            val texts = activity.window.decorView.texts()
            "Best of the show" in texts && "Playlist closer" in texts
        }
    }

    @Test
    fun `a playlist the backend does not know shows the error`() {
        // No response is registered for this playlist's path.
        val activity = compose {
            MCDPGPodcastPlaylistEmbed(showSlug = "no-show", playlistSlug = "none", viewPool = viewPool, modifier = Modifier.height(440.dp))
        }

        // The expected error is read from the SDK's StringProvider for the error key, so the test
        // follows that key's wording.
        val errorText = AmaliaTestSdk.install(activity).get<StringProvider>()(StringKey.Media.Audio.Embed.Podcast.Error)
        waitUntil { errorText in activity.window.decorView.texts() }
    }
}
