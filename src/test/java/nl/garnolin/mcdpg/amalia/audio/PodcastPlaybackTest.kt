package nl.garnolin.mcdpg.amalia.audio

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.ImageButton
import androidx.media3.common.Player
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.audio.playback.auth.PodcastAuthGateActivity
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.media.episodeJson
import nl.garnolin.mcdpg.amalia.media.json
import nl.garnolin.mcdpg.amalia.media.silentWav
import nl.garnolin.mcdpg.amalia.media.texts
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    @Before
    fun setUp() {
        AmaliaTestSdk.install(app)
        AmaliaTestSdk.responses["/media/pod-1.wav"] = {
            MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(silentWav(seconds = 30)))
        }
        val audioUrl = AmaliaTestSdk.backend.url("/media/pod-1.wav").toString()
        AmaliaTestSdk.responses["/v1/embed/podcast/pod-1"] =
            json("""{"podcastEpisode":${episodeJson("pod-1", "The first episode", audioUrl, durationMs = 30_000)}}""")
    }

    private fun <T : Activity> start(type: Class<T>): T {
        lateinit var next: Intent
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it }?.component?.className == type.name }
        return Robolectric.buildActivity(type, next).setup().get()
    }

    @Test
    fun `a podcast plays in the audio service behind the auth gate, with the full player to pause and skip`() {
        val intent = MCDPGAudioIntentFactory.create().createPodcastIntent(mcId = "pod-1", startMinified = false)

        Robolectric.buildActivity(PodcastAuthGateActivity::class.java, intent).setup()
        start(AmaliaAuthGateActivity::class.java)
        start(AmaliaLaunchIntentsActivity::class.java)
        start(AmaliaOverlayActivity::class.java)

        val player: Player = AmaliaTestSdk.audioPlayerSession().player
        waitUntil { player.isPlaying }
        assertEquals(AmaliaTestSdk.backend.url("/media/pod-1.wav").toString(), player.currentMediaItem?.localConfiguration?.uri.toString())
        // the overlay shows the player in a bottom sheet
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        waitUntil { "The first episode" in sheet.texts() }

        sheet.findViewById<ImageButton>(R.id.control_play_pause)!!.performClick()
        waitUntil { !player.isPlaying }

        sheet.findViewById<ImageButton>(R.id.control_forward)!!.performClick()
        waitUntil { player.currentPosition >= 10_000 }
    }
}
