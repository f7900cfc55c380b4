/*
 * Opens the app's screens under Robolectric inside MainApplication, driving each one as the
 * router, menu or paywall does, then building the next activity from the Intent the previous
 * screen started. Before each test the mock server starts in fail-fast mode and every API host in
 * the host preferences points at it; serve() then swaps in a dispatcher that answers only the
 * paths a test gives. Intents are read from each activity's shadow, and Compose screens are
 * inspected and tapped through their merged semantics tree, not through real drawing. All waiting
 * goes through the top-level waitFor, which applies Compose snapshot changes, runs the main looper
 * in 20 ms steps and sleeps, until a value appears or ten seconds have passed.
 */
package nl.pellatix.edition.ui

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.data.model.ActionType
import com.pellatix.temptationsdk.data.model.HtmlPayWall
import com.pellatix.temptationsdk.data.model.Position
import com.pellatix.temptationsdk.data.model.ResolveResponse
import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import com.pellatix.temptationsdk.data.model.TemptationView
import com.pellatix.temptationsdk.data.model.Tracking
import com.pspdfkit.ui.PdfFragment
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBodyWrapper
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBox
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBundle
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataElement
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataPage
import nl.pellatix.edition.navigation.model.ClassicEdition
import nl.pellatix.edition.temptation.domain.model.TemptationContentType
import nl.pellatix.edition.temptation.domain.model.TemptationResponse
import nl.pellatix.edition.temptation.presentation.PayWallRouter
import nl.pellatix.edition.temptation.presentation.ui.LiveSubscriptionInfoActivity
import nl.pellatix.edition.ui.cnv.CnvActivity
import nl.pellatix.edition.ui.cnv.CnvArticleDetailsActivity
import nl.pellatix.edition.ui.cnv.CnvNavigationFragment
import nl.pellatix.edition.ui.cnv.CnvPageErrorFragment
import nl.pellatix.edition.ui.cnv.CnvRootFragment
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesActivity
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesFragment
import nl.pellatix.edition.ui.largefiles.LargeFileDownloadingPreferencesViewModel
import nl.pellatix.edition.viewmodel.menu.LiveServiceMenuViewModel
import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallLiveActivity
import nl.pellatix.edition.ui.privacywall.MenuPrivacyWallActivity
import nl.pellatix.edition.ui.privacywall.MenuPrivacyWallFragment
import nl.pellatix.edition.ui.tabletedition.EditionArchiveActivity
import nl.pellatix.edition.ui.tabletedition.EditionServiceMenuActivity
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import androidx.appcompat.app.AppCompatDelegate
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.domain.articledetail.ArticleImage
import nl.pellatix.edition.domain.articledetail.ArticleImageSource
import nl.pellatix.edition.navigation.Router.Destination
import nl.pellatix.edition.navigation.model.GameOverlay
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity
import nl.pellatix.edition.article.presentation.ArticleActivity
import nl.pellatix.edition.ui.cnv.PdfLoadingActivity
import nl.pellatix.edition.ui.darkmodesettings.DarkModeSettingsActivity
import nl.pellatix.edition.ui.menu.SettingsActivity
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity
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
 * The screens the router, the menu and the paywall reach, each opened the way the
 * program opens it.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class ScreensTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        // A path a test does not serve is answered at once (404), so no screen waits on it with its loading animation running.
        (server.dispatcher as okhttp3.mockwebserver.QueueDispatcher).setFailFast(true)
        // Fail-fast applies only to the default queue dispatcher; once a test calls serve(), its
        // own dispatcher answers the unknown paths with 404 instead.
        server.start()
        // The hosts the app reads (where the launcher's QA extras put them): the servers are this machine.
        ApiHostRepoSharedPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("HostSharedPrefs", 0)).apply {
            // The server's root URL with its trailing slash, used unchanged for every host.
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

    /**
     * A getter, so each read builds and sets up a new PhoneMainActivity; tests copy it into a
     * local so that navigation and started() use the same instance.
     */
    private val home get() = Robolectric.buildActivity(PhoneMainActivity::class.java).setup().get()

    /** The next screen this one starts; the app may load first, off the main thread. */
    private fun Activity.started(): Intent = waitFor { shadowOf(this).nextStartedActivity }

    /**
     * setup() takes the activity through create, start, resume and visible before it is returned.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun anArticleFromTheFeedOpensInTheArticleDetail() {
        val home = home
        home.router.navigateTo(home, Destination.Article("a1b2"))
        val intent = home.started()
        // The native article is on by default (remote config default isNativeArticleEnabled).
        assertEquals(ArticleActivity::class.java.name, intent.component?.className)
        // The screen must still be open after setup, so it did not close itself on bad or missing
        // data.
        assertFalse(open(intent, ArticleActivity::class.java).isFinishing)
    }

    @Test
    fun thePhotoCarouselOpensAtTheTappedImage() {
        // Three 10 by 10 images with captions "caption 1" to "caption 3".
        val images = arrayOf("1", "2", "3").map { ArticleImage(ArticleImageSource("image", null, "https://images.example/$it.jpg"), 10, 10, "caption $it", null) }
        // createIntent returns null when the tapped image is not in the array; the second image
        // is, so an Intent is required here.
        val intent = requireNotNull(PhotoCarouselActivity.createIntent(images[1], images.toTypedArray(), ""))
        // Resolving the Intent through the package manager shows the manifest routes it to the
        // carousel; setClassName then makes it explicit for buildActivity.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        assertEquals(PhotoCarouselActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(RuntimeEnvironment.getApplication(), PhotoCarouselActivity::class.java.name)
        // The activity's content view holds a single ComposeView as its first child.
        val carousel = open(intent, PhotoCarouselActivity::class.java).requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        fun shows(caption: String) = carousel.nodes().any { caption in it.texts() }
        // The carousel starts at the tapped image, the second one, so its caption shows first.
        waitUntil { shows("caption 2") }
        // A swipe to the left brings the next image with its caption.
        carousel.swipeLeft()
        // Waiting until caption 2 is gone as well makes sure the pager has settled on the third
        // image, rather than showing both pages mid-swipe.
        waitUntil { shows("caption 3") && !shows("caption 2") }
        // An image that is not among the article's opens nothing.
        assertNull(PhotoCarouselActivity.createIntent(images[0].copy(width = 1), images.toTypedArray(), ""))
    }

    @Test
    @Config(qualifiers = "sw720dp-land")
    fun theTabletLoadOpensTheLatestEditionInTheViewerWhoseServiceMenuOpensTheArchiveAndFeedback() {
        // The archive lists the editions (dates in epoch milliseconds); each item's url is its edition.
        val item = """{"id":"e1","url":"${server.url("/e1/edition.json")}","assetBundleUrl":"${server.url("/e1.zip")}","publicationTime":1704088800000,"storagePath":"e1","issueDate":1704067200000}"""
        // Two earlier editions, "1 januari" for e1 and "31 december" for e0, joined into a JSON
        // array.
        val earlier = listOf("e1" to "1 januari", "e0" to "31 december").joinToString(",", "[", "]") { (id, title) ->
            """{"id":"$id","title":"$title","mobileEditionUrl":"/$id","url":"${server.url("/$id/edition.json")}","assetBundleUrl":"${server.url("/$id.zip")}","publicationTime":1704088800000,"issueDate":1704067200000}"""
        }
        // request.path includes the query string, so the archive key must match it exactly, with
        // its parameters in this order.
        serve(
            "/archive-v1.json" to MockResponse().setBody("[$item]"),
            "/e1/edition.json" to MockResponse().setBody("""{"_id":"e1","sections":[],"compositeProductions":[],"issueDate":1704067200000}"""),
            "/eom/content/archive?platformIdentifier=Android&applicationMode=release" to MockResponse().setBody(earlier),
        )
        val load = open(Intent(RuntimeEnvironment.getApplication(), TabletIntermediateLoadActivity::class.java), TabletIntermediateLoadActivity::class.java)
        // The load screen starts the viewer, and the also block checks the class before building
        // it.
        val viewer = open(load.started().also { assertEquals(EditionViewerActivity::class.java.name, it.component?.className) }, EditionViewerActivity::class.java)
        // e1 is the only edition in archive-v1.json, so the viewer must show it.
        assertEquals("e1", viewer.currentEditionId)

        // The viewer's top bar button starts the service menu, which menu.started() picks up.
        viewer.requireViewById<View>(R.id.top_nav_menu_button).performClick()
        val menu = open(viewer.started().also { assertEquals(EditionServiceMenuActivity::class.java.name, it.component?.className) }, EditionServiceMenuActivity::class.java)
        // The menu's archive item (the tablet's own menu file) opens the archive of earlier editions.
        menu.requireViewById<ComposeView>(R.id.menu_compose_view).click { "Archief" in it.texts() }
        val archive = open(menu.started().also { assertEquals(EditionArchiveActivity::class.java.name, it.component?.className) }, EditionArchiveActivity::class.java)
        // The archive holds a single fragment whose root view is the list's ComposeView.
        val list = archive.supportFragmentManager.fragments.single().requireView() as ComposeView
        // Both titles from the earlier-editions response must appear in the list.
        waitUntil { list.nodes().flatMap { it.texts() }.containsAll(listOf("1 januari", "31 december")) }
        // Its feedback item, further down (the menu file gives the form id), opens the feedback form.
        val items = menu.requireViewById<ComposeView>(R.id.menu_compose_view)
        // Scrolls the menu's first scrollable node by 10,000 pixels, far past its end, so the
        // Feedback item further down can be found and clicked.
        items.nodes().first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
        // menu.started() now returns the feedback Intent, because the archive Intent was already
        // taken off the queue.
        items.click { "Feedback" in it.texts() }
        val feedback = open(menu.started().also { assertEquals(FeedbackActivity::class.java.name, it.component?.className) }, FeedbackActivity::class.java)
        // The form is ready once its fragment sits in the fragment container.
        waitUntil { feedback.supportFragmentManager.findFragmentById(R.id.fragment_container) != null }
    }

    @Test
    fun theServiceMenuOpensFromTheTopBarAndItsItemsReachTheirScreens() {
        val home = home
        home.router.navigateTo(home, Destination.Settings)
        // The router's Settings destination starts SettingsActivity, and that screen hosts the
        // menu.
        val settings = open(home.started().also { assertEquals(SettingsActivity::class.java.name, it.component?.className) }, SettingsActivity::class.java)
        // A tap on an item of the menu (the app's own menu file) goes through the menu's navigation delegate.
        val menu = androidx.lifecycle.ViewModelProvider(settings)[LiveServiceMenuViewModel::class.java]
        // The delegate passes each item click back to the view model, which starts that item's
        // screen from the settings activity.
        val delegate = settings.navigationRouterProvider.provide(settings, "") { menu.onServiceItemClicked(settings, it) }
        // Waits until the menu's binding model lists an item with this exact title, then taps it
        // through the delegate.
        fun tap(title: String) = delegate.onItemClick(waitFor { menu.bindingModel.value?.firstOrNull { it.title == title } })

        tap("Donkere modus")
        val darkMode = open(settings.started().also { assertEquals(DarkModeSettingsActivity::class.java.name, it.component?.className) }, DarkModeSettingsActivity::class.java)
        val viewModel = androidx.lifecycle.ViewModelProvider(darkMode)[nl.pellatix.edition.viewmodel.darkmodesettings.DarkModeSettingsViewModel::class.java]
        // Saving the dark-mode choice must change AppCompat's default night mode at once.
        viewModel.savePreference(AppCompatDelegate.MODE_NIGHT_YES)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The large-file switch stores the consent, and the screen shows what was stored.
        tap("Downloaden van grote bestanden")
        val largeFiles = open(settings.started().also { assertEquals(LargeFileDownloadingPreferencesActivity::class.java.name, it.component?.className) }, LargeFileDownloadingPreferencesActivity::class.java)
        val preferences = largeFiles.supportFragmentManager.fragments.single() as LargeFileDownloadingPreferencesFragment
        (preferences.requireView() as ComposeView).click { it.config.contains(SemanticsProperties.ToggleableState) }
        // checked reads the stored consent back through the screen's own view model.
        waitUntil { androidx.lifecycle.ViewModelProvider(preferences)[LargeFileDownloadingPreferencesViewModel::class.java].uiModel.value.checked }

        tap("Cookie-instellingen")
        val privacy = open(settings.started().also { assertEquals(MenuPrivacyWallActivity::class.java.name, it.component?.className) }, MenuPrivacyWallActivity::class.java)
        assertTrue(privacy.supportFragmentManager.fragments.any { it is MenuPrivacyWallFragment })
        // The reader rejects all, opens the cookie settings again and accepts all (which starts the Facebook SDK):
        // each choice closes the message.
        privacy.choose(R.string.gdpr_cmp_reject_all)
        // A second tap starts a new privacy screen, which settings.started() picks up.
        tap("Cookie-instellingen")
        open(settings.started(), MenuPrivacyWallActivity::class.java).choose(R.string.gdpr_cmp_accept_all)
    }

    /** Taps the consent message's button [label]; the message closes. */
    private fun Activity.choose(label: Int) {
        // Finds the touchable Button whose text is the string resource [label], waiting until the
        // consent message has been laid out.
        waitFor { window.decorView.touchables.firstOrNull { (it as? android.widget.Button)?.text == getString(label) } }.performClick()
        waitUntil { isFinishing }
    }

    @Test
    fun pushSettingsFromADeepLinkShowTheSettingsFragment() {
        val home = home
        home.router.navigateTo(home, Destination.PushSettings)
        val intent = home.started()
        // The phone app (Live) opens the plain push settings screen.
        assertEquals(PushSettingsActivity::class.java.name, intent.component?.className)
        val settings = open(intent, PushSettingsActivity::class.java)
        // Runs the pending main-looper work so the settings fragment's transaction is committed
        // before the check.
        ShadowLooper.idleMainLooper()
        assertTrue(settings.supportFragmentManager.fragments.any { it is PushSettingsPreferenceFragment })
    }

    @Test
    fun thePrintEditionShowsItsDownload() {
        // The date is Date(0), the epoch, since only the loading screen's button is checked.
        val loading = open(PdfLoadingActivity.createIntent(RuntimeEnvironment.getApplication(), java.util.Date(0)), PdfLoadingActivity::class.java)
        // The download button must be shown once the loading screen is set up.
        assertTrue(loading.requireViewById<android.view.View>(R.id.fragment_pdf_loading_screen_btn).isShown)
    }

    @Test
    fun theSubscriptionShopClosesWithAnOkResultOnTheRedirect() {
        // The shop is opened on the mock server's /shop page, which has no response of its own
        // here.
        val intent = SubscriptionActivity.createIntent(LiveSubscriptionActivity::class.java, RuntimeEnvironment.getApplication(), server.url("/shop").toString())
        val shop = open(intent, LiveSubscriptionActivity::class.java)
        // The WebViewClient the activity set on its web view, called directly to stand in for the
        // page's callbacks.
        val client = shadowOf(shop.requireViewById<android.webkit.WebView>(R.id.webview)).webViewClient
        // The configured redirect URL with an ok query makes the shop finish with an OK result;
        // the view argument is null.
        client.shouldOverrideUrlLoading(null, shop.getString(R.string.subscription_sdk_redirect_url) + "?ok=1")
        ShadowLooper.idleMainLooper()
        assertTrue(shop.isFinishing)
        assertTrue(SubscriptionActivity.isOkResult(shadowOf(shop).resultIntent))
        // A null result Intent is never an OK result.
        assertFalse(SubscriptionActivity.isOkResult(null))
    }

    @Test
    fun theSubscriptionShopStaysOpenWhenOnlyAnImageOfItFailsToLoad() {
        val intent = SubscriptionActivity.createIntent(LiveSubscriptionActivity::class.java, RuntimeEnvironment.getApplication(), server.url("/shop").toString())
        val shop = open(intent, LiveSubscriptionActivity::class.java)
        val webView = shop.requireViewById<android.webkit.WebView>(R.id.webview)
        val client = shadowOf(webView).webViewClient
        // A subresource request (isForMainFrame is false) for an image on the shop's server.
        val image = object : android.webkit.WebResourceRequest {
            override fun getUrl(): android.net.Uri = android.net.Uri.parse(server.url("/logo.png").toString())
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val notFound = object : android.webkit.WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND
            override fun getDescription(): CharSequence = "net::ERR_FILE_NOT_FOUND"
        }
        // An image error followed by the page finishing must leave the shop open; the check would
        // catch a screen that closes on any load error.
        client.onReceivedError(webView, image, notFound)
        // The web view already has a URL because the activity loaded the shop page during setup.
        client.onPageFinished(webView, webView.url!!)
        ShadowLooper.idleMainLooper()
        assertFalse(shop.isFinishing)
    }

    @Test
    fun theSubscriptionShopShowsItsPageAgainAfterARotation() {
        val intent = SubscriptionActivity.createIntent(LiveSubscriptionActivity::class.java, RuntimeEnvironment.getApplication(), server.url("/shop").toString())
        // The controller is kept so that recreate() can rebuild the activity, as a rotation does.
        val controller = Robolectric.buildActivity(LiveSubscriptionActivity::class.java, intent).setup()
        val page = controller.get().requireViewById<android.webkit.WebView>(R.id.webview).url!!
        val shop = controller.recreate().get()
        // The rebuilt web view must be back on the same page URL.
        assertEquals(page, shop.requireViewById<android.webkit.WebView>(R.id.webview).url)
    }

    @Test
    fun webContentAndGameDetailsOpenFromTheirDestinations() {
        val home = home
        // With the web view integration off (the remote config default), the page opens in a custom
        // tab over the credentials redirect, which carries the page.
        home.router.navigateTo(home, Destination.Url(server.url("/page").toString()))
        val tab = home.started()
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // The tab opens a redirect URL that carries the page in its originurl parameter;
        // startsWith allows for anything appended after it.
        assertTrue(tab.data!!.getQueryParameter("originurl")!!.startsWith(server.url("/page").toString()))
        // A game destination with no extra parameters starts GameDetailsActivity directly.
        home.router.navigateTo(home, Destination.Game(GameOverlay.GameDetails("wordle"), emptyMap()))
        assertEquals(GameDetailsActivity::class.java.name, home.started().component?.className)
    }

    @Test
    fun theClassicNewspaperShowsItsPagesAndATappedArticleOpens() {
        // Article 7 has one box from (0,0) to (50,75) on a page of 100 by 150, the same size as
        // the PDF's MediaBox, so it covers the page's top-left quarter.
        val article = ArticleDataArticle(
            7, "Titel", "", "Den Haag", "Redactie", "Intro", emptyList(),
            ArticleDataBodyWrapper(listOf(ArticleDataElement("Tekst", "p"))), listOf(ArticleDataBox(0f, 0f, 50f, 75f)), emptyList(),
        )
        // The single page's PDF is served with a real body, so it loads.
        val cnv = classicNewspaper(listOf(ArticleDataPage("page1.pdf", listOf(article), 1, 1, "Voorpagina", 100f, 150f)), MockResponse().setBody(pdf))

        // Each page is a PDF of its own, shown once it is downloaded.
        val pdfView = waitFor { cnv.page(0).pdf()?.view?.takeIf { it.width > 0 } }

        // A tap inside the article's box opens the article.
        val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pdfView.width * 0.25f, pdfView.height * 0.25f, 0)
        // A quarter of the view's width and height lands inside the box, e.g. (100, 150) on a 400
        // by 600 view is page point (25, 37.5); the article opens on the ACTION_UP alone.
        pdfView.dispatchTouchEvent(up)
        val details = open(cnv.started().also { assertEquals(CnvArticleDetailsActivity::class.java.name, it.component?.className) }, CnvArticleDetailsActivity::class.java)
        // The details pager holds one item, the only article on the page.
        waitUntil { details.requireViewById<ViewPager2>(R.id.pager).adapter?.itemCount == 1 }
    }

    @Test
    fun aClassicNewspaperPageThatFailsToDownloadShowsItsErrorWhoseRetryShowsThePage() {
        // The server drops the page's download: the page shows its error, whose retry loads the page.
        val pages = listOf(ArticleDataPage("page1.pdf", emptyList(), 1, 1, "Voorpagina", 100f, 150f))
        // The server reads the page request and then drops the connection, so the PDF download
        // fails.
        val cnv = classicNewspaper(pages, MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST))
        val page = cnv.page(0)
        // The failed page shows the error fragment as its only child, and no PDF fragment.
        val error = waitFor { page.childFragmentManager.fragments.singleOrNull() as? CnvPageErrorFragment }
        assertNull(page.pdf())

        // serve() replaces the dispatcher, so the retry's request gets the real PDF.
        serveClassicNewspaper(pages, MockResponse().setBody(pdf))
        error.requireView().requireViewById<View>(R.id.frameLayout_cnvPageErrorFragment_button).performClick()
        waitFor { page.pdf() }
    }

    @Test
    fun theClassicNewspaperPagesOverviewShowsTheChosenPage() {
        // Two pages, "Sectie 1" and "Sectie 2", with ids and numbers 1 and 2.
        val pages = (1..2).map { ArticleDataPage("page$it.pdf", emptyList(), it.toLong(), it, "Sectie $it", 100f, 150f) }
        val cnv = classicNewspaper(pages, MockResponse().setBody(pdf))
        // Waits until the first page's fragment exists before the overview is opened.
        cnv.page(0)
        cnv.requireViewById<View>(R.id.textView_cnvActivity_pages).performClick()
        val overview = waitFor { cnv.supportFragmentManager.fragments.filterIsInstance<CnvNavigationFragment>().firstOrNull()?.view }
        // The first row of the overview is a spacer; the second page's thumbnail follows the first's.
        val thumbnails = overview.requireViewById<RecyclerView>(R.id.recyclerView_cnvNavigationItem_pages)
        // Adapter position 2 is the second page: position 0 is the spacer and position 1 the first
        // page.
        waitFor { thumbnails.findViewHolderForAdapterPosition(2) }.itemView.requireViewById<View>(R.id.imageView_listItemCnvNavigation_image).performClick()
        // currentItem is zero-based, so 1 means the second page was chosen.
        assertEquals(1, cnv.requireViewById<ViewPager2>(R.id.viewPager2_cnvActivity_pages).currentItem)
        // The chosen page's fragment must then be created.
        cnv.page(1)
    }

    @Test
    fun aMarketingPositionOpensThePaywallScreenAndItsSubscriptionInfo() {
        val app = RuntimeEnvironment.getApplication()
        val raw = TemplatesResponseRaw(false, Tracking("t"), emptyList(), "")
        // NoPosition makes this paywall the full PayWall type.
        val position = TemptationResponse(
            ResolveResponse(false, Tracking("t"), listOf(HtmlPayWall(Position.NoPosition(), TemptationView(app), scrollable = false)), raw, ""),
            TemptationContentType.Article("a1"),
            isEdition = false,
        )
        val article = open(ArticleActivity.createIntent(app, "a1"), ArticleActivity::class.java)
        // navigateTo is a suspend function, so the call blocks the test thread until it returns.
        runBlocking { article.payWallRouter.navigateTo(article, PayWallRouter.Destination.PayWall(position)) }
        val payWall = open(article.started().also { assertEquals(MarketingPositionPayWallLiveActivity::class.java.name, it.component?.className) }, MarketingPositionPayWallLiveActivity::class.java)

        // The paywall's "link subscription" button reports to its view model, its action delegate.
        val fragment = requireNotNull(payWall.supportFragmentManager.findFragmentById(R.id.paywall_container))
        // The linkSubscription action, sent to the view model held in the fragment's store, must
        // start the subscription info screen.
        androidx.lifecycle.ViewModelProvider(fragment)[MarketingPositionViewModel::class.java].onActionEvent(Action(ActionType.linkSubscription, "", null, null))
        val info = payWall.started()
        assertEquals(LiveSubscriptionInfoActivity::class.java.name, info.component?.className)
        assertFalse(open(info, LiveSubscriptionInfoActivity::class.java).isFinishing)
    }

    /**
     * A minimal one-page PDF whose MediaBox is 100 by 150, the size each test page declares.
     */
    private val pdf = "%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 100 150] >> endobj\n%%EOF\n"

    /** The edition's articles' data, each page a PDF beside it, answered with [page]. */
    private fun serveClassicNewspaper(pages: List<ArticleDataPage>, page: MockResponse) = serve(
        "/cnv/articles.json" to MockResponse().setBody(Moshi.Builder().build().adapter(ArticleDataBundle::class.java).toJson(ArticleDataBundle(1, "De Krant", 1714550400000, pages))),
        *pages.map { "/cnv/${it.fileName}" to page }.toTypedArray(),
    )

    /** The classic newspaper of [pages], opened from the router. */
    private fun classicNewspaper(pages: List<ArticleDataPage>, page: MockResponse): CnvActivity {
        // The paths are served before the home screen navigates, so the first requests already
        // find them.
        serveClassicNewspaper(pages, page)
        val home = home
        home.router.navigateTo(home, Destination.ClassicNewspaper(ClassicEdition("De Krant", "1 mei", server.url("/cnv/articles.json").toString(), "2024-05-01")))
        return open(home.started().also { assertEquals(CnvActivity::class.java.name, it.component?.className) }, CnvActivity::class.java)
    }

    /**
     * Waits until a CnvRootFragment with this position in its KEY_CNV_PAGE_POSITION argument
     * exists.
     */
    private fun CnvActivity.page(position: Int) = waitFor { supportFragmentManager.fragments.filterIsInstance<CnvRootFragment>().firstOrNull { it.requireArguments().getInt("KEY_CNV_PAGE_POSITION") == position } }

    /**
     * Null until the page's PDF fragment has been added under its tag.
     */
    private fun CnvRootFragment.pdf() = childFragmentManager.findFragmentByTag("pdf-fragment") as? PdfFragment

    /** The server answers each of these paths, and nothing else. */
    private fun serve(vararg responses: Pair<String, MockResponse>) {
        // If a path is given twice, the later response is the one served.
        val byPath = responses.toMap()
        server.dispatcher = object : Dispatcher() {
            // This replaces the fail-fast queue dispatcher; any other path, query string included,
            // gets a 404.
            override fun dispatch(request: RecordedRequest) = byPath[request.path] ?: MockResponse().setResponseCode(404)
        }
    }

    /**
     * takeIf turns false into null, so waitFor keeps going until the condition holds and then
     * returns true.
     */
    private fun waitUntil(condition: () -> Boolean) = waitFor { condition().takeIf { it } }


    /**
     * The composed nodes, merged as a reader's tap sees them. Compose measures and places what changed
     * when the view draws, and this host draws no frames: the nodes are laid out first, as Compose's
     * test framework does.
     */
    private fun ComposeView.nodes() = (getChildAt(0) as ViewRootForTest).apply { measureAndLayoutForTest() }
        .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Nodes without a Text property give an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    /**
     * A synthetic swipe at mid-height, from 90% to 10% of the view's width.
     */
    private fun View.swipeLeft() {
        // One down time shared by every event of the gesture; each event is recycled after it is
        // dispatched.
        val start = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, time: Long) =
            MotionEvent.obtain(start, start + time, action, x * width, height / 2f, 0).also { dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0.9f, 0)
        // Eight moves 10 ms apart, at 80%, 70% and so on down to 10% of the width, at 10 to 80 ms.
        for (step in 1..8) touch(MotionEvent.ACTION_MOVE, 0.9f - 0.1f * step, 10L * step)
        touch(MotionEvent.ACTION_UP, 0.1f, 90)
    }

    /**
     * Waits for the first clickable node that matches, then calls its OnClick action directly
     * rather than sending a touch.
     */
    private fun ComposeView.click(matches: (SemanticsNode) -> Boolean) {
        val node = waitFor { nodes().firstOrNull { it.config.contains(SemanticsActions.OnClick) && matches(it) } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}

/** Lets the app work (the main looper, its clock and the threads off it) until [value] is there. */
internal fun <T : Any> waitFor(value: () -> T?): T {
    // Ten seconds of wall time for the whole wait.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Compose's state writes reach its recomposer as the test framework of Compose sends them.
        Snapshot.sendApplyNotifications()
        // Runs the main looper for 20 ms of its clock, so delayed tasks such as debounces and
        // animations come due.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        // The first non-null value ends the wait.
        value()?.let { return it }
        // When the deadline has passed, check throws IllegalStateException with "not reached in
        // time".
        check(System.currentTimeMillis() < end) { "not reached in time" }
        // A real sleep lets the app's background threads move on between polls.
        Thread.sleep(20)
    }
}
