/*
 * Checks several repositories as the DI modules build them, against MockWebServer, the shipped
 * resources or shared preferences. They cover live article fetch, the edition archive with its
 * file cache, the service menu, marketing positions through the temptation SDK, and the in-app
 * review rules. Results come back as objects read through transform, which passes the value and
 * the error. Server failures are therefore asserted as a non-null error, not as thrown exceptions.
 * The temptation SDK instance is global, so it is cleared after every test and again before the
 * marketing test creates it.
 */
package nl.pellatix.edition.repositories

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.pellatix.temptationsdk.Temptation
import com.pellatix.temptationsdk.data.model.TemptationInitBundle

import java.io.File

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import nl.pellatix.common.AppFeature
import nl.pellatix.edition.R
import nl.pellatix.edition.featuretoggle.FeatureToggle
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItemType
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.injection.DataSourceModule
import nl.pellatix.edition.injection.RepositoryModule
import nl.pellatix.edition.injection.TemptationModule
import nl.pellatix.edition.injection.UtilityModule
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuRepositoryImpl
import nl.pellatix.edition.temptation.domain.model.MarketingPosition
import nl.pellatix.edition.temptation.domain.model.MarketingPositionExtraParams
import nl.pellatix.edition.temptation.domain.model.TemptationContentType
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder

