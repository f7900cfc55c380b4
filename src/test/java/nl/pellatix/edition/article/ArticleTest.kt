/*
 * Tests the native article stack against a local MockWebServer. The repository's Retrofit API
 * fetches JSON from the server, use cases wrap the outcome in ResultOf, mappers turn the Article
 * into header and body view data, and the live blog delegate merges newer moments into the
 * article. MockWebServer answers in enqueue order, so each test enqueues a response before the
 * call it serves and takes the recorded request before checking the next one. The last test
 * renders a teaser group in Compose and reads its texts from the semantics tree.
 */
package nl.pellatix.edition.article

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.runBlocking
import nl.pellatix.common.DpgBrand
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.article.data.repository.ArticleRepositoryImpl
import nl.pellatix.edition.article.di.ArticleDomainModule
import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.domain.usecase.GetArticleUseCase
import nl.pellatix.edition.article.domain.usecase.GetLiveBlogMomentsUseCase
import nl.pellatix.edition.article.domain.usecase.GetLiveBlogNewMomentsCountUseCase
import nl.pellatix.edition.article.mappers.ArticleTypeMapper
import nl.pellatix.edition.article.mappers.ArticleViewDataMapper
import nl.pellatix.edition.article.mappers.asImageGalleryViewState
import nl.pellatix.edition.article.mappers.button.LiveBlogNewMomentsButtonMapper
import nl.pellatix.edition.article.model.ArticleLoadMoreScrollBehavior
import nl.pellatix.edition.article.model.ArticleViewState
import nl.pellatix.edition.article.model.body.ImageViewData
import nl.pellatix.edition.article.model.body.ParagraphViewData
import nl.pellatix.edition.article.model.body.PodcastViewData
import nl.pellatix.edition.article.model.body.VideoViewData
import nl.pellatix.edition.article.model.header.HeaderTitleViewData
import nl.pellatix.edition.article.model.header.HeaderViewData
import nl.pellatix.edition.article.presentation.live.LiveBlogMomentsDelegateImpl
import nl.pellatix.edition.image.gallery.model.ImageGalleryViewState
import nl.pellatix.edition.list.teaser.ui.group.GroupListTeaserViewContent
import nl.pellatix.edition.list.teaser.ui.model.GroupListTeaserViewData
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewData
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.ui.components.system.StyleableViewDataString
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.network.di.NetworkModule
import nl.pellatix.network.retrofit.RetrofitBuilder
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An article read natively, its live blog updated, its images opened in the gallery. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleTest {

    /**
     * A new server per test instance, shut down in tearDown.
     */
    private val server = MockWebServer()
    private val repository = run {
        val client = OkHttpClient()
        // One plain client serves every client slot of the builder.
        val builder = RetrofitBuilder(client, client, client, NetworkModule().provideJson())
        // The API's base URL is the server root, so requests arrive with the API's own paths, such
        // as the article path checked below.
        ArticleRepositoryImpl(ArticleDomainModule.provideArticleApi(builder, server.url("/")))
    }
    /**
     * Shared by the view data mapper and the live blog button mapper.
     */
    private val typeMapper = ArticleTypeMapper(DpgBrand.Volkskrant)

    @After
    fun tearDown() = server.shutdown()

    /**
     * Enqueues the fixture before calling the use case. The cast to Success makes any error result
     * fail the test with a ClassCastException.
     */
    private fun fetchArticle(): Article = runBlocking {
        server.enqueue(MockResponse().setBody(ARTICLE))
        (GetArticleUseCase(repository)("abc123") as ResultOf.Success).value
    }

    @Test
    fun `an article becomes its header and body blocks (embedded media among them), and a tapped image opens the gallery on it`() {
        val article = fetchArticle()
        // The short id passed to the use case ends up in the request path.
        assertEquals("/article/v1/abc123", server.takeRequest().requestUrl!!.encodedPath)

        val viewData = ArticleViewDataMapper(typeMapper)(article, isSocialConsentGiven = true)

        val header = viewData.header as HeaderViewData.Regular
        // The title row is searched across all header content; single() also asserts there is just
        // one.
        val title = header.content.flatMap { it.rows }.filterIsInstance<HeaderTitleViewData>().single()
        assertEquals("Kabinet valt", title.text.value)
        assertEquals("<p>Het kabinet is gevallen.</p>", viewData.body.filterIsInstance<ParagraphViewData>().first().html)
        // Only the body images appear here; image 1 belongs to the header.
        assertEquals(listOf(2, 3), viewData.body.filterIsInstance<ImageViewData>().map { it.imageId })
        // Embedded media: a podcast episode or playlist and a video, each played by the media SDK's embed.
        assertEquals(
            listOf(PodcastViewData.Episode("b5", "pod1"), PodcastViewData.Playlist("b6", "nieuws", "dagelijks"), VideoViewData("b7", "vid1", "cfg")),
            viewData.body.filter { it is PodcastViewData || it is VideoViewData },
        )

        // The gallery holds the header image first, then the body images.
        val content = ArticleViewState.Content(viewData, emptyList(), ArticleLoadMoreScrollBehavior.None)
        // Opening image 3 builds the gallery from the whole article, not just the tapped image.
        val gallery = content.asImageGalleryViewState(imageId = 3) as ImageGalleryViewState.Visible
        assertEquals(listOf(1, 2, 3), gallery.images.map { it.imageId })
        // Image 3 sits at index 2 of the list of images 1, 2 and 3.
        assertEquals(2, gallery.index)
        // A state with no article yet has no gallery to show.
        assertEquals(ImageGalleryViewState.Hidden, ArticleViewState.Loading.asImageGalleryViewState(imageId = 3))
    }

    @Test
    fun `new live blog moments are put on top of the live blog`() {
        val article = fetchArticle()
        // Takes the article request off the queue so the next takeRequest returns the live blog
        // request.
        server.takeRequest()
        server.enqueue(MockResponse().setBody(NEWER_MOMENTS))
        val delegate = LiveBlogMomentsDelegateImpl(
            GetLiveBlogNewMomentsCountUseCase(repository),
            GetLiveBlogMomentsUseCase(repository),
            LiveBlogNewMomentsButtonMapper(typeMapper),
        )
        var updated: Article? = null

        // The delegate's work is launched in this scope, so runBlocking returns only after
        // onArticleUpdated has run.
        runBlocking {
            // The given time is that of the one moment in the fixture, so only later moments are
            // asked for.
            delegate.onLiveBlogNewMomentsClicked(
                article = article,
                liveBlogId = "lb1",
                momentDateTime = "2024-05-01T10:00:00Z",
                scope = this,
                onArticleUpdated = { updated = it },
            )
        }

        val request = server.takeRequest().requestUrl!!
        assertEquals("/liveblog/v1/lb1", request.encodedPath)
        // older=false asks for moments after the given time.
        assertEquals("false", request.queryParameter("older"))
        val liveBlog = updated!!.body.filterIsInstance<Block.LiveBlogBlock>().single()
        // The newer moment is put before the existing one.
        assertEquals(listOf("2024-05-01T11:00:00Z", "2024-05-01T10:00:00Z"), liveBlog.moments.map { it.dateTime })
    }

    @Test
    fun `an article the server does not have gives an error`() = runBlocking {
        // A 404 must come back as an Error result, not as a thrown exception.
        server.enqueue(MockResponse().setResponseCode(404))
        assertTrue(GetArticleUseCase(repository)("gone") is ResultOf.Error)
    }

    @Test
    fun `a teaser group shows its subtitle under its title`() {
        // Wraps a raw string with the default style, as the group's texts need.
        fun text(value: String) = StyleableViewDataString(RawString(value), ResponsiveTextStyle(TextStyle.Default))
        val tip = ListTeaserItemViewData("Lees ook", null, null, false, null, false, false, false, false, null, true, "t1", null, null)
        val group = GroupListTeaserViewData(text("Tips"), text("Van de redactie"), GroupListTeaserViewData.TitleDivider.None, listOf(tip))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // In inspection mode the teaser reads no stored read history.
        activity.setContent {
            // The group is composed inside the app theme with inspection mode on.
            CompositionLocalProvider(LocalInspectionMode provides true) {
                AppTheme(brand = DpgBrand.Volkskrant) { GroupListTeaserViewContent(Modifier, group) {} }
            }
        }

        // setContent places a ComposeView as the first child of the content frame.
        val root = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        // Measures and lays out first so the semantics tree is current, then collects the Text
        // values of every unmerged node.
        val texts = (root.getChildAt(0) as ViewRootForTest).apply { measureAndLayoutForTest() }.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false).flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }
        // The first two texts in semantics order are the group's title and then its subtitle.
        assertEquals(listOf("Tips", "Van de redactie"), texts.map { it.text }.take(2))
    }

    private companion object {
        /**
         * Holds one of each block type the tests check, plus a live blog with one moment and more
         * moments available.
         */
        val ARTICLE = """
            {
              "body": [
                {"blockType": "PARAGRAPH", "blockId": "b1", "content": "<p>Het kabinet is gevallen.</p>"},
                {"blockType": "IMAGE", "blockId": "b2", "image": {"imageId": 2, "seoSlug": "binnenhof", "caption": "Het Binnenhof"}},
                {"blockType": "IMAGE", "blockId": "b3", "image": {"imageId": 3, "seoSlug": "premier", "caption": "De premier"}},
                {"blockType": "PODCAST", "blockId": "b5", "podcastType": "PROGRAM", "podcastId": "pod1"},
                {"blockType": "PODCAST", "blockId": "b6", "podcastType": "PLAYLIST", "podcastSlug": "nieuws", "programSlug": "dagelijks"},
                {"blockType": "VIDEO", "blockId": "b7", "configId": "cfg", "videoId": "vid1"},
                {"blockType": "LIVE_BLOG", "blockId": "b4", "liveBlogId": "lb1", "hasMoreMoments": true, "moments": [
                  {"dateTime": "2024-05-01T10:00:00Z", "id": "m1", "content": [{"blockType": "PARAGRAPH", "blockId": "m1p", "content": "Eerste"}]}
                ]}
              ],
              "hasLiveBlog": true,
              "header": {"blockId": "h", "title": "Kabinet valt", "image": {"imageId": 1, "seoSlug": "den-haag", "caption": "Den Haag"}},
              "publication": {
                "publicationId": "p1", "brandId": "vk", "productId": "vk", "shortId": "abc123",
                "displayPublicationDateTime": "2024-05-01T08:00:00Z", "authors": {"displayLine": "Redactie"},
                "articleType": "NEWS", "isPremium": false
              },
              "styleVariant": "DEFAULT",
              "url": "https://www.example.nl/abc123"
            }
        """.trimIndent()

        /**
         * One moment later than the fixture's, for the live blog test.
         */
        val NEWER_MOMENTS = """
            {"liveBlogId": "lb1", "moments": [{"dateTime": "2024-05-01T11:00:00Z", "id": "m2", "content": []}]}
        """.trimIndent()
    }
}
