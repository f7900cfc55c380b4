/*
 * Checks the React Native packages the app registers: the view manager names each package creates,
 * in order. It also checks that the podcast episode manager makes a view which loads its episode
 * from the local backend once its id prop is set, as React Native would set it.
 */
package nl.garnolin.mcdpg.video

import android.app.Application
import androidx.activity.ComponentActivity
import be.pellatix.podcast.reactnative.MCDPGAmaliaPodcastUIPackage
import be.pellatix.podcast.reactnative.manager.MCDPGPodcastEpisodeViewManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ThemedReactContext
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.media.episodeJson
import nl.garnolin.mcdpg.amalia.media.json
import nl.garnolin.mcdpg.amalia.media.texts
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.garnolin.mcdpg.video.ui.rn.bridge.MCDPGAmaliaVideoUIPackage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The React Native packages the app hands to its React host: the view managers they register, and
 * a podcast episode view made by its manager as React Native makes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactNativeMediaPackagesTest {

    @Test
    fun `the video and podcast packages register their view managers`() {
        val app = RuntimeEnvironment.getApplication()
        AmaliaTestSdk.install(app)
        // A React context over the test application, enough for the packages to create their
        // managers.
        val reactContext = ReactApplicationContext(app)

        val videoManagers = MCDPGAmaliaVideoUIPackage().createViewManagers(reactContext)
        val podcastManagers = MCDPGAmaliaPodcastUIPackage().createViewManagers(reactContext)

        // The lists compare in order, so the packages' registration order is part of the check.
        assertEquals(listOf("RNMCDPGVideo", "RNMCDPGPreview", "RNMCDPGAd"), videoManagers.map { it.name })
        assertEquals(
            listOf("RNMCDPGPodcastEpisodeEmbed", "RNMCDPGPodcastPlaylistEmbed", "RNMCDPGAudioStreamEmbed"),
            podcastManagers.map { it.name },
        )

        AmaliaTestSdk.responses["/v1/embed/podcast/rn-1"] =
            json("""{"podcastEpisode":${episodeJson("rn-1", "Episode from React Native")}}""")
        // The cast gives access to the manager's setId prop setter.
        val episodeManager = podcastManagers.first { it.name == "RNMCDPGPodcastEpisodeEmbed" } as MCDPGPodcastEpisodeViewManager
        // The themed context wraps the React context, with a built and resumed activity as its
        // base.
        val themedContext = ThemedReactContext(reactContext, Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        // Tag 1, with no initial props and no state; the view has no episode until setId is
        // called.
        val view = episodeManager.createView(1, themedContext, null, null, JSResponderHandler())
        // the setter of the manager's "id" prop
        episodeManager.setId(view, "rn-1")

        // The episode's title appears in a TextView of the created view once the fetch completes.
        waitUntil { "Episode from React Native" in view.texts() }
    }
}
