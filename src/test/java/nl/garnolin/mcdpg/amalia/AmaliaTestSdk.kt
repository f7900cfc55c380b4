/*
 * Installs the SDK the way the test app does and supplies the app-side fakes that tests inspect.
 * These are an auth provider that can hold its answer, an in-memory push provider, a list of
 * platform messages, and a local MockWebServer. A network interceptor sends requests for
 * `.example` hosts and the games backend host to that server, where the handlers in responses
 * answer them by path. install() runs on every call to redo the per-test setup Robolectric resets,
 * but installs the modules and builds the audio service only while the Koin context has no
 * application.
 */
package nl.garnolin.mcdpg.amalia

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import androidx.media3.session.MediaSessionService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.audio.queue.AmaliaAudioQueueModule
import nl.garnolin.mcdpg.amalia.auth.content.AmaliaAuthContentModule
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.client.api.AmaliaClientApiModule
import nl.garnolin.mcdpg.amalia.miniplayer.ui.AmaliaMiniplayerUiModule
import nl.garnolin.mcdpg.amalia.overlay.AmaliaOverlayModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatModule
import nl.garnolin.mcdpg.amalia.player.legacy.engine.AmaliaPlayerLegacyEngineModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.player.modern.video.AmaliaPlayerModernVideoModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkModule
import nl.garnolin.mcdpg.amalia.podcast.data.AmaliaPodcastDataModule
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiModule
import nl.garnolin.mcdpg.amalia.tracking.AmaliaTrackingModule
import nl.garnolin.mcdpg.amalia.video.data.AmaliaVideoDataModule
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.common.activity.AmaliaCommonActivityModule
import nl.garnolin.mcdpg.amalia.common.compose.AmaliaCommonComposeModule
import nl.garnolin.mcdpg.amalia.common.data.AmaliaCommonDataModule
import nl.garnolin.mcdpg.amalia.common.view.AmaliaCommonViewModule
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.messaging.AmaliaMessagingModule
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.push.provider.AmaliaPushProviderModule
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGPushSubscriptionResult
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGTagUrn
import nl.garnolin.mcdpg.amalia.push.provider.model.MCDPGPushSubscriptionNamespace
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerService
import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiModule
import nl.garnolin.mcdpg.amalia.destination.games.AmaliaDestinationGamesModule
import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataModule
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironment
import nl.garnolin.mcdpg.amalia.destination.games.player.AmaliaDestinationGamesPlayerModule
import nl.garnolin.mcdpg.amalia.game.data.AmaliaGameDataModule
import nl.garnolin.mcdpg.amalia.game.overlay.AmaliaGameOverlayModule
import nl.garnolin.mcdpg.amalia.game.player.AmaliaGamePlayerModule
import nl.garnolin.mcdpg.amalia.games.gamesDestinationThemes
import nl.garnolin.mcdpg.amalia.games.gamesPlayerThemes
import nl.pellatix.edition.AppProcess
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.core.Koin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The SDK as a test app installs it: the modules the app installs. AmaliaSdk
 * accepts one install per process and Robolectric keeps static state between test classes, so
 * every test that needs the SDK installs it here.
 */
object AmaliaTestSdk {
    /**
     * Used as the SDK brand and the games backend brand; tests compare the brand header with it.
     */
    const val BRAND = "test-brand"

    /** The app's auth provider. */
    val authProvider = TestAuthProvider()

    /** The app's push provider: keeps subscriptions in memory. */
    val pushProvider = InMemoryPushSubscriptionProvider()

    /** What the app's platform message handler received. */
    val platformMessages = mutableListOf<MCDPGPlatformMessage>()

    /**
     * The media backend on this machine: the SDK's clients name `*.example` hosts, and the network
     * setting's interceptor sends those requests here. Tests put the answers in [responses] by path.
     */
    val backend = MockWebServer().apply {
        // The dispatcher reads responses only when a request arrives, after the object has
        // finished initialising, so it may refer to the map declared below.
        dispatcher = object : Dispatcher() {
            // Only the encoded path is matched, so the query string never picks a handler; unknown
            // paths get a 404. The handler is called for each request, so each request gets a
            // response built for it.
            override fun dispatch(request: RecordedRequest): MockResponse =
                responses[request.requestUrl!!.encodedPath]?.invoke() ?: MockResponse().setResponseCode(404)
        }
        start()
    }
    /**
     * Shared by every test in the JVM; entries stay until a test removes them.
     */
    val responses = mutableMapOf<String, () -> MockResponse>()

