/*
 * Holds the state for an article detail screen. A caller-set article page and publication date
 * feed the location and date caption. A text size index is read from or written to the repository
 * and pushed to observers as a TextSizeScale state. Each index selects from a fixed nine-entry
 * factor table, so indexes must lie in 0..8.
 */
package nl.pellatix.edition.viewmodel.cnv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nl.pellatix.common.dateformatter.ArticleDateFormatter
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle
import nl.pellatix.domain.cnv.pdf.data.enity.CnvArticleDataWithPage
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.repositories.cnv.CnvRepository
import unnamed.trackNewFontScaleChangedEvent

@HiltViewModel
class CnvArticleDetailsViewModel @Inject constructor(
    private val cnvRepository: CnvRepository,
    private val articleDateFormatter: ArticleDateFormatter,
    private val analyticsDispatcher: AnalyticsDispatcher
) : ViewModel() {

    sealed class ViewState {
        data class TextSizeScale(val textSizeScaleFactorIndex: Int, val textSizeScaleFactor: Float) : ViewState()
    }

    private var publicationDate: Long? = null

    var cnvArticlePage: CnvArticleDataWithPage? = null

    /**
     * lazy reads cnvArticlePage once on first access, so later assignments to cnvArticlePage do
     * not change this value.
     */
    val articleDataArticle: ArticleDataArticle? by lazy { cnvArticlePage?.articleDataArticle}

    /**
     * Index 4 is the 1f (unscaled) entry. Any index outside 0..8 throws
     * ArrayIndexOutOfBoundsException.
     */
    val textSizeScaleFactors = floatArrayOf(0.6f, 0.7f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.3f, 1.4f)

    val textSizeScaleLiveData = MutableLiveData<ViewState>()

    /**
     * Only changeTextSizeScaleFactor sets this. Loading from preferences leaves it unchanged.
     */
    var textSizeScaleFactorIndex: Int? = null
        private set

    fun setPublicationDate(publicationDate: Long?) {
        this.publicationDate = publicationDate
    }


    /**
     * Location "Utrecht" with a date gives "Utrecht, <date>". An empty location is skipped, and
     * with neither value present the result is "" rather than null.
     */
    fun getFormattedLocationAndPublicationDateString(): String? {
        val dateText = publicationDate?.let {
            articleDateFormatter.formatDateFromTimeInMilliSec(it)
        }
        val location = if (!articleDataArticle?.location.isNullOrEmpty())articleDataArticle?.location else null

        return listOfNotNull(location, dateText).joinToString(", ")
    }


    fun applyTextSizeScaleFactorFromPreferences() {
        // The stored index is used directly as the array index.
        cnvRepository.getTextSizeScaleFactor().let { textSizeScaleFactorIndex ->
            textSizeScaleLiveData.value = ViewState.TextSizeScale(textSizeScaleFactorIndex, textSizeScaleFactors[textSizeScaleFactorIndex])
        }
    }

    fun changeTextSizeScaleFactor(textSizeScaleFactorIndex : Int) {
        this.textSizeScaleFactorIndex=textSizeScaleFactorIndex
        cnvRepository.setTextSizeSizeScaleFactor(textSizeScaleFactorIndex)
        // Setting value directly requires the main thread.
        textSizeScaleLiveData.value = ViewState.TextSizeScale(textSizeScaleFactorIndex, textSizeScaleFactors[textSizeScaleFactorIndex])
    }

    fun trackNewFontScaleChangedEvent(textSizeScaleIndex : Int) {
        // Tracks the scale factor for this index, not the index itself.
        analyticsDispatcher.trackNewFontScaleChangedEvent(textSizeScaleFactors[textSizeScaleIndex])
    }

}
