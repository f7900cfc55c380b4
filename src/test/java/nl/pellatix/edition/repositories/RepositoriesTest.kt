package nl.pellatix.edition.repositories

import android.app.Activity
import android.app.Application
import android.content.Context

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import nl.pellatix.common.AppFeature
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItemType
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.injection.DataSourceModule
import nl.pellatix.edition.injection.RepositoryModule
import nl.pellatix.edition.injection.UtilityModule
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuRepositoryImpl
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val client = OkHttpClient()
    private val retrofit = LegacyMoshiRetrofitBuilder(UtilityModule.provideMoshiParser(), client, client, client)

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun aLiveArticleIsFetchedFromTheUrlItHas() = runBlocking {
        server.enqueue(MockResponse().setBody("<article>Nieuws</article>"))
        server.enqueue(MockResponse().setResponseCode(503))
        val articles = RepositoryModule.provideLiveArticleRepository(DataSourceModule.provideLiveArticleApi(retrofit))

        val article = articles.fetchArticle(server.url("/article/a-1").toString())
        assertEquals("<article>Nieuws</article>", article.transform { body, _ -> body?.string() })
        assertEquals("/article/a-1", server.takeRequest().path)

        // A server error is a failed result, not an exception.
        val failed = articles.fetchArticle(server.url("/article/a-2").toString())
        assertTrue(failed.transform { _, error -> error } != null)
    }

    @Test
    fun theEditionArchiveIsDownloadedAndServedFromItsCacheWhenTheServerFails() = runBlocking {
        server.enqueue(
            MockResponse().setBody(
                """[{"id":"ed-1","title":"Zaterdag","url":"${server.url("/ed-1.json")}","assetBundleUrl":"${server.url("/ed-1.zip")}",
                   "publicationTime":1700000000000,"storagePath":"ed-1","issueDate":1700000000000}]"""
            )
        )
        server.enqueue(MockResponse().setResponseCode(500))
        val archive = RepositoryModule.provideTabletEditionArchiveRepository(
            UtilityModule.provideMoshiParser(),
            File(context.cacheDir, "archive.json"),
            DataSourceModule.provideDownloadArchiveApi(retrofit, server.url("/")),
        )

        val fresh = archive.downloadArchive().transform { items, _ -> items }!!
        assertEquals("/archive-v1.json", server.takeRequest().path)
        assertEquals(listOf("ed-1"), fresh.map { it.id })

        val cached = archive.downloadArchive().transform { items, _ -> items }!!
        assertEquals(fresh, cached)
    }

    @Test
    fun theServiceMenuComesFromTheAppsMenuWithTheVersionFilledIn() = runBlocking {
        val menu = ServiceMenuRepositoryImpl(
            Dispatchers.Unconfined,
            DataSourceModule.provideServiceMenuDataSource(context, AppFeature.Live),
        ).getServiceMenu().transform { menu, _ -> menu }!!

        val items = menu.sections.flatMap { it.items }
        assertTrue(items.any { it.type == ServiceMenuItemType.PUSH_SETTINGS })
        assertEquals("Version 23125369 (6.13.0) ", items.single { it.type == ServiceMenuItemType.APP_VERSION }.subtitle)
    }

    @Test
    fun theInAppReviewAsksAfterTheConfiguredDaysAndThenWaitsForTheRepeatDelay() {
        val prefs = context.getSharedPreferences("review", Context.MODE_PRIVATE)
        val julianDays = InAppReviewJulianDaysDataSourceImpl(prefs)
        val config = object : InAppReviewConfigValuesRepository {
            override val enabledForThisUser = true
            override val onlyShowToLoggedInUsers = false
            override val initialShowDelayDays = 7L
            override val repeatShowDelayDays = 30L
            override val showAfterSectionScrolledAmountInEom = 3L
        }
        val review = RepositoryModule.provideInAppReviewConfigRepository(julianDays, config, LoggedOut)
        val today = InAppReviewJulianDaysDataSourceImpl.getJulianDay(System.currentTimeMillis())

        prefs.edit().putInt("review_first_init_day", today - 3).commit()
        assertFalse(review.shouldTriggerInAppReviewDialog())
        prefs.edit().putInt("review_first_init_day", today - 7).commit()
        assertTrue(review.shouldTriggerInAppReviewDialog())

        review.markShown()
        assertFalse(review.shouldTriggerInAppReviewDialog())
        assertEquals(3, review.requiredSectionsToScroll())
    }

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