    /** The games backend the games destination's data module is set up with; its host goes to [backend] too. */
    private val gamesBackend = BffEnvironment.Production(BRAND)
    /**
     * Only the host of the games base URL is compared, so any path on it is redirected.
     */
    private val gamesBackendHost = gamesBackend.baseUrl.toHttpUrl().host

    /**
     * Added as a network interceptor, so it sees the final URL of each request.
     */
    private val toBackend = Interceptor { chain ->
        val url = chain.request().url
        // Hosts that are neither `.example` nor the games host go out unchanged.
        if (!url.host.endsWith(".example") && url.host != gamesBackendHost) return@Interceptor chain.proceed(chain.request())
        val local = backend.url(url.encodedPath).newBuilder().encodedQuery(url.encodedQuery).build()
        // Rebuilding from the original request keeps its method, headers and body; only the URL
        // changes.
        chain.proceed(chain.request().newBuilder().url(local).build())
    }

    /**
     * The app's audio service. The audio player module connects to it when the SDK is installed;
     * the bind reaches this service as the system would hand over its binder.
     */
    private lateinit var audioPlayerService: ServiceController<AudioPlayerService>

    /** The session the audio service plays in, as its media controllers reach it. */
    fun audioPlayerSession() = audioPlayerService.get().sessions.single()

