/*
 * Checks that feed and article ad slots are requested with their page's page-view id and their own
 * config JSON. The delegate gets its page-view ids from a real repository and passes every config
 * request to a recording repository, which answers null so no ad is built. The test creates an
 * article id first, then one slot of each type, and compares the recorded requests with the
 * repository's ids.
 */
package nl.pellatix.edition.advertisement

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import be.pellatix.advertising.banner.model.AdConfig
import nl.pellatix.edition.advertisement.data.AdvertisementConfigRepository
import nl.pellatix.edition.advertisement.domain.model.Advertisement
import nl.pellatix.edition.advertisement.domain.usecase.GenerateAdvertisementPageViewIdUseCase
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase
import nl.pellatix.edition.advertisement.presentation.AdvertisementLoadingDelegateImpl
import nl.pellatix.edition.advertisement.presentation.AdvertisementLoadingHandler
import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.integration.AdvertisementRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Feed and article ad slots get their page's page-view id and their configuration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvertisementLoadingTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * A LifecycleRegistry starts INITIALIZED and nothing moves it on here; the delegate only needs
     * an owner.
     */
    private val lifecycleOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry(this)
    }

    /** What the ad SDK's config builder was asked for; it answers "no consent", so no ad is loaded. */
    private class Request(val staticConfig: String, val reRender: Int?, val pageViewId: String)

    /**
     * Filled in the order the delegate asks for configs.
     */
    private val requests = mutableListOf<Request>()
    private val configRepository = object : AdvertisementConfigRepository {
        /**
         * Every request is recorded before the null answer, so a slot counts as requested even
         * though no AdConfig comes back.
         */
        override fun getAdConfig(context: Context, staticConfig: String, reRender: Int?, pageViewId: String): AdConfig? {
            requests += Request(staticConfig, reRender, pageViewId)
            return null
        }
        /**
         * Both init options are off for the delegate under test.
         */
        override val advertisingInitOptionClearCache = false
        override val advertisingInitOptionShipped = false
    }

    @Test
    fun `ad slots carry their page's page-view id, renewed when an article opens`() {
        val repository = AdvertisementRepositoryImpl(context, emptyList())
        // The handler reads page-view ids from the same repository the test generates and reads
        // them from, so the ids can be compared.
        val delegate = AdvertisementLoadingDelegateImpl(
            AdvertisementLoadingHandler(GetAdvertisementPageViewIdUseCase(repository), configRepository),
        )
        // reRenderEnabled false: this slot should always be requested with render count 0.
        val articleSlot = Advertisement(slotName = "article_1", configJson = "{\"slot\":\"article_1\"}", reRenderEnabled = false)
        val feedSlot = Advertisement(slotName = "feed_1", configJson = "{\"slot\":\"feed_1\"}", reRenderEnabled = true)

        // The article id is generated before the article slot is created; the slot must carry this
        // new id.
        val newArticleId = GenerateAdvertisementPageViewIdUseCase(repository)(PageViewType.Article)
        // With a null config from the repository, no ad view comes back.
        val view = delegate.getOrCreateAdvertisement(context, lifecycleOwner, articleSlot, PageViewType.Article) {}
        delegate.getOrCreateAdvertisement(context, lifecycleOwner, feedSlot, PageViewType.Feed) {}

        assertNull(view)
        assertEquals(listOf("{\"slot\":\"article_1\"}", "{\"slot\":\"feed_1\"}"), requests.map { it.staticConfig })
        // The article slot asked with the id generated for Article.
        assertEquals(newArticleId, requests[0].pageViewId)
        // The feed slot asked with the repository's current Feed id, which generating the article
        // id did not replace.
        assertEquals(repository.getPageViewId(PageViewType.Feed), requests[1].pageViewId)
        // Article and feed ids are kept apart, so the two slots differ.
        assertNotEquals(requests[0].pageViewId, requests[1].pageViewId)
        // A slot that never re-renders always asks for render 0; a re-render slot with no
        // impression yet sends no count.
        assertEquals(listOf(0, null), requests.map { it.reRender })
    }
}