import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    /**
     * The same client fills the builder's three client slots.
     */
    private val retrofit = LegacyMoshiRetrofitBuilder(UtilityModule.provideMoshiParser(), client, client, client)

    @After
    fun stopServer() {
        server.shutdown()
        // Clears the SDK singleton so the next test does not start with a configuration naming
        // this shut-down server.
        Temptation.cleanInstance()
    }

    @Test
    fun aLiveArticleIsFetchedFromTheUrlItHas() = runBlocking {
        // Queued in order: the first fetch gets the body and the second gets 503.
        server.enqueue(MockResponse().setBody("<article>Nieuws</article>"))
        server.enqueue(MockResponse().setResponseCode(503))
        val articles = RepositoryModule.provideLiveArticleRepository(DataSourceModule.provideLiveArticleApi(retrofit))

        val article = articles.fetchArticle(server.url("/article/a-1").toString())
        // transform receives the response body, read here as a string, and the error.
        assertEquals("<article>Nieuws</article>", article.transform { body, _ -> body?.string() })
        assertEquals("/article/a-1", server.takeRequest().path)

        // A server error is a failed result, not an exception.
        val failed = articles.fetchArticle(server.url("/article/a-2").toString())
        assertTrue(failed.transform { _, error -> error } != null)
    }

    @Test
    fun theEditionArchiveIsDownloadedAndServedFromItsCacheWhenTheServerFails() = runBlocking {
        // One archive item whose URLs point back at this server.
        server.enqueue(
            MockResponse().setBody(
                """[{"id":"ed-1","title":"Zaterdag","url":"${server.url("/ed-1.json")}","assetBundleUrl":"${server.url("/ed-1.zip")}",
                   "publicationTime":1700000000000,"storagePath":"ed-1","issueDate":1700000000000}]"""
            )
        )
        // The second download fails with 500, so its items can only come from the cache file.
        server.enqueue(MockResponse().setResponseCode(500))
        // The cache file sits under the app's cache dir.
        val archive = RepositoryModule.provideTabletEditionArchiveRepository(
            UtilityModule.provideMoshiParser(),
            File(context.cacheDir, "archive.json"),
            DataSourceModule.provideDownloadArchiveApi(retrofit, server.url("/")),
        )

        val fresh = archive.downloadArchive().transform { items, _ -> items }!!
        // The archive path is fixed by the API and resolved against the base URL it was given.
        assertEquals("/archive-v1.json", server.takeRequest().path)
        assertEquals(listOf("ed-1"), fresh.map { it.id })

        val cached = archive.downloadArchive().transform { items, _ -> items }!!
        // Equal to the fresh list even though the server answered 500.
        assertEquals(fresh, cached)
    }

    @Test
    fun theServiceMenuComesFromTheAppsMenuWithTheVersionFilledIn() = runBlocking {
        // Unconfined runs the data source's work on the calling thread until it first suspends.
        val menu = ServiceMenuRepositoryImpl(
            Dispatchers.Unconfined,
            DataSourceModule.provideServiceMenuDataSource(context, AppFeature.Live),
        ).getServiceMenu().transform { menu, _ -> menu }!!

        val items = menu.sections.flatMap { it.items }
        assertTrue(items.any { it.type == ServiceMenuItemType.PUSH_SETTINGS })
        // The app version item's subtitle holds the version code and version name.
        assertEquals("Version 23125369 (6.13.0) ", items.single { it.type == ServiceMenuItemType.APP_VERSION }.subtitle)
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun theMarketingPositionsOfAnArticleAreResolvedAtTheArticleZone() {
        // A zone answer with a single POPUP template, which should become a single Popup position.
        server.enqueue(
            MockResponse().setBody(
                """{"reduced":false,"tracking":{"id":"t-1"},"auth":"anonymous","templates":[
                   {"id":"h1","position":"POPUP","html":"<p>Abonneer</p>","scrollable":false}]}"""
            )
        )
        // The SDK keeps the configuration it is first started with: here one naming the server on this machine.
        Temptation.cleanInstance()
        // Creates the SDK instance with this server's base URL before the builder is made.
        Temptation.getInstance(TemptationInitBundle(context as Application, server.url("/").toString()))
        val temptation = TemptationModule.provideTemptationBuilder(
            TemptationModule.provideArticleTemptationWrapper(context),
            TemptationModule.provideMobileEditionTemptationWrapper(context),
            TemptationModule.provideTabletTemptationWrapper(context),
            AppFeature.Live,
        )
        // Anonymous gives no token and an empty user id.
        val positions = RepositoryModule.provideMarketingPositionRepository(temptation, Anonymous)
        // An extra parameter expected to appear as the pageType query parameter of the zone
        // request.
        val pageType = object : MarketingPositionExtraParams {
            override val key = "pageType"
            override val value = "article"
        }

        // The SDK answers on the main thread, which the test's loop runs.
        fun load() = GlobalScope.async {
            // Runs off the main thread while the loop below keeps idling the main looper until the
            // load completes. The result is then awaited.
            positions.loadMarketingPositions(null, isEditionContent = false, listOf(pageType), TemptationContentType.Article("a-1"))
        }.let { loading ->
            while (!loading.isCompleted) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            runBlocking { loading.await() }
        }

        // Throws the error when there is no response, so a failed load fails the test with its
        // cause.
        val response = load().transform { response, error -> response ?: throw error!! }
        assertTrue(response.marketingPositions.single() is MarketingPosition.Popup)
        val url = server.takeRequest().requestUrl!!
        // The zone in the path comes from the app's article zone string. The content id and the
        // extra parameters go in the query.
        assertEquals("/zones/${context.getString(R.string.temptation_zone_feed_article)}/resolve", url.encodedPath)
        assertEquals("a-1", url.queryParameter("contentId"))
        assertEquals("article", url.queryParameter("pageType"))

        // A server error is a failed result, not an exception.
        server.enqueue(MockResponse().setResponseCode(500))
        // The 500 answer comes back as an error inside the result.
        assertTrue(load().transform { _, error -> error } != null)
    }

    @Test
    fun theInAppReviewFollowsTheShippedRemoteConfig() {
        FeatureToggle.init(context)
        // FirebaseApp may already exist in this process, so an existing app is reused before a new
        // one is initialised.
        FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("edition").setApiKey("key").build(),
        )
        val values = RepositoryModule.provideInAppReviewConfigValuesRepository(RepositoryModule.provideFirebaseRemoteConfigRepository(context))
        val prefs = context.getSharedPreferences("review", Context.MODE_PRIVATE)
        val review = RepositoryModule.provideInAppReviewConfigRepository(InAppReviewJulianDaysDataSourceImpl(prefs), values, LoggedOut)
        // Moves the first-init day 100 days back, past any initial delay.
        prefs.edit().putInt("review_first_init_day", InAppReviewJulianDaysDataSourceImpl.getJulianDay(System.currentTimeMillis()) - 100).commit()

        // res/xml/remote_config_defaults.xml: on for this user, logged in or not, from the first day, again after 30, after 3 sections.
        assertTrue(review.shouldTriggerInAppReviewDialog())
        // Values read from the shipped defaults: 0 days initial delay and 30 days repeat delay.
        assertEquals(0L to 30L, values.initialShowDelayDays to values.repeatShowDelayDays)
        assertEquals(3, review.requiredSectionsToScroll())
    }

    @Test
    fun theInAppReviewAsksAfterTheConfiguredDaysAndThenWaitsForTheRepeatDelay() {
        val prefs = context.getSharedPreferences("review", Context.MODE_PRIVATE)
        val julianDays = InAppReviewJulianDaysDataSourceImpl(prefs)
        // A 7-day initial delay, a 30-day repeat delay and 3 sections.
        val config = object : InAppReviewConfigValuesRepository {
            override val enabledForThisUser = true
            override val onlyShowToLoggedInUsers = false
            override val initialShowDelayDays = 7L
            override val repeatShowDelayDays = 30L
            override val showAfterSectionScrolledAmountInEom = 3L
        }
        val review = RepositoryModule.provideInAppReviewConfigRepository(julianDays, config, LoggedOut)
        val today = InAppReviewJulianDaysDataSourceImpl.getJulianDay(System.currentTimeMillis())

        // Three days since first init is under the 7-day delay, so no dialog; at seven days the
        // delay is met and the dialog is due.
        prefs.edit().putInt("review_first_init_day", today - 3).commit()
        assertFalse(review.shouldTriggerInAppReviewDialog())
        prefs.edit().putInt("review_first_init_day", today - 7).commit()
        assertTrue(review.shouldTriggerInAppReviewDialog())

        // After markShown the dialog is off again. The required section count stays 3.
        review.markShown()
        assertFalse(review.shouldTriggerInAppReviewDialog())
        assertEquals(3, review.requiredSectionsToScroll())
    }

    /**
     * No token and no e-mail address, with an empty user id.
     */
    private object Anonymous : AuthRepository {
        override suspend fun getAccessToken(): String? = null
        override suspend fun getUserId() = ""
        override suspend fun getUserEmailAddress(): String? = null
    }

    /**
     * Always logged out; every other member does nothing or answers false.
     */
    private object LoggedOut : AuthenticationFlowHelper {
        override fun login(activity: Activity) = Unit
        override suspend fun isSsoSessionFlow(activity: androidx.fragment.app.FragmentActivity) = false
        override fun isLoggedIn() = false
        override suspend fun logout(activity: Activity) = Unit
        override suspend fun logoutNoDialog() = Unit
        override fun addObserver(o: () -> Unit) = Unit
        override fun removeObserver(o: () -> Unit) = Unit
    }
}
