/*
 * Plays a podcast episode the way a reader starts it. It serves an episode, builds a podcast
 * intent and starts the auth gate activity from it. It then follows the chain of activities that
 * each one starts, and waits until the SDK's audio player is playing the served URL. Finally, it
 * clicks the play/pause and forward buttons in the overlay's bottom sheet and waits for the
 * player's state to follow each click.
 */
package nl.garnolin.mcdpg.amalia.audio

import android.app.Application
import android.widget.ImageButton
import androidx.media3.common.Player
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.audio.playback.auth.PodcastAuthGateActivity
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.media.serveEpisode
import nl.garnolin.mcdpg.amalia.media.startedActivity
import nl.garnolin.mcdpg.amalia.media.texts
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A podcast episode as a reader starts it from an article: through the auth gate, into the audio
 * service, with the full player on top.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PodcastPlaybackTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This field is assigned in `setUp`, before each test runs, with the address at which the
     * episode is served.
     */
    private lateinit var audioUrl: String

    @Before
    fun setUp() {
        AmaliaTestSdk.install(app)
        audioUrl = serveEpisode("pod-1", "The first episode")
    }

    @Test
    fun `a podcast plays in the audio service behind the auth gate, with the full player to pause and skip`() {
        // The player is taken before anything starts, so the listener is attached before playback
        // can begin.
        val player: Player = AmaliaTestSdk.audioPlayerSession().player
        // Robolectric's audio track takes the 30 s at once, so they may play out within one of the
        // test's rounds: the start is seen as it is reported, not by polling isPlaying
        var started = false
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Once `started` is true it stays true, even if the episode plays out and
                // `isPlaying` turns false again.
                started = started || isPlaying
            }
        })
        val intent = MCDPGAudioIntentFactory.create().createPodcastIntent(mcId = "pod-1", startMinified = false)

        // `setup()` takes the gate activity through its lifecycle. Each call below then expects
        // the next activity in the chain, in the order the chain starts them.
        Robolectric.buildActivity(PodcastAuthGateActivity::class.java, intent).setup()
        startedActivity(AmaliaAuthGateActivity::class.java)
        startedActivity(AmaliaLaunchIntentsActivity::class.java)
        startedActivity(AmaliaOverlayActivity::class.java)

        waitUntil { started }
        // The current media item's URI must be the one that `serveEpisode` returned, which shows
        // that the episode came from the served address.
        assertEquals(audioUrl, player.currentMediaItem?.localConfiguration?.uri.toString())
        // the overlay shows the player in a bottom sheet
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        waitUntil { "The first episode" in sheet.texts() }

        sheet.findViewById<ImageButton>(R.id.control_play_pause)!!.performClick()
        // The first click on play/pause comes while the episode plays, so it pauses and
        // `isPlaying` turns false.
        waitUntil { !player.isPlaying }

        sheet.findViewById<ImageButton>(R.id.control_forward)!!.performClick()
        // The check only needs the position to reach 10,000 ms, ten seconds, after the forward
        // click, whatever size the skip step has.
        waitUntil { player.currentPosition >= 10_000 }
    }
}
