/*
 * Drives the feed-to-player path end to end under Robolectric against one MockWebServer. A feed
 * route is opened through the router into a host activity, and the test waits for the feed view
 * model to hold the single podcast teaser. It then invokes the Compose play node and follows
 * playback through the audio service session, the chain of gate and overlay activities, the
 * full-player dialog and an article page's miniplayer. Every backend path is answered by the same
 * server's dispatcher, so start must run before any navigation. stop closes the app's server
 * wiring before the server itself is shut down.
 */
package nl.pellatix.edition.feed

import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import java.util.concurrent.TimeUnit
import nl.garnolin.mcdpg.amalia.audio.playback.auth.PodcastAuthGateActivity
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.media.composeNodes
import nl.garnolin.mcdpg.amalia.media.episodeJson
import nl.garnolin.mcdpg.amalia.media.json
import nl.garnolin.mcdpg.amalia.media.silentWav
import nl.garnolin.mcdpg.amalia.media.startedActivity
import nl.garnolin.mcdpg.amalia.media.texts
import nl.garnolin.mcdpg.amalia.media.views
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import nl.pellatix.edition.AppServers
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.article.presentation.ArticleActivity
import nl.pellatix.edition.audioPlayerService
import nl.pellatix.edition.feed.domain.model.FeedSectionModel
import nl.pellatix.edition.feed.domain.model.teaser.single.PodcastTeaser
import nl.pellatix.edition.feed.domain.model.tile.TeaserTile
import nl.pellatix.edition.feed.ui.FeedState
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.viewmodel.feed.FeedViewModel
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A podcast teaser in a feed starts its podcast through the media SDK: the feed
 * screen (opened by the router) loads the teaser from the feed server and draws it, and a tap on its
 * play button goes through the feed's view model, the feed screen and the router. The podcast
 * plays from the media server, through the app's media SDK install, its auth gate and the paywall, in the
 * full player and in the article page's miniplayer; the router asks the paywall first.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class PodcastTeaserTest {

    /**
     * A getter rather than a stored value, so each access returns the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * One server for every backend the test touches. The dispatcher routes by path, so the order
     * in which requests arrive does not matter.
     */
    private val server = MockWebServer()
    /**
     * Set in start only after the server is running, since it is built from that server.
     */
    private lateinit var servers: AppServers

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            // Only the encoded path is matched, so query strings, such as the paywall request's
            // contentId, never affect routing, and unknown paths get 404. The embed response names
            // the media path on this same server with a length of 30 000 ms. That media path
            // serves 30 s of silent WAV.
            override fun dispatch(request: RecordedRequest) = when (request.requestUrl!!.encodedPath) {
                "/feed/v3/podcasts" -> MockResponse().setBody(PODCAST_FEED)
                "/v1/embed/podcast/pod-1" ->
                    json("""{"podcastEpisode":${episodeJson("pod-1", "Aflevering 1", server.url("/media/pod-1.wav").toString(), 30_000)}}""")()
                "/media/pod-1.wav" -> MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(silentWav(seconds = 30)))
                "/zones/podcast/resolve" -> MockResponse().setBody(AppServers.NO_PAYWALL)
                "/article/v1/abc123" -> MockResponse().setBody(ARTICLE)
                else -> MockResponse().setResponseCode(404)
            }
        }
        // The server must be running before any request can arrive. The dispatcher's server.url
        // calls are made only while a request is being answered.
        server.start()
        servers = AppServers(server)
    }

    @After
    fun stop() {
        // Teardown runs in the reverse order of start: the app's wiring is closed first, then the
        // server goes down.
        servers.close()
        server.shutdown()
    }

    /** An activity of the app in front, with the feed container the router puts a feed into. */
    private fun host(): AppCompatActivity =
        Robolectric.buildActivity(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java).putExtra("form id", "f").putExtra("title", "t"))
            .setup().get().also { it.setContentView(FrameLayout(it).apply { id = R.id.live_article_feed_container }) }

    @Test
    fun `a podcast teaser of the feed plays its podcast in the full player and the miniplayer`() {
        // The host activity supplies the container id that the feed fragment is placed into.
        val activity = host()

        app.router().navigateTo(activity, Router.Destination.Feed("podcasts", "Podcasts", isList = false))

        // Commits the pending fragment transaction at once, so the fragment can be found by
        // container id right after.
        activity.supportFragmentManager.executePendingTransactions()
        val feed = activity.supportFragmentManager.findFragmentById(R.id.live_article_feed_container)!!
        // Keyed to the feed fragment's own view model store, so this returns the FeedViewModel
        // instance held there for that key instead of creating a separate one.
        val viewModel = ViewModelProvider(feed)[FeedViewModel::class.java]
        lateinit var teaser: PodcastTeaser
        // Polls until the state is Success holding a FeedSectionModel with exactly one section and
        // one teaser tile. single() throws if there are more or none, and the cast fails if the
        // teaser is not a PodcastTeaser.
        waitUntil {
            val section = ((viewModel.state.value as? FeedState.Success)?.result as? FeedSectionModel)?.sections?.single()
            (section?.tiles?.single() as? TeaserTile)?.teaser?.let { teaser = it as PodcastTeaser } != null
        }

        // The feed screen draws the teaser; its play button (with the podcast's length) starts the podcast.
        lateinit var play: androidx.compose.ui.semantics.SemanticsNode
        // Takes the first Compose node that both has a click action and has a text ending in the
        // podcastLength value from PODCAST_FEED.
        waitUntil { feed.requireView().composeNodes().firstOrNull { it.texts().any { text -> text.endsWith("12 min") } && it.config.contains(SemanticsActions.OnClick) }?.also { play = it } != null }
        assertEquals("pod-1", teaser.podcastId)
        // The button's label is plain text before the length.
        assertTrue(play.texts().any { it.startsWith("Listen") })
        // Calls the node's click semantics directly, which runs the same lambda a tap would.
        play.config[SemanticsActions.OnClick].action!!.invoke()

        // The episode plays in the app's audio service (Robolectric's audio track may take the 30 s at once: the start
        // is seen as it is reported), behind the auth gate and the paywall, with the full player on top.
        val player = audioPlayerService.sessions.single().player
        // Latched by the listener below: once any isPlaying=true report arrives it stays true,
        // even if the short file has finished before the check.
        var playing = false
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playing = playing || isPlaying
            }
        })
        // The play path is expected to start the podcast auth gate, the SDK's auth gate, its
        // launch-intents activity and the overlay.
        startedActivity(PodcastAuthGateActivity::class.java)
        startedActivity(AmaliaAuthGateActivity::class.java)
        startedActivity(AmaliaLaunchIntentsActivity::class.java)
        startedActivity(AmaliaOverlayActivity::class.java)
        waitUntil { playing }
        // The current media item must point at the media path on this server, the URL the embed
        // response handed out.
        assertEquals(server.url("/media/pod-1.wav").toString(), player.currentMediaItem?.localConfiguration?.uri.toString())
        // The full player is shown as a dialog, and the latest dialog's window must show the
        // episode title from the embed response.
        waitUntil { "Aflevering 1" in ShadowDialog.getLatestDialog().window!!.decorView.texts() }
        // The recorded episode shows no "LIVE": its text is in the live indicator the player hides.
        assertFalse(ShadowDialog.getLatestDialog().window!!.decorView.views().filterIsInstance<TextView>().single { it.text.toString() == "LIVE" }.isShown)
        // Before it opened, the paywall server was asked about the podcast's episode.
        assertEquals("pod-1", generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.first { it.path!!.startsWith("/zones/podcast/resolve") }.requestUrl!!.queryParameter("contentId"))

        // An article page shows it in its miniplayer.
        val article = Robolectric.buildActivity(ArticleActivity::class.java, ArticleActivity.createIntent(app, "abc123")).setup().get()
        // The miniplayer is Compose content in the article window, found by the episode title. The
        // article itself comes from the ARTICLE response.
        waitUntil { article.window.decorView.composeNodes().any { "Aflevering 1" in it.texts() } }
    }

    /**
     * Fetches the Router from the application's Hilt graph through its early entry point, so
     * navigation uses the app's own router instance.
     */
    private fun MainApplication.router() =
        dagger.hilt.android.EarlyEntryPoints.get(this, nl.pellatix.edition.injection.HiltInjections::class.java).router()

    private companion object {
        // Minimal article JSON for the short id the article intent is built with. Its body is
        // empty, so only the page frame and miniplayer draw.
        val ARTICLE = """
            {"body": [], "hasLiveBlog": false, "header": {"blockId": "h", "title": "Kabinet valt"},
             "publication": {"publicationId": "p1", "brandId": "vk", "productId": "vk", "shortId": "abc123",
               "displayPublicationDateTime": "2024-05-01T08:00:00Z", "authors": {"displayLine": "Redactie"},
               "articleType": "NEWS", "isPremium": false},
             "styleVariant": "DEFAULT", "url": "https://www.example.nl/abc123"}
        """.trimIndent()

        // One section with one podcast teaser tile. Its podcastId is the id the embed path serves,
        // and its podcastLength is the text the play button is found by.
        val PODCAST_FEED = """
            {"sections": [{
              "id": "podcasts", "name": "Podcasts", "seoKey": null, "subSections": null,
              "tiles": [{"type": "teaser", "teaser": {
                "type": "podcastTeaser", "shortId": null, "externalUrl": null,
                "podcastId": "pod-1", "podcastLength": "12 min", "backgroundColor": null, "imageUrls": null,
                "labels": null, "title": {"value": "De ochtendpodcast"}, "intro": null, "publishedAt": null
              }}]
            }]}
        """.trimIndent()
    }
}
