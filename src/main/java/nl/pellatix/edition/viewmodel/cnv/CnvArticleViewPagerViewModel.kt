/*
 * Loads an article bundle for a path into viewState, moving from Loading to Success or Failure,
 * and turns a bundle into one flat list for a pager. The list is in page order and reading order,
 * with duplicates removed. sortArticles and filterEmptyArticles work on a bundle passed in and do
 * not touch viewState. The tracking methods forward open and swipe events to the tracking manager.
 */
package nl.pellatix.edition.viewmodel.cnv

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import nl.pellatix.common.extensions.mutable
import nl.pellatix.common.ui.ViewState
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBundle
import nl.pellatix.domain.cnv.pdf.data.enity.CnvArticleDataWithPage
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.repositories.cnv.CnvArticlesRepository
import nl.pellatix.edition.ui.cnv.trackCnvArticleOpen
import nl.pellatix.edition.ui.cnv.trackCnvArticleSwipe

@StabilityInferred(parameters = 0)
@HiltViewModel
class CnvArticleViewPagerViewModel @Inject constructor(
  private val cnvArticlesRepository: CnvArticlesRepository,
  private val trackingManager: TrackingManager,
) : ViewModel() {
  val viewState: LiveData<ViewState<ArticleDataBundle>> = MutableLiveData()

  private var articleBundlePath: String? = null

  fun fetchArticles(path: String) {
    articleBundlePath = path
    viewState.mutable().value = ViewState.Loading

    // Loading is set before this launch; if the repository returns null, no Success is posted and
    // viewState stays Loading.
    viewModelScope.launch {
      try {
        val articles = cnvArticlesRepository.fetchAllArticles(path)
        articles?.let { viewState.mutable().value = ViewState.Success(it) }
      } catch (e: java.lang.Exception) {
        Tolbaaken.debug("fetch articles exception ${e.message}")
        // Any exception becomes the single LoadError failure, and its message is only logged at
        // debug level.
        viewState.mutable().value = ViewState.Failure(CnvArticleDetailError.LoadError)
      }
    }
  }

  /**
   * An article is kept only if its body has at least one element; an intro then counts just as
   * non-empty element text does.
   */
  fun filterEmptyArticles(articles: List<CnvArticleDataWithPage>): List<CnvArticleDataWithPage> {
    return articles.filter { article ->
      article.articleDataArticle.body.element.any {
        it.text.isNotEmpty() || article.articleDataArticle.intro.isNotEmpty()
      }
    }
  }

  fun sortArticles(articles: ArticleDataBundle): List<CnvArticleDataWithPage> {
    val all = mutableListOf<CnvArticleDataWithPage>()

    // Pages keep bundle order and pageNumber is the zero-based index. Within a page, articles sort
    // by leftmost box x, with ties broken by topmost box y; boxes at x 40 and 10 give key 10.
    articles.pages.forEachIndexed { pageNumber, page ->
      all.addAll(page.articles.sortedWith(
          compareBy(
            { article -> findMin(article.boxes.map { it.x }) },
            { article -> findMin(article.boxes.map { it.y }) }
          )
        )
        .map { article -> CnvArticleDataWithPage(article, page, pageNumber) }
      )
    }

    // For a repeated id, the first occurrence is kept, which is the one on the earliest page.
    return all.distinctBy { it.articleDataArticle.id }
  }

  /**
   * With an empty box list this returns 0f, so an article without boxes sorts as if placed at
   * coordinate 0.
   */
  private fun findMin(list: List<Float>): Float = list.reduceOrNull { acc, value ->
    acc.coerceAtMost(value)
  } ?: 0f

  fun trackCnvArticleOpenEvent(
    pageIndex: Int,
    articleData: ArticleDataArticle,
    pageCategory: String
  ) {
    trackingManager.cnv.trackCnvArticleOpen(pageIndex, articleData, pageCategory)
    // Only an open also sends a Usabilla event; a swipe does not.
    trackingManager.usabilla.trackUsabillaEvent("Artikel")
  }

  fun trackCnvArticleSwipeEvent(
    pageIndex: Int,
    articleData: ArticleDataArticle,
    pageCategory: String
  ) {
    trackingManager.cnv.trackCnvArticleSwipe(pageIndex, articleData, pageCategory)
  }
}
