/*
 * Creates each of the app's React packages on a bare ReactApplicationContext and calls its single
 * native module as JavaScript would. answer passes a promise and returns what it received; a
 * rejection comes back as text starting with "reject". The first test checks tracking, both
 * download modes of the asset manager, ad configuration read from the shared article cache, and a
 * trace started and ended. The second checks that a download without url or path, and a
 * configuration for a page other than detail, are rejected.
 */
package nl.pellatix.edition.ui.shared.reactcomponent

import nl.pellatix.edition.answer

import android.app.Application
import android.net.Uri
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import nl.pellatix.edition.RecordingAnalytics
import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCacheImpl
import nl.pellatix.edition.domain.articledetail.RetrievedArticle
import nl.pellatix.edition.repositories.article.AdConfigStorageRepositoryImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's own native modules as JavaScript calls them: tracking, the asset manager, the article's
 * advertisement configuration and performance traces.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditionReactModulesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the context is created in the first test that needs it and reused within that test.
     */
    private val reactContext by lazy { ReactApplicationContext(app) }

    @Test
    fun `the app's modules answer JavaScript's calls`() {
        val dispatcher = RecordingAnalytics(app)
        val tracking = TrackingPackage(dispatcher).createNativeModules(reactContext).single() as TrackingModule
        // A null value and the event name go through tracking together.
        tracking.trackEvent("video_start", JavaOnlyMap.of("article_id", "42", "section", null))
        // The null section comes out as an empty string, and the event name is added under
        // "event".
        assertEquals(mapOf("article_id" to "42", "section" to "", "event" to "video_start"), dispatcher.events.single())

        val assets = ReactAssetManagerPackage().createNativeModules(reactContext).single() as ReactAssetManager
        val remote = "https://img.example/1.jpg"
        // Without an edition prefix the remote URL is handed back unchanged.
        assertEquals(remote, answer { assets.download(null, JavaOnlyMap.of("url", remote), it) })
        // With the edition's prefix the image is read from the edition's zip, the remote one kept beside it.
        val local = Uri.parse(answer { assets.download("edition-7", JavaOnlyMap.of("url", remote, "storagePath", "img/1.jpg", "_type", "image"), it) } as String)
        assertEquals("img/1.jpg", local.getQueryParameter("pathInZip"))
        assertEquals(remote, local.getQueryParameter("remoteUrl"))

        val adConfiguration = AdvertisementConfigurationPackage().createNativeModules(reactContext).single() as AdvertisementConfigurationModule
        // Stores an article whose map holds adUnit, for the module to read back as the detail
        // configuration.
        AdConfigStorageRepositoryImpl(AdvertisementConfigurationCacheImpl).storeArticleAdConfigCache(
            RetrievedArticle("{}", false, "1", mapOf("adUnit" to "/news/article"), null, "Title", null, null)
        )
        // org.json writes '/' as "\/" (valid JSON), which JSON.parse reads back as '/'.
        assertEquals("/news/article", JSONObject(answer { adConfiguration.getConfiguration("detail", it) } as String).getString("adUnit"))

        val measurement = MeasurementPackage().createNativeModules(reactContext).single() as MeasurementModule
        // The trace handle comes back as an Int and is passed to endTrace; the test only requires
        // that neither call fails.
        val trace = answer { measurement.startTrace("article_render", it) } as Int
        measurement.endTrace(trace)
    }

    @Test
    fun `what the modules cannot answer is refused`() {
        val assets = ReactAssetManagerPackage().createNativeModules(reactContext).single() as ReactAssetManager
        // Has the prefix but neither url nor storagePath.
        assertTrue(answer { assets.download("edition-7", JavaOnlyMap.of("_type", "image"), it) }.toString().startsWith("reject"))

        val adConfiguration = AdvertisementConfigurationPackage().createNativeModules(reactContext).single() as AdvertisementConfigurationModule
        assertTrue(answer { adConfiguration.getConfiguration("homepage", it) }.toString().startsWith("reject"))
    }
}
