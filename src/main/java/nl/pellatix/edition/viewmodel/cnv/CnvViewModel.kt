/*
 * Loads a CNV article bundle, publishes its state to observers and turns taps on page coordinates
 * into article callbacks. fetchCnvContent sets a loading state, checks its inputs and hands off to
 * a coroutine that fetches the bundle, stores its articles and then publishes DisplayCnv. Click
 * handling reads the bundle back from that published state, so taps do nothing until a fetch
 * succeeds. Page content loads separately through openCnvUrl and builds up in one shared map,
 * while the tracking methods report page views and switch the analytics scope.
 */
package nl.pellatix.edition.viewmodel.cnv

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import nl.pellatix.common.extensions.between
import nl.pellatix.domain.base.GeneralDomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.error
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBundle
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsScope
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository
import nl.pellatix.edition.repositories.cnv.CnvArticlesRepository
import nl.pellatix.edition.repositories.cnv.CnvPageRepository
import nl.pellatix.edition.repositories.cnv.CnvPagesRepository
import nl.pellatix.edition.viewmodel.ViewModelLiveData

@HiltViewModel
class CnvViewModel @Inject constructor(
        private val cnvPagesRepository: CnvPagesRepository,
        private val cnvPageRepository: CnvPageRepository,
        private val analyticsStateRepository: AnalyticsStateRepository,
        private val cnvArticlesRepository: CnvArticlesRepository,
        private var trackingManager: TrackingManager,
        private val coco: CoroutineContext
) : ViewModel() {

    private val _cnvLiveData = MutableLiveData<CnvViewData>()
    val cnvLiveData: LiveData<CnvViewData> = _cnvLiveData

    /**
     * Emits the map of page contents, keyed by page position.
     */
    val cnvPageData = ViewModelLiveData<HashMap<Int, String>>()
    /**
     * Shared across every openCnvUrl call, so each load adds to or overwrites a single entry in
     * the same map.
     */
    private val currentPageData = HashMap<Int, String>()


    /**
     * Null unless the current state is DisplayCnv, so during Loading or Error this is null and
     * taps are ignored.
     */
    private val articleDataBundle
        get() = (cnvLiveData.value as? CnvViewData.DisplayCnv)?.articleDataBundle

    /**
     * When no listener is set, matched taps have no effect.
     */
    var articleClickListener: ArticleClickListener? = null

    fun fetchCnvContent(cnvUrl: String?, fileDir: File?) {
        // Set before the null check, so observers see Loading and then Error even for bad input.
        _cnvLiveData.value = CnvViewData.Loading
        if (cnvUrl == null || fileDir == null) {
            _cnvLiveData.value = CnvViewData.Error(GeneralDomainError.Other)
            return
        }

        fetchCnvContentWithUrl(cnvUrl, fileDir)
    }

    fun fetchCnvContentWithUrl(url: String, fileDir: File) {
        launch {
            val result = cnvPagesRepository.fetchCnvContent(url)
            when (result) {
                is ResultOf.Success -> {
                    val articleDataBundle = result.value
                    // Articles are stored before DisplayCnv is published, and the tracking scope
                    // is switched only after that.
                    cnvArticlesRepository.storeArticles(articleDataBundle, fileDir)
                    _cnvLiveData.value = CnvViewData.DisplayCnv(articleDataBundle)
                    //After the cnv is fetched the scope of the tracking should be switched to a CNV one.
                    switchToTrackingScope(articleDataBundle)
                }
                is ResultOf.Error -> _cnvLiveData.value = CnvViewData.Error(error(result.error).error)
            }
        }
    }

    @VisibleForTesting
    internal fun switchToTrackingScope(articleDataBundle: ArticleDataBundle) {
        // The new scope is built from the bundle's id and publication date.
        analyticsStateRepository.switchToTrackingScope(
                AnalyticsScope.newCnvScope(
                        articleDataBundle.id,
                        articleDataBundle.publicationDate
                )
        )
    }

    fun clickOnArticle(pageNr: Int, x: Float, y: Float) {
        // Any null along the chain (no DisplayCnv state, no pages, no page at pageNr, no articles)
        // ends the method silently.
        articleDataBundle
                ?.let { bundle ->
                    bundle.pages?.let { pages ->
                        pages[pageNr]?.let { page ->
                            page.articles?.let { articles ->
                                for (article in articles) {
                                    // Skips articles with no readable text: continues only when
                                    // every body element has empty text and the intro is empty too.
                                    // A single non-empty element is enough, even if another element
                                    // is empty.
                                    if (!article.body.element.any { it.text.isNotEmpty() } && article.intro.isEmpty()) {
                                        //Ignore pictures
                                        continue
                                    }

                                    // There is no break, so every matching box fires the listener.
                                    // One tap can report the same article more than once, or
                                    // several articles.
                                    for (box in article.boxes) {
                                        if (x.between(box.x, box.width) && y.between(box.y, box.height)) {
                                            articleClickListener?.onArticleClicked(article)
                                        }
                                    }
                                }

                            }
                        }

                    }

                }

    }

    fun openCnvUrl(pagePosition: Int, pageUrl: String) {
        // Concurrent requests are allowed, so several pages can load at once into the shared map.
        cnvPageData.loadInViewModelScope(this, coco, supportsConcurrentRequests = true) {
            cnvPageRepository.fetchCnvPage(pageUrl).mapResult { page ->
                currentPageData[pagePosition] = page
                // Returns the same map instance each time, so the emitted value holds all pages
                // loaded so far, for example positions 0 and 2 after two loads.
                currentPageData
            }
        }
    }

    /**
     * pagePosition is zero-based, and the event reports it one-based, so position 0 is sent as
     * page 1.
     */
    fun trackCnvPageOpen(pagePosition: Int, articleDataBundle: ArticleDataBundle) {
        trackingManager.cnv.cnvPageOpenEvent(
                articleDataBundle.pages[pagePosition].section,
                pagePosition + 1
        )
    }

    fun trackCnvPageOverviewEvent(title: String) {
        trackingManager.cnv.cnvPageOverviewEvent(title)
    }

    interface ArticleClickListener {
        fun onArticleClicked(articleData: ArticleDataArticle)
    }

}
