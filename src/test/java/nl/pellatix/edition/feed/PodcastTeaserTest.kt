package nl.pellatix.edition.feed

import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import com.pellatix.temptationsdk.Temptation
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.takeFrom
import java.util.concurrent.TimeUnit
import nl.garnolin.mcdpg.amalia.audio.playback.auth.PodcastAuthGateActivity
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.composeNodes
import nl.garnolin.mcdpg.amalia.media.json
import nl.garnolin.mcdpg.amalia.media.texts
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.feed.domain.model.FeedSectionModel
import nl.pellatix.edition.feed.domain.model.teaser.single.PodcastTeaser
import nl.pellatix.edition.feed.domain.model.tile.TeaserTile
import nl.pellatix.edition.feed.ui.FeedState
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.viewmodel.feed.FeedViewModel
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity
import nl.pellatix.network.httpnetwork.ApiHostRepoSharedPrefs
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Issue 12, job 5: a podcast teaser in a feed starts its podcast through the media SDK: the feed
 * screen (opened by the router) loads the teaser from the feed server and draws it, and a tap on its
 * play button goes through the feed's view model, the feed screen and the router, which asks the
 * paywall first (issue 27).
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class PodcastTeaserTest {

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val server = MockWebServer()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.requestUrl!!.encodedPath) {
                "/feed/v3/podcasts" -> MockResponse().setBody(PODCAST_FEED)
                // The media backend knows the podcast's episode; the paywall server has no paywall for it.
                "/v1/embed/podcast/pod-1" -> json("""{"podcastEpisode": {"id": "mc-1", "title": "De ochtendpodcast"}}""")()
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        Temptation.cleanInstance()
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(paywallServer)
    }

    /** The app takes the paywall server from a fixed resource and the SDK keeps its first instance: this one, made before the app asks. */
    private val paywallServer = ApplicationLifecycleCallback { app, stage ->
        if (stage == ApplicationStage.PRE_ON_CREATE) Temptation.getInstance(TemptationInitBundle(app, server.url("/").toString()))
    }

    @After
    fun stop() {
        ApplicationLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(paywallServer)
        Temptation.cleanInstance()
        server.shutdown()
    }

    /** An activity of the app in front, with the feed container the router puts a feed into. */
    private fun host(): AppCompatActivity =
        Robolectric.buildActivity(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java).putExtra("form id", "f").putExtra("title", "t"))
            .setup().get().also { it.setContentView(FrameLayout(it).apply { id = R.id.live_article_feed_container }) }

    @Test
    fun `a podcast teaser of the feed asks the paywall, then starts its podcast through the media SDK's auth gate`() {
        // The feed server is this machine, where the launcher's QA extras put it.
        ApiHostRepoSharedPrefs(app.getSharedPreferences("HostSharedPrefs", 0)).bffBaseHost = server.url("/").toString()
        val activity = host()
        // The media SDK fixes its backend's host (it has no host setting yet): its client's requests go to this machine.
        AmaliaKoinContext.getInstance().requireKoin("test").get<AmaliaHttpClient>(AmaliaKoinQualifierNetwork.mcWorldHttpClient)
            .ktorClient.plugin(HttpSend).intercept { request -> execute(request.apply { url.takeFrom(server.url(url.build().encodedPath).toString()) }) }

        app.router().navigateTo(activity, Router.Destination.Feed("podcasts", "Podcasts", isList = false))

        activity.supportFragmentManager.executePendingTransactions()
        val feed = activity.supportFragmentManager.findFragmentById(R.id.live_article_feed_container)!!
        val viewModel = ViewModelProvider(feed)[FeedViewModel::class.java]
        lateinit var teaser: PodcastTeaser
        waitUntil {
            val section = ((viewModel.state.value as? FeedState.Success)?.result as? FeedSectionModel)?.sections?.single()
            (section?.tiles?.single() as? TeaserTile)?.teaser?.let { teaser = it as PodcastTeaser } != null
        }

        // The feed screen draws the teaser; its play button (with the podcast's length) starts the podcast.
        lateinit var play: androidx.compose.ui.semantics.SemanticsNode
        waitUntil { feed.requireView().composeNodes().firstOrNull { it.texts().any { text -> text.endsWith("12 min") } && it.config.contains(SemanticsActions.OnClick) }?.also { play = it } != null }
        assertEquals("pod-1", teaser.podcastId)
        // The button's label is plain text before the length.
        assertTrue(play.texts().any { it.startsWith("Listen") })
        play.config[SemanticsActions.OnClick].action!!.invoke()

        lateinit var started: Intent
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(PodcastAuthGateActivity::class.java.name, started.component?.className)
        assertEquals(true, started.extras!!.keySet().any { started.extras!!.get(it) == "pod-1" })
        val requests = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.map { it.requestUrl!! }.toList()
        assertEquals(true, requests.any { it.encodedPath == "/feed/v3/podcasts" })
        // Before it opened, the paywall server was asked about the podcast's episode.
        assertEquals("mc-1", requests.single { it.encodedPath == "/zones/podcast/resolve" }.queryParameter("contentId"))
    }

    private fun MainApplication.router() =
        dagger.hilt.android.EarlyEntryPoints.get(this, nl.pellatix.edition.injection.HiltInjections::class.java).router()

    private companion object {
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