    /**
     * Routes bind requests for this intent to the audio service built by install(). It must run
     * for every test, because each test has a new application with its own shadow.
     */
    private fun routeBindsToAudioPlayerService(context: Context) {
        // Robolectric matches bind calls by this intent, so the action and class name are what a
        // bind must use to get the binder below.
        val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(context.packageName, AudioPlayerService::class.java.name)
        // The binder asks the service for its own binder only when a local interface is queried,
        // so the routing can be set up before the lateinit service exists.
        val binder = object : Binder() {
            override fun queryLocalInterface(descriptor: String) = audioPlayerService.get().onBind(intent)?.queryLocalInterface(descriptor)
        }
        shadowOf(context.applicationContext as Application)
            .setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(context, AudioPlayerService::class.java), binder)
    }

    /**
     * Installs the SDK once per JVM, or again after a test of the whole app set it back
     * (AppTestRunner); each test's call also readies what Robolectric resets between tests (each
     * test has a new application, its own bind routes and an emptied main looper).
     */
    @Synchronized
    fun install(context: Context): Koin {
        routeBindsToAudioPlayerService(context)
        // Runs on every call, before the install check, as the reset of the main looper between
        // tests requires.
        AppProcess.restartComposeDispatcher()
        // A null koinApplication means the SDK is not installed in this process, or was set back,
        // so the modules are installed only then.
        if (AmaliaKoinContext.getInstance().koinApplication == null) {
            // "nl-NL" resolves to the NL SDK locale that the install test expects.
            val settings = AmaliaSdkSettings.Builder(BRAND).apply { setLocale("nl-NL") }.build()
            AmaliaSdk.install(
                context,
                settings,
                listOf(
                    AmaliaUtilKotlinModule { },
                    AmaliaUtilPlatformModule { },
                    AmaliaNetworkModule {
                        apiEnvironment = AmaliaEnvironment.Acceptance
                        // This interceptor is what makes the SDK's `.example` and games hosts
                        // reach the local backend.
                        networkInterceptors = listOf(toBackend)
                    },
                    AmaliaPersistenceModule { },
                    AmaliaMonitoringModule({ null }) { },
                    AmaliaAssetsModule { },
                    AmaliaCommonActivityModule { },
                    AmaliaCommonComposeModule { },
                    AmaliaCommonDataModule { },
                    AmaliaCommonViewModule { },
                    AmaliaMediaDataModule { },
                    AmaliaPushProviderModule(pushProvider) { },
                    AmaliaMessagingModule({ platformMessages += it }) { },
                    AmaliaTrackingModule { },
                    AmaliaAuthCoreModule(authProvider) { },
                    AmaliaAuthContentModule { },
                    AmaliaClientApiModule { },
                    AmaliaPlayerCommonModule { },
                    AmaliaPlayerCompatModule { },
                    AmaliaPlayerLegacyMediasourceModule { },
                    AmaliaPlayerLegacyEngineModule { },
                    AmaliaPlayerLegacyStateModule { },
                    AmaliaPlayerModernCoreModule { },
                    AmaliaPlayerModernAudioModule { },
                    AmaliaPlayerModernVideoModule { },
                    AmaliaPlayerModernModelModule { },
                    AmaliaPlayerModernTrackingModule { },
                    AmaliaOverlayModule { },
                    AmaliaAudioQueueModule { },
                    AmaliaAudioPlaybackModule { },
                    AmaliaPodcastDataModule { },
                    AmaliaPodcastUiModule { },
                    AmaliaPodcastBookmarkModule { },
                    AmaliaVideoUiModule { },
                    AmaliaVideoDataModule { },
                    AmaliaMiniplayerUiModule { },
                    // The games
                    AmaliaDestinationCommonUiModule { },
                    AmaliaDestinationGamesDataModule(gamesBackend) { },
                    AmaliaDestinationGamesModule(gamesDestinationThemes()) { },
                    AmaliaDestinationGamesPlayerModule(gamesPlayerThemes(), { "user-1" }) { },
                    AmaliaGameDataModule("test-games-token") { },
                    AmaliaGamePlayerModule(null) { },
                    AmaliaGameOverlayModule { },
                ),
            )
            // The service is built after the modules are installed, and only in the call that
            // installs them; later calls reuse it through the binder above.
            audioPlayerService = Robolectric.buildService(AudioPlayerService::class.java)
            // Only create() runs; binds reach the service through the route set up above.
            audioPlayerService.create()
        }
        // Every call returns the Koin of the single install, whether or not this call made it.
        return AmaliaKoinContext.getInstance().requireKoin("test")
    }

    /**
     * Answers [nextResponse] at once; while that is null it holds the request, as while the reader
     * logs in, until [answer] is called.
     */
    class TestAuthProvider : MCDPGAuthProvider {
        /**
         * Every content requested, in order, across all tests; the list is never cleared.
         */
        val requested = mutableListOf<MCDPGAuthContent>()
        /**
         * Defaults to answering Allowed, so code that asks for authorisation does not wait unless
         * a test sets this to null.
         */
        var nextResponse: MCDPGAuthProviderResponse? = MCDPGAuthProviderResponse.Success.Allowed
        private var heldCallback: ((MCDPGAuthProviderResponse) -> Unit)? = null

        override suspend fun requestPlaybackAuthorisation(
            content: MCDPGAuthContent,
            callback: (MCDPGAuthProviderResponse) -> Unit,
        ) {
            requested += content
            // With a response set, the callback runs at once, inside the call; with null, the
            // callback is kept, replacing any earlier one that was kept.
            nextResponse?.let(callback) ?: run { heldCallback = callback }
        }

        /**
         * The check never waits: while answers are held, it reports NotAllowed.
         */
        override suspend fun checkPlaybackAuthorisation(content: MCDPGAuthContent): MCDPGAuthProviderResponse =
            nextResponse ?: MCDPGAuthProviderResponse.Success.NotAllowed

        /**
         * Delivers to the held callback at most once and then clears it; with nothing held it does
         * nothing.
         */
        fun answer(response: MCDPGAuthProviderResponse) {
            heldCallback?.invoke(response)
            heldCallback = null
        }
    }

    class InMemoryPushSubscriptionProvider : MCDPGPushSubscriptionProvider {
        /**
         * The set of subscribed URNs; the state flow emits the whole set on each change.
         */
        private val subscribed = MutableStateFlow(emptySet<MCDPGTagUrn>())

        /**
         * Each set emission becomes this URN's membership, so the first() value is its current
         * state.
         */
        override fun isSubscribedFlow(urn: MCDPGTagUrn): Flow<MCDPGPushSubscriptionResult<Boolean>> =
            subscribed.map { MCDPGPushSubscriptionResult.Success(urn in it) }

        override suspend fun subscribe(
            namespace: MCDPGPushSubscriptionNamespace,
            urn: MCDPGTagUrn,
        ): MCDPGPushSubscriptionResult<Unit> {
            // Subscribing twice leaves one entry; the namespace does not affect what is stored.
            subscribed.value += urn
            return MCDPGPushSubscriptionResult.Success(Unit)
        }

        override suspend fun unsubscribe(urn: MCDPGTagUrn): MCDPGPushSubscriptionResult<Unit> {
            // Removing a URN that is not subscribed leaves the set as it was and still reports
            // success.
            subscribed.value -= urn
            return MCDPGPushSubscriptionResult.Success(Unit)
        }
    }
}
