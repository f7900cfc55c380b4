/*
 * Stores an article bundle through the repository, clears the repository's in-memory copy, and has
 * the classic-newspaper pager view model read the bundle back from its file before sorting and
 * filtering it. fetchArticles only starts the work, so fetch polls the LiveData view state until
 * it leaves Loading, which gives each test a settled Success or Failure. JUnit builds a new test
 * class instance for each test method, so each test gets its own repository and view model.
 */
package nl.pellatix.edition.viewmodel.cnv

import android.app.Application
import android.os.Looper
import java.io.File
import nl.pellatix.common.ui.ViewState
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBodyWrapper
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBox
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBundle
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataElement
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataPage
import nl.pellatix.edition.RecordingAnalytics
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.CnvTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.EditionTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.FeedTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PdfTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PushTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.UsabillaTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.ArticleTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewTracker
import nl.pellatix.edition.repositories.cnv.CnvArticlesRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The classic newspaper's article pager reads the stored articles and orders them as they stand on the pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CnvArticlesTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val repository = CnvArticlesRepository()
    /**
     * The view model needs a TrackingManager with every tracker, and all of them record into one
     * RecordingAnalytics, although no test here checks the events.
     */
    private val viewModel = RecordingAnalytics(context).let { analytics ->
        CnvArticleViewPagerViewModel(
            repository,
            TrackingManager(
                PushTracker(analytics), CnvTracker(analytics), UsabillaTracker(context), ScreenViewTracker(analytics),
                PdfTracker(analytics), ArticleTracker(analytics), FeedTracker(analytics), EditionTracker(analytics),
            ),
        )
    }

    /**
     * Builds an article with one 10 by 10 box at (x, y) and a single paragraph element holding
     * text; an empty text is what filterEmptyArticles drops.
     */
    private fun article(id: Long, x: Float, y: Float, text: String) = ArticleDataArticle(
        id, "Titel $id", "", "Den Haag", "Redactie", "", emptyList(),
        ArticleDataBodyWrapper(listOf(ArticleDataElement(text, "p"))), listOf(ArticleDataBox(x, y, 10f, 10f)), emptyList(),
    )

    /**
     * The page nr is used as both the page id and the page number, while the file name and section
     * title are fixed.
     */
    private fun page(nr: Int, vararg articles: ArticleDataArticle) =
        ArticleDataPage("page$nr.pdf", articles.toList(), nr.toLong(), nr, "Voorpagina", 100f, 150f)

    /**
     * Returns the state once loading ends, or Loading itself if 5 s pass first, in which case the
     * caller's cast fails.
     */
    private fun fetch(path: String): ViewState<ArticleDataBundle> {
        viewModel.fetchArticles(path)
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.viewState.value == ViewState.Loading && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the posted value updates, and the sleep gives the
            // background read time between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.viewState.value!!
    }

    @Test
    fun `the stored articles come back ordered by page and place, each once, empty ones left out`() {
        val bundle = ArticleDataBundle(
            1, "De Krant", 1714550400000,
            listOf(
                page(1, article(2, 50f, 0f, "Rechts"), article(1, 0f, 0f, "Links"), article(3, 0f, 80f, "")),
                page(2, article(1, 0f, 0f, "Links"), article(4, 0f, 0f, "Sport")),
            ),
        )
        repository.storeArticles(bundle, context.filesDir)
        repository.clearAllStoredArticles() // read back from the file, as after a restart

        // The file name is where storeArticles put the bundle inside filesDir.
        val read = (fetch(File(context.filesDir, "articleDataBundle.json").path) as ViewState.Success).data

        assertEquals(bundle, read)
        val articles = viewModel.filterEmptyArticles(viewModel.sortArticles(read))
        // Worked through: page 1 holds 2 at x=50, 1 at x=0 and 3 with no text, so it gives 1 then
        // 2 and drops 3. Page 2 repeats 1, which is not listed again, and adds 4. The pages
        // numbered 1 and 2 come back as pageNr 0 and 1.
        assertEquals(listOf(1L to 0, 2L to 0, 4L to 1), articles.map { it.articleDataArticle.id to it.pageNr })
    }

    @Test
    fun `articles that can't be read give the load error`() {
        // A path with no file behind it ends in the LoadError failure rather than an exception.
        assertEquals(ViewState.Failure(CnvArticleDetailError.LoadError), fetch(File(context.filesDir, "missing.json").path))
    }
}
