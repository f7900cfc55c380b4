/*
 * Drives a podcast started minified from an article. The article composes MCDPGMiniplayerHost, the
 * podcast intent goes out with startMinified, and the test builds each activity the app starts. It
 * then waits for the episode title in the miniplayer's merged Compose semantics, invokes its click
 * action, and expects the title in the dialog of the overlay activity.
 */
package nl.garnolin.mcdpg.amalia.miniplayer

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.media.composeNodes
import nl.garnolin.mcdpg.amalia.media.serveEpisode
import nl.garnolin.mcdpg.amalia.media.startedActivity
import nl.garnolin.mcdpg.amalia.media.texts
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.garnolin.mcdpg.amalia.miniplayer.ui.MCDPGMiniplayerHost
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The miniplayer of an article page while a podcast plays: it shows what plays, and a tap opens the
 * full player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniplayerTest {

    @Test
    fun `the miniplayer shows the playing episode and opens the full player`() {
        val app = RuntimeEnvironment.getApplication()
        // The SDK is installed before any activity or intent factory is used.
        AmaliaTestSdk.install(app)
        AmaliaLifecycle.register(app)
        // The episode JSON and its 30-second silent audio come from the local backend.
        serveEpisode("mini-1", "Episode in the miniplayer")
        val article = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        article.setContent { MCDPGMiniplayerHost() }

        // started minified from the article: playback only, no player screen
        article.startActivity(MCDPGAudioIntentFactory.create().createPodcastIntent("mini-1", startMinified = true, isAuthCheckEnabled = false))
        // Robolectric does not create started activities by itself, so this builds the launch
        // activity from the intent the article started.
        startedActivity(AmaliaLaunchIntentsActivity::class.java)

        // Re-queried on every call, because each composition replaces the semantics nodes.
        val miniplayer = { article.window.decorView.composeNodes().firstOrNull { "Episode in the miniplayer" in it.texts() } }
        waitUntil { miniplayer() != null }

        // The lookup throws if the node showing the title carries no click action; in the merged
        // tree, a clickable element's node holds its children's texts.
        miniplayer()!!.config[SemanticsActions.OnClick].action!!.invoke()

        startedActivity(AmaliaOverlayActivity::class.java)
        // The full player is looked for in the latest dialog, and its texts are read from
        // TextViews; the !! fails the test if the dialog has no window.
        waitUntil { "Episode in the miniplayer" in ShadowDialog.getLatestDialog().window!!.decorView.texts() }
    }
}
