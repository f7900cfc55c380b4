package nl.pellatix.edition

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import be.pellatix.podcast.reactnative.MCDPGAmaliaPodcastUIPackage
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.video.ui.rn.bridge.MCDPGAmaliaVideoUIPackage
import nl.garnolin.mcdpg.video.ui.rn.view.MCDPGRNVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The media view managers the app registers, as React Native's UI manager drives them: a view is
 * created for a tag with the props JavaScript gives it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactNativeViewManagersTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `the video and podcast view managers create their views and apply their props`() {
        // The audio engine binds its media session service; here that service is not running.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app.packageName, "AudioPlayerService"), null)
        AmaliaTestSdk.install(app)
        val reactContext = ReactApplicationContext(app)
        val themed = ThemedReactContext(reactContext, Robolectric.buildActivity(Activity::class.java).setup().get())
        val managers = (MCDPGAmaliaVideoUIPackage().createViewManagers(reactContext) +
            MCDPGAmaliaPodcastUIPackage().createViewManagers(reactContext)).associateBy { it.name }

        val video = managers.getValue("RNMCDPGVideo")
            .create(1, themed, "mediaSource", JavaOnlyMap.of("type", "url", "contentUri", "https://media.example/clip.m3u8")) as MCDPGRNVideoView
        assertEquals(1, video.id)
        assertEquals("https://media.example/clip.m3u8", (video.source as UrlMediaSource).contentUri)
        assertNotNull(video.playerManager)

        // A source JavaScript sends in a form the SDK does not know is not played.
        val unknown = managers.getValue("RNMCDPGVideo").create(2, themed, "mediaSource", JavaOnlyMap.of("type", "hologram")) as MCDPGRNVideoView
        assertNull(unknown.source)

        val episode = managers.getValue("RNMCDPGPodcastEpisodeEmbed").create(3, themed, "id", "episode-1")
        val stream = managers.getValue("RNMCDPGAudioStreamEmbed")
            .create(4, themed, "data", JavaOnlyMap.of("url", "https://radio.example/live", "title", "Live"))
        managers.getValue("RNMCDPGPodcastPlaylistEmbed")
            .create(5, themed, "data", JavaOnlyMap.of("programSlug", "news", "playlistSlug", "today"))
        shadowOf(Looper.getMainLooper()).idle()
        // The embeds take the episode they are given and lay out at their fixed height.
        val episodeHeight = (155 * app.resources.displayMetrics.density).toInt()
        assertEquals(episodeHeight, episode.measuredHeight)
        assertEquals(episodeHeight, stream.measuredHeight)
    }

    private fun ViewManager<*, *>.create(tag: Int, context: ThemedReactContext, prop: String, value: Any): View =
        createView(tag, context, ReactStylesDiffMap(JavaOnlyMap.of(prop, value)), null, null)
}
