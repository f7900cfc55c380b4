package nl.garnolin.mcdpg.amalia.video

import android.app.Application
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool
import nl.garnolin.mcdpg.amalia.media.find
import nl.garnolin.mcdpg.amalia.media.json
import nl.garnolin.mcdpg.amalia.media.silentWav
import nl.garnolin.mcdpg.amalia.media.startedActivityController
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getResolvedContentId
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.factory.MCDPGMediaSourceFactory
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.MCDPGEmbedControlledVideo
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.MCDPGEmbedControlledVideoView
import nl.garnolin.mcdpg.amalia.video.ui.view.fullscreen.MCDPGFullscreenVideoActivity
import nl.pellatix.edition.R
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The video of an article, embedded as the article page composes it, with its production from the
 * media backend on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmbeddedVideoTest {

    @Test
    fun `the embedded video plays, goes to fullscreen and back`() {
        val app = RuntimeEnvironment.getApplication()
        AmaliaTestSdk.install(app)
        AmaliaLifecycle.register(app)
        AmaliaTestSdk.responses["/media/vid-1.wav"] = {
            MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(silentWav(seconds = 30)))
        }
        val streamUrl = AmaliaTestSdk.backend.url("/media/vid-1.wav")
        AmaliaTestSdk.responses["/v1/embed/video/vid-1"] = json(
            """{"id":"vid-1","title":"The article video","streams":[{"type":"progressive","quality":"720p","url":"$streamUrl"}]}"""
        )
        val article = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        article.setContent {
            MCDPGEmbedControlledVideo(MCDPGMediaSourceFactory().createMyChannelsVideo("vid-1"), "", MCDPGEmbedViewPool())
        }

        lateinit var video: MCDPGEmbedControlledVideoView
        waitUntil {
            article.window.decorView.find<MCDPGEmbedControlledVideoView>()?.also { video = it }
                ?.playerManager?.src?.getResolvedContentId() == "vid-1"
        }
        val player = video.playerManager!!
        // the 30 s may play out within one of the test's rounds: the start is seen as it is reported
        var started = false
        player.addStateListener(object : DefaultStateListener {
            override fun onStateChanged(state: ContentState) {
                started = started || state.isPlaying
            }
        })
        // the reader taps the idle view over the poster
        video.idleView.getChildAt(0).performClick()
        waitUntil { started }
        // the playing audio track is told, like a video or subtitle track
        assertEquals(AmaliaTrackInfoType.Audio, player.trackManager.getSelectedTrackInfo(AmaliaTrackInfoType.Audio)?.type)

        video.findViewById<View>(R.id.fullscreen)!!.performClick()
        val fullscreenController = startedActivityController(MCDPGFullscreenVideoActivity::class.java)
        val fullscreen = fullscreenController.get()
        waitUntil { video.previousFullscreen }

        // the fullscreen player's own fullscreen control leaves it
        fullscreen.findViewById<View>(R.id.fullscreen)!!.performClick()
        assertTrue(fullscreen.isFinishing)
        fullscreenController.pause().stop().destroy()
        // back in the article, the embedded view shows the same player again
        waitUntil { !video.previousFullscreen && player.contentState.isPrepared }
    }
}
