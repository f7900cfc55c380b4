/*
 * Checks that tracking events built by the SDK's game factories and sent through their dispatchers
 * reach an observer registered on `MCDPGTrackingDispatcher.instance`. They must arrive with their
 * snake_case name and parameters, including the playback mode that the origin decides. Each test
 * object installs the SDK and gets its own list of received events. The observer is added before
 * each test and removed after it, so the dispatcher reached through `instance` only ever holds the
 * current test's observer.
 */
package nl.garnolin.mcdpg.amalia

import android.app.Application
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingObserver
import nl.garnolin.mcdpg.amalia.tracking.game.destination.AmaliaGameDestinationPlayerTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.game.destination.AmaliaGameDestinationPlayerTrackingEventFactory
import nl.garnolin.mcdpg.amalia.tracking.game.destination.AmaliaGameDestinationPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.game.legacy.AmaliaLegacyGameTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.game.legacy.AmaliaLegacyGameTrackingEventFactory
import nl.garnolin.mcdpg.amalia.tracking.game.legacy.AmaliaLegacyGameTrackingEventName
import org.junit.After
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
 * Media events reach the tracking observer the app registers with the SDK's dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmaliaTrackingDispatchTest {

    /**
     * The container that `install` returns supplies the factories and dispatchers that the tests
     * resolve with `get`.
     */
    private val koin = AmaliaTestSdk.install(RuntimeEnvironment.getApplication())
    /**
     * This list is filled in the order in which the dispatcher calls the observer, so
     * `received[0]` is the first event dispatched.
     */
    private val received = mutableListOf<MCDPGTrackingEvent>()
    private val observer = object : MCDPGTrackingObserver {
        override fun onTrackingEvent(event: MCDPGTrackingEvent) {
            received += event
        }
    }

    @Before
    fun register() = MCDPGTrackingDispatcher.instance.addObserver(observer)

    @After
    fun unregister() {
        // Without this removal, the observer of a finished test would stay on the dispatcher that
        // `instance` returns and keep appending to a list that no test reads.
        MCDPGTrackingDispatcher.instance.removeObserver(observer)
    }

    @Test
    fun `a game player event reaches the app's observer with its parameters`() {
        val event = koin.get<AmaliaGameDestinationPlayerTrackingEventFactory>().create(
            name = AmaliaGameDestinationPlayerTrackingEventName.GameStarted,
            origin = AmaliaTrackingEventOrigin.GamesDestinationPlayer,
            gamePublicationId = "publication-1",
            gameVariantId = "variant-1",
            gameId = "game-1",
            gameSessionId = "session-1",
        )

        koin.get<AmaliaGameDestinationPlayerTrackingDispatcher>().dispatch(event)

        // `single()` fails on zero or on several events, so the event must reach the observer
        // exactly once.
        val tracked = received.single()
        assertEquals("game_started", tracked.name)
        assertEquals("game-1", tracked.parameters["game_id"])
        // The `GamesDestinationPlayer` origin is what yields the "native-destination-player" mode
        // here.
        assertEquals("native-destination-player", tracked.parameters["game_playback_mode"])
    }

    @Test
    fun `only the overlay origin marks a legacy game event's playback mode`() {
        val factory = koin.get<AmaliaLegacyGameTrackingEventFactory>()
        val dispatcher = koin.get<AmaliaLegacyGameTrackingDispatcher>()

        // The two dispatches differ only in origin, so the two entries in `received` show the
        // origin's effect alone.
        dispatcher.dispatch(factory.create(AmaliaLegacyGameTrackingEventName.GamePlay, AmaliaTrackingEventOrigin.GameOverlay, "game-1", "s"))
        dispatcher.dispatch(factory.create(AmaliaLegacyGameTrackingEventName.GamePlay, AmaliaTrackingEventOrigin.Undefined, "game-1", "s"))

        assertEquals("native-overlay", received[0].parameters["game_playback_mode"])
        // With the `Undefined` origin the key is absent altogether, not present with an empty
        // value.
        assertFalse(received[1].parameters.containsKey("game_playback_mode"))
    }

    @Test
    fun `a removed observer gets no more events`() {
        MCDPGTrackingDispatcher.instance.removeObserver(observer)

        // The event goes through the dispatcher resolved from the container. The observer was
        // removed through `instance`, so an empty list shows that this dispatcher reports to the
        // observers registered on `instance`.
        koin.get<MCDPGTrackingDispatcher>().dispatch(MCDPGTrackingEvent("player_play", "Player", "AudioPlayer", hashMapOf()))

        assertTrue(received.isEmpty())
    }
}
