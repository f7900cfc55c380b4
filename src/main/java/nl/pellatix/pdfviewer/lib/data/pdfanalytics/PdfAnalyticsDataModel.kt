/*
 * Receives PSPDFKit analytics events and turns page changes into PdfAnalyticsResponse items on a
 * shared PublishSubject. bindToAnalytics must run first: it stores the PdfReference, registers
 * this object as an AnalyticsClient and returns the subject. PSPDFKit then calls onEvent, which
 * handles only "change_page". It shifts the page indices up by one and passes them to
 * onPageChange, which builds a nested Bundle with a Dutch-formatted date and emits it with the
 * stored reference.
 */
package nl.pellatix.pdfviewer.lib.data.pdfanalytics

import android.os.Bundle

import com.pspdfkit.PSPDFKit
import com.pspdfkit.analytics.AnalyticsClient
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.pdfviewer.lib.domain.model.exceptions.UnableToBindPdfAnalyticsClientException
import nl.pellatix.pdfviewer.lib.domain.pdfanalytics.PdfAnalyticsResponse

import kotlin.UninitializedPropertyAccessException

@Deprecated("Only for backup usages in case of absolute necessity. Will probably be removed eventually.")
internal class PdfAnalyticsDataModel(private val _analyticsSubject: PublishSubject<PdfAnalyticsResponse>) :
    AnalyticsClient {

    /**
     * Set only by bindToAnalytics; reading it earlier throws UninitializedPropertyAccessException,
     * which onEvent catches.
     */
    private lateinit var _pdfReference: PdfReference

    companion object {
    }

    private enum class AnalyticsKeys(val keyName: String) {
        SCREEN_NAME("screen_name"),
        EVENT("event"),
        PAGE("page"),
        PAGE_TYPE("type")
    }

    /**
     * Gets triggered on pagechanges
     * curPage = The former page
     * targetPage = The page you are redirected onto
     */
    fun onPageChange(curPage: Int, targetPage: Int) {
        //Get Locale
        val locale = Locale("nl")
        //Format date in specified locale
        var date =
            SimpleDateFormat("EEEE d MMMM", locale).format(Date()).toString()
        //Capitalize date
        val day = date.substringBefore(" ").replaceFirstChar { it.uppercase() }
        // Replaces the text before the first space with its capitalized form, so only the leading
        // weekday word changes.
        date = date.replaceBefore(" ", day)

        Tolbaaken.log("date = $date", logLevel = TolbaakenLogLevel.Debug)

        //Store information for analytics
        val bundle = Bundle()
        bundle.putInt("page_index", curPage)
        bundle.putInt("target_page_index", targetPage)
        // For example, targetPage 5 gives "PDF/<date>/Pagina 5", using the already shifted page
        // number.
        bundle.putString(AnalyticsKeys.SCREEN_NAME.keyName, "PDF/$date/Pagina $targetPage")
        bundle.putString(AnalyticsKeys.EVENT.keyName, "screen_info")

        val bundlePage = Bundle()
        bundlePage.putString(AnalyticsKeys.PAGE_TYPE.keyName, "PDF")
        bundle.putBundle(AnalyticsKeys.PAGE.keyName, bundlePage)

        Tolbaaken.log("Analyticsbundle: $bundle", logLevel = TolbaakenLogLevel.Debug)

        _analyticsSubject.onNext(
            PdfAnalyticsResponse(
                bundle,
                _pdfReference
            )
        )
    }

    @Throws(UnableToBindPdfAnalyticsClientException::class)
    fun bindToAnalytics(pdfReference: PdfReference): Observable<PdfAnalyticsResponse> {
        // Stored before registering, so any event delivered after addAnalyticsClient can read it.
        _pdfReference = pdfReference
        try {
            //Subscribe for analytics
            PSPDFKit.addAnalyticsClient(this)
        } catch (e: AssertionError) {
            // An AssertionError from registration is rethrown wrapped in
            // UnableToBindPdfAnalyticsClientException for callers of this method.
            throw UnableToBindPdfAnalyticsClientException(e)
        }
        return _analyticsSubject
    }


    override fun onEvent(event: String, bundle: Bundle?) {
        try {
            when (event) {
                //Page change event
                "change_page" -> {
                    // The cast binds before the addition, so each index gets +1 after casting; for
                    // example, page_index 0 becomes curPage 1.
                    val curPage = bundle?.get("page_index") as Int + 1
                    val targetPage = bundle.get("target_page_index") as Int + 1
                    onPageChange(curPage, targetPage)
                }
            }
        } catch (e: UninitializedPropertyAccessException) {
            // Logged rather than rethrown, so an event that arrives before bindToAnalytics does
            // not propagate back to PSPDFKit.
            Tolbaaken.log(e.message, e, TolbaakenLogLevel.Error)
        }


    }

}
