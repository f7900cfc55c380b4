package nl.pellatix.edition.ui

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.component.web.ui.activity.WebViewIntegrationActivity
import nl.pellatix.edition.domain.articledetail.ArticleImage
import nl.pellatix.edition.domain.articledetail.ArticleImageSource
import nl.pellatix.edition.navigation.Router.Destination
import nl.pellatix.edition.navigation.model.GameOverlay
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity
import nl.pellatix.edition.article.presentation.ArticleActivity
import nl.pellatix.edition.ui.cnv.PdfLoadingActivity
import nl.pellatix.edition.ui.darkmodesettings.DarkModeSettingsActivity
import nl.pellatix.edition.ui.menu.SettingsActivity
import nl.pellatix.edition.ui.pushsettings.PushSettingsActivity
import nl.pellatix.edition.ui.pushsettings.PushSettingsPreferenceFragment
import nl.pellatix.edition.ui.subscription.LiveSubscriptionActivity
import nl.pellatix.edition.ui.subscription.SubscriptionActivity
import nl.pellatix.edition.ui.tabletedition.EditionViewerActivity
import nl.pellatix.network.httpnetwork.ApiHostRepoSharedPrefs
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import nl.pellatix.edition.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The screens the router, the menu and the paywall reach (issue 17), each opened the way the
 * program opens it.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class ScreensTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // The hosts the app reads (where the launcher's QA extras put them): the servers are this machine.
        ApiHostRepoSharedPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("HostSharedPrefs", 0)).apply {
            val host = server.url("/").toString()
            editionContentHost = host
            editionPreflightHost = host
            bffBaseHost = host
            liveFeedArticleHost = host
            appBaseHost = host
        }
    }

    @After
    fun stop() = server.shutdown()

    private val home get() = Robolectric.buildActivity(PhoneMainActivity::class.java).setup().get()

    /** The next screen this one starts; the app may load first, off the main thread. */
    private fun Activity.started(): Intent {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            shadowOf(this).nextStartedActivity?.let { return it }
            check(System.currentTimeMillis() < end) { "no screen started" }
            Thread.sleep(20)
        }
    }

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun anArticleFromTheFeedOpensInTheArticleDetail() {
        val home = home
        home.router.navigateTo(home, Destination.Article("a1b2"))
        val intent = home.started()
        // The native article is on by default (remote config default isNativeArticleEnabled).
        assertEquals(ArticleActivity::class.java.name, intent.component?.className)
        assertFalse(open(intent, ArticleActivity::class.java).isFinishing)
    }

    @Test
    fun thePhotoCarouselOpensAtTheTappedImage() {
        val images = arrayOf("1", "2", "3").map { ArticleImage(ArticleImageSource("image", null, "https://images.example/$it.jpg"), 10, 10, "caption $it", null) }
        val intent = requireNotNull(PhotoCarouselActivity.createIntent(images[1], images.toTypedArray(), ""))
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        assertEquals(PhotoCarouselActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(RuntimeEnvironment.getApplication(), PhotoCarouselActivity::class.java.name)
        assertFalse(open(intent, PhotoCarouselActivity::class.java).isFinishing)
        // An image that is not among the article's opens nothing.
        assertNull(PhotoCarouselActivity.createIntent(images[0].copy(width = 1), images.toTypedArray(), ""))
    }

    @Test
    fun theTabletLoadOpensTheLatestEditionInTheViewer() {
        server.enqueue(MockResponse().setBody("""[{"id":"e1","url":"${server.url("/e1/")}","assetBundleUrl":"${server.url("/e1.zip")}","publicationTime":"2024-01-01T06:00:00Z","storagePath":"e1","issueDate":"2024-01-01T00:00:00Z"}]"""))
        val load = open(Intent(RuntimeEnvironment.getApplication(), TabletIntermediateLoadActivity::class.java), TabletIntermediateLoadActivity::class.java)
        assertEquals(EditionViewerActivity::class.java.name, load.started().component?.className)
    }

    @Test
    fun theServiceMenuOpensFromTheTopBarAndDarkModeIsSetThere() {
        val home = home
        home.router.navigateTo(home, Destination.Settings)
        assertEquals(SettingsActivity::class.java.name, home.started().component?.className)
        val darkMode = open(Intent(home, DarkModeSettingsActivity::class.java), DarkModeSettingsActivity::class.java)
        val viewModel = androidx.lifecycle.ViewModelProvider(darkMode)[nl.pellatix.edition.viewmodel.darkmodesettings.DarkModeSettingsViewModel::class.java]
        viewModel.savePreference(AppCompatDelegate.MODE_NIGHT_YES)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun pushSettingsFromADeepLinkShowTheSettingsFragment() {
        val home = home
        home.router.navigateTo(home, Destination.PushSettings)
        val intent = home.started()
        // The phone app (Live) opens the plain push settings screen.
        assertEquals(PushSettingsActivity::class.java.name, intent.component?.className)
        val settings = open(intent, PushSettingsActivity::class.java)
        ShadowLooper.idleMainLooper()
        assertTrue(settings.supportFragmentManager.fragments.any { it is PushSettingsPreferenceFragment })
    }

    @Test
    fun thePrintEditionShowsItsDownload() {
        val loading = open(PdfLoadingActivity.createIntent(RuntimeEnvironment.getApplication(), java.util.Date(0)), PdfLoadingActivity::class.java)
        assertTrue(loading.requireViewById<android.view.View>(R.id.fragment_pdf_loading_screen_btn).isShown)
    }

    @Test
    fun theSubscriptionShopClosesWithAnOkResultOnTheRedirect() {
        val intent = SubscriptionActivity.createIntent(LiveSubscriptionActivity::class.java, RuntimeEnvironment.getApplication(), server.url("/shop").toString())
        val shop = open(intent, LiveSubscriptionActivity::class.java)
        val client = shadowOf(shop.requireViewById<android.webkit.WebView>(R.id.webview)).webViewClient
        client.shouldOverrideUrlLoading(null, shop.getString(R.string.subscription_sdk_redirect_url) + "?ok=1")
        ShadowLooper.idleMainLooper()
        assertTrue(shop.isFinishing)
        assertTrue(SubscriptionActivity.isOkResult(shadowOf(shop).resultIntent))
        assertFalse(SubscriptionActivity.isOkResult(null))
    }

    @Test
    fun webContentAndGameDetailsOpenFromTheirDestinations() {
        val home = home
        home.router.navigateTo(home, Destination.Url(server.url("/page").toString()))
        assertEquals(WebViewIntegrationActivity::class.java.name, home.started().component?.className)
        home.router.navigateTo(home, Destination.Game(GameOverlay.GameDetails("wordle"), emptyMap()))
        assertEquals(GameDetailsActivity::class.java.name, home.started().component?.className)
    }
}
