/*
 * Drives the real article screen in MainApplication against one MockWebServer that stands in for
 * the article, media, paywall and bookmark servers, with the dispatcher choosing the answer by
 * path. Each test opens ArticleActivity, watches the ArticleViewModel's toolbar and view state,
 * and taps Compose buttons through their semantics actions instead of with touches. The helpers
 * retry with waitFor until the screen settles; the video tests play a silent WAV through the media
 * SDK and watch for the start through a state listener. `payWalls` and `live` must be set before
 * the article opens, because the dispatcher reads them when each request arrives.
 */
package nl.pellatix.edition.article

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import net.pellatix.pipoidcsdk.LoginServer
import net.pellatix.pipoidcsdk.PipOidc
import nl.garnolin.mcdpg.amalia.media.composeNodes
import nl.garnolin.mcdpg.amalia.media.find
import nl.garnolin.mcdpg.amalia.media.json
import nl.garnolin.mcdpg.amalia.media.silentWav
import nl.garnolin.mcdpg.amalia.media.startedActivity
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getResolvedContentId
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.MCDPGEmbedControlledVideoView
import nl.garnolin.mcdpg.amalia.video.ui.view.fullscreen.MCDPGFullscreenVideoActivity
import nl.pellatix.edition.AppServers
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.article.model.ArticleViewState
import nl.pellatix.edition.article.presentation.ArticleActivity
import nl.pellatix.edition.article.presentation.ArticleViewModel
import nl.pellatix.edition.component.toolbar.ToolbarViewState
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData.ToolbarAction
import nl.pellatix.edition.ui.onboarding.OnboardingLoginInformationActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import nl.pellatix.edition.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The article screen's toolbar (bookmark, share) and its paywall; its video, played through the
 * app's media SDK install. The servers on this machine.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class ArticleScreenTest {

    /**
     * A new server per test; start() gives it its dispatcher and stop() shuts it down.
     */
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /** The paywall server's answer for the article (none unless a test sets one). */
    private var payWalls: MockResponse? = null
    /** Whether the media server marks the article's video live (a stream) rather than recorded. */
    private var live = false
    /**
     * A concurrent queue, because the server's thread adds bodies while the test thread reads
     * them; it keeps every bookmarks body in the order it arrived.
     */
    private val bookmarked = ConcurrentLinkedQueue<String>()

    @Before
    fun start() {
        // The dispatcher reads `live` and `payWalls` when each request arrives, so tests set them
        // before opening the article.
        server.dispatcher = object : Dispatcher() {
            // Requests are matched on the encoded path alone; the query string does not count.
            override fun dispatch(request: RecordedRequest) = when (request.requestUrl!!.encodedPath) {
                "/article/v1/abc123" -> MockResponse().setBody(ARTICLE)
                "/article/v1/video1" -> MockResponse().setBody(VIDEO_ARTICLE)
                // The media SDK's backend: the video's production, its stream a WAV file (no video decoder runs here).
                "/v1/embed/video/vid-1" -> json(
                    """{"id":"vid-1","title":"Video","live":$live,"streams":[{"type":"progressive","quality":"720p","url":"${server.url("/media/vid-1.wav")}"}]}""",
                )()
                "/media/vid-1.wav" -> MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(silentWav(seconds = 30)))
                "/zones/feed-article/resolve" -> payWalls ?: MockResponse().setResponseCode(404)
                // The bookmark server answers with the bookmarks it got.
                "/userdata/v1/bookmarks" -> MockResponse().setBody(request.body.readUtf8().also(bookmarked::add))
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Started before AppServers so that the server's address is fixed when the app is pointed
        // at it.
        server.start()
        // The servers are this machine from the app's start on (its start makes the bookmark client).
        servers = AppServers(server)
    }

    /**
     * Set in start() and closed in stop().
     */
    private lateinit var servers: AppServers

    @After
    fun stop() {
        // The app is let go of the servers before the server itself shuts down.
        servers.close()
        server.shutdown()
    }

    private fun openArticle(id: String = "abc123"): Pair<ArticleActivity, ArticleViewModel> {
        // setup() takes the activity to resumed, so its content is composed when the helpers read
        // it.
        val activity = Robolectric.buildActivity(ArticleActivity::class.java, ArticleActivity.createIntent(app, id)).setup().get()
        // ViewModelProvider uses the activity's own store and default factory, so this is the
        // instance stored there under the class's default key.
        return activity to ViewModelProvider(activity)[ArticleViewModel::class.java]
    }

    /**
     * Expects the content view's first child to be a ComposeView whose first child is the Compose
     * root; another layout makes these casts throw.
     */
    private val ArticleActivity.root get() = (requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

    /** The button that reads the string [id], if the screen shows one. */
    private fun ArticleActivity.button(id: Int) = root.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .firstOrNull { it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == getString(id) } }

    /**
     * waitFor retries until the button is on screen; its OnClick action is then called directly,
     * so no touch event is sent.
     */
    private fun ArticleActivity.tapButton(id: Int) = waitFor { button(id) }.config[SemanticsActions.OnClick].action!!.invoke()

    /** Taps the toolbar's icon at [index] (0 is back, the actions follow), the screen laid out as a frame would. */
    private fun ArticleActivity.tapToolbarIcon(index: Int) {
        // Retries until the toolbar's icons can be read from a settled composition.
        val icon = waitFor {
            // Measuring and laying out first updates the semantics bounds used to sort the icons.
            root.measureAndLayoutForTest()
            // The icons tap what the view model last said once the toolbar is composed again.
            Snapshot.sendApplyNotifications()
            // While recomposition is pending, null makes waitFor try again, so no tap reaches a
            // click action from an older toolbar.
            if (Recomposer.runningRecomposers.value.any { it.hasPendingWork }) return@waitFor null
            val taps = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { it.config.contains(SemanticsActions.OnClick) }
            // The toolbar is the clickable nodes on the topmost row, read from left to right: with
            // icons at lefts 0, 48 and 96, index 1 is the one at 48. An index past the row gives
            // null, and waitFor retries.
            taps.filter { it.boundsInRoot.top == taps.minOf { tap -> tap.boundsInRoot.top } }.sortedBy { it.boundsInRoot.left }.getOrNull(index)
        }
        icon.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Null unless the toolbar shows content whose actions are icons.
     */
    private fun ArticleViewModel.toolbarActions() =
        ((toolbarState.value as? ToolbarViewState.Content)?.viewData?.actions as? ToolbarViewData.Actions.Icons)?.actions

    @Test
    fun `a logged-in reader bookmarks the article from the toolbar and takes the bookmark off again`() {
        val (activity, viewModel) = openArticle()
        // Waits for the logged-out toolbar before logging in, so the tap below acts on the screen
        // as it was opened.
        waitUntil { viewModel.toolbarActions() == listOf(ToolbarAction.Bookmark, ToolbarAction.Share) }
        // Stores the login server's tokens, which logs the reader in; `finally` clears them so the
        // next test starts logged out.
        PipOidc.pipOidcTokensStorageRepository.persist(LoginServer.accessToken(), "r", LoginServer.userinfoToken())
        try {
            // Index 1 is the bookmark icon; index 0 is back.
            activity.tapToolbarIcon(1)
            waitUntil { viewModel.toolbarActions() == listOf(ToolbarAction.Unbookmark, ToolbarAction.Share) }
            // The server hears of it (the app's start sends the bookmarks it has, none, first).
            waitUntil { bookmarked.any { """{"contentId":"abc123",""" in it && """"bookmarked":true""" in it } }
            // The first bookmark shows the bookmark onboarding once; the reader closes it.
            activity.tapButton(R.string.Bookmarks_onboarding_closeButtonTitle)

            // The same slot now holds Unbookmark, and tapping it takes the bookmark off.
            activity.tapToolbarIcon(1)
            waitUntil { viewModel.toolbarActions() == listOf(ToolbarAction.Bookmark, ToolbarAction.Share) }
        } finally {
            PipOidc.pipOidcTokensStorageRepository.clear()
        }
    }

    @Test
    fun `a logged-out reader's bookmark tap shows the bookmark onboarding, whose login button leads to the login and close hides it`() {
        val (activity, viewModel) = openArticle()
        waitUntil { viewModel.toolbarActions() == listOf(ToolbarAction.Bookmark, ToolbarAction.Share) }

        // The reader is not logged in, so the bookmark tap opens the onboarding and not a
        // bookmark.
        activity.tapToolbarIcon(1)
        activity.tapButton(R.string.Bookmarks_onboarding_loginButtonTitle)
        // nextStartedActivity stays null until an activity is started, so waitFor retries until
        // the login information screen is started.
        assertEquals(OnboardingLoginInformationActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }.component?.className)

        activity.tapButton(R.string.Bookmarks_onboarding_closeButtonTitle)
        // The onboarding counts as hidden once its login button is gone.
        waitUntil { activity.button(R.string.Bookmarks_onboarding_loginButtonTitle) == null }
        // No body sent to the bookmark server names the article.
        assertTrue(bookmarked.none { "abc123" in it })
    }

    @Test
    fun `share offers the article's title and link to the apps that take text`() {
        val (activity, viewModel) = openArticle()
        waitUntil { viewModel.toolbarActions()?.contains(ToolbarAction.Share) == true }

        // Index 2 is the share icon, after back and bookmark.
        activity.tapToolbarIcon(2)

        val chooser = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The text is the article's shareableTitle, a newline, then its url from ARTICLE.
        assertEquals("Het kabinet is gevallen\nhttps://www.example.nl/abc123", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun `a locked article shows only its paywall and is not fetched`() {
        // One template with reduced true; the screen must treat it as a blocker.
        payWalls = MockResponse().setBody(
            """{"reduced":true,"tracking":{"id":"t"},"auth":"anonymous","templates":[
               {"id":"h1","position":"ARTICLE_BOTTOM","html":"<p>Word abonnee</p>","scrollable":false}]}""",
        )
        val (_, viewModel) = openArticle()

        // Retries until the view model reports the content as blocked.
        val blocked = waitFor { viewModel.viewState.value as? ArticleViewState.BlockedContent }
        assertTrue(blocked.payWalls.single().isBlocker)
        assertEquals(ToolbarViewState.PayWall, viewModel.toolbarState.value)
        // takeRequest with a zero timeout gives null once no request is left, which ends the
        // sequence; every request made so far, the paywall one included, is read, and none may be
        // an article fetch.
        assertTrue(generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.none { it.path!!.startsWith("/article/") })
    }

    /** Opens the article with the video and plays it in its embed; it has started once [whilePlaying] holds as it plays. */
    private fun playArticleVideo(whilePlaying: (MCDPGEmbedControlledVideoView) -> Boolean = { true }): MCDPGEmbedControlledVideoView {
        // "video1" is the path that serves VIDEO_ARTICLE.
        val (activity, _) = openArticle("video1")

        // The reader scrolls to the video under the header; its embed loads the production through the app's media SDK install.
        val body = waitFor { activity.window.decorView.composeNodes().firstOrNull { it.config.contains(SemanticsActions.ScrollToIndex) } }
        // Index 1 is the video block, under the header at index 0.
        body.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        val video = waitFor {
            activity.window.decorView.composeNodes()
            // The embed counts only once its player has resolved the source to "vid-1"; until then
            // null makes waitFor retry.
            activity.window.decorView.find<MCDPGEmbedControlledVideoView>()?.takeIf { it.playerManager?.src?.getResolvedContentId() == "vid-1" }
        }
        // The player exists here, because the wait above read its source.
        val player = video.playerManager!!
        // The 30 s may play out within one round of the wait: the start is seen as it is reported.
        var started = false
        player.addStateListener(object : DefaultStateListener {
            override fun onStateChanged(state: ContentState) {
                // A latch, as in the other state listener; `whilePlaying` is read at the moment a
                // playing state arrives, so a condition that only holds during playback can still
                // be seen.
                started = started || (state.isPlaying && whilePlaying(video))
            }
        })
        // Clicking the idle view's first child starts playback in the embed.
        video.idleView.getChildAt(0).performClick()
        // The stream is 30 s of silence, so the start is seen well before it could end.
        waitUntil { started }
        return video
    }

    @Test
    fun `the article's recorded video plays in its embed from the media server with no LIVE and opens full screen`() {
        // The default `whilePlaying` accepts any playing state.
        val video = playArticleVideo()
        // A recorded video shows no "LIVE".
        assertFalse(video.findViewById<View>(R.id.live_indicator_text)!!.isShown)

        // The fullscreen button opens the fullscreen video activity from the embed.
        video.findViewById<View>(R.id.fullscreen)!!.performClick()
        startedActivity(MCDPGFullscreenVideoActivity::class.java)
        // Waits until the embed sets previousFullscreen.
        waitUntil { video.previousFullscreen }
    }

    @Test
    fun `a live video shows LIVE in its embed once it plays`() {
        // Set before the article opens, so the embed's production answers "live":true.
        live = true
        // The skin hides "LIVE" again once the 30 s have played out, which may be within one round: it is seen as it plays.
        val video = playArticleVideo { it.findViewById<TextView>(R.id.live_indicator_text)!!.isShown }
        // The indicator's text must be "LIVE", the word checked while the video played.
        assertEquals("LIVE", video.findViewById<TextView>(R.id.live_indicator_text)!!.text.toString())
    }

    /**
     * A false condition becomes null, so waitFor keeps retrying; the first true ends the wait.
     */
    private fun waitUntil(condition: () -> Boolean) = waitFor { condition().takeIf { it } }


    private companion object {
        /**
         * The shortId "abc123" matches the article path the dispatcher serves, and the share text
         * is built from shareableTitle and url. VIDEO_ARTICLE is made by replacing the paragraph
         * block's exact text, so any change to that block here must be made in the replacement
         * too, or VIDEO_ARTICLE stays the same as ARTICLE.
         */
        val ARTICLE = """
            {
              "body": [{"blockType": "PARAGRAPH", "blockId": "b1", "content": "<p>Het kabinet is gevallen.</p>"}],
              "hasLiveBlog": false,
              "header": {"blockId": "h", "title": "Kabinet valt"},
              "publication": {
                "publicationId": "p1", "brandId": "vk", "productId": "vk", "shortId": "abc123",
                "displayPublicationDateTime": "2024-05-01T08:00:00Z", "authors": {"displayLine": "Redactie"},
                "articleType": "NEWS", "isPremium": false
              },
              "sharingDetails": {"shareableTitle": "Het kabinet is gevallen"},
              "styleVariant": "DEFAULT",
              "url": "https://www.example.nl/abc123"
            }
        """.trimIndent()

        /** The article with a video in its body in place of the paragraph. */
        val VIDEO_ARTICLE = ARTICLE.replace(
            """"blockType": "PARAGRAPH", "blockId": "b1", "content": "<p>Het kabinet is gevallen.</p>"""",
            """"blockType": "VIDEO", "blockId": "b1", "configId": "cfg", "videoId": "vid-1"""",
        )
    }
}
