/*
 * Connects the app's pdf-opening flow to the pdf viewer library, which is built with this object
 * as both its callback and its analytics receiver, so the library's results come back through the
 * override methods here. openPdf stores the issue date and requests the available pdf list. When
 * the list arrives, the reference whose publication date matches that date is either shown at once
 * or, if it is not yet prepared, prepared with a download callback that feeds the same methods.
 * Results reach callers only through the registered progress, error and success handler lists.
 * Page events are tracked through sections read from the reference's article bundle JSON.
 */
package nl.pellatix.edition.legacy.services.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.q42.tolbaaken.Tolbaaken
import com.squareup.moshi.Moshi
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import nl.pellatix.common.date.isLaterThanTomorrow
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBundle
import nl.pellatix.domain.cnv.pdf.data.enity.PdfCredentials
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.response.pdfprepare.CnvDownloadResponse
import nl.pellatix.domain.cnv.pdf.data.response.pdfprepare.CnvErrorResponse
import nl.pellatix.edition.R
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.pdfviewer.lib.FileUtil
import nl.pellatix.pdfviewer.lib.domain.api.IPdfViewer
import nl.pellatix.pdfviewer.lib.domain.model.PdfViewerDependency
import nl.pellatix.pdfviewer.lib.domain.pdfanalytics.PdfAnalyticsErrorResponse
import nl.pellatix.pdfviewer.lib.domain.pdfdelete.PdfDeleteErrorResponse
import nl.pellatix.pdfviewer.lib.domain.pdfintent.PdfReferenceNotPreparedException
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListErrorResponse
import nl.pellatix.pdfviewer.lib.domain.util.PublicationDateHelper
import nl.pellatix.pdfviewer.lib.presentation.api.PdfViewer

/**
 * The injected locale is used both for the lookup date format and for the date shown in the
 * not-found message.
 */
class PdfViewerRepositoryImpl(
    private val applicationContext: Context,
    private val locale: Locale,
    private val trackingManager: TrackingManager
) : PdfViewerRepository {

    /**
     * Progress handlers receive an active flag and a percentage: openPdf sends true with 0,
     * prepare updates send true with the library's percentage, and cancel, failures and a
     * not-yet-prepared reference send false with 0.
     */
    private val progressHandlers = ArrayList<(Boolean, Float) -> Unit>()
    private val errorHandlers = ArrayList<(PdfError) -> Unit>()
    private val successHandlers = ArrayList<(Intent) -> Unit>()

    /**
     * Lazy, so the resource string is read only when a not-found message is first formatted.
     */
    private val displayDateFormatStr: String by lazy {
        applicationContext.getString(R.string.date_format_display_default)
    }

    init {
        // The init block runs before the lazy viewer is built, so the directory passed as
        // pdfSaveLocation already exists. The result of mkdirs is ignored, including when the
        // directory is already there.
        getPdfFilesDir().mkdirs()
    }

    private val articleDataBundlePath: String by lazy {
        getPdfFilesDir().absolutePath
    }

    /**
     * Built on first use, which is openPdf or cancelDownload. Because this object is passed as
     * callback and analytics, the library's events arrive at the override methods below.
     */
    private val pdfViewer: IPdfViewer by lazy {
        PdfViewer(
            PdfViewerDependency(
                context = applicationContext,
                callback = this,
                analytics = this,
                endPoint = applicationContext.getString(R.string.pdf_viewer_endpoint),
                pdfSaveLocation = getPdfFilesDir(),
                title = applicationContext.getString(R.string.Android_app_name)
            )
        ).also { Tolbaaken.debug(it.sdkInfo.toString()) }
    }

    override fun onPrepareErrorOccurred(errorResponse: CnvErrorResponse) {
        Tolbaaken.debug("onPrepareErrorOccurred $errorResponse")
        // Each error handler gets its own PdfError wrapping the same response.
        errorHandlers.forEach {
            it(PdfError(errorResponse))
        }
    }

    override fun onDeleteErrorOccurred(errorResponse: PdfDeleteErrorResponse) {
        Tolbaaken.debug("onDeleteErrorOccurred $errorResponse")
    }

    override fun onPdfDownloadCancelled(pdfReference: PdfReference) {
        Tolbaaken.debug("onPdfDownloadCancelled $pdfReference")
        progressHandlers.forEach {
            it(false, 0f)
        }
    }

    override fun onAnalyticsAttachedErrorOccurred(errorResponse: PdfAnalyticsErrorResponse) {
        Tolbaaken.error(
            message = "onAnalyticsAttachedErrorOccurred $errorResponse",
            throwable = errorResponse.throwable
        )
    }

    override fun onListErrorOccurred(errorResponse: PdfListErrorResponse) {
        Tolbaaken.debug(message = "onListErrorOccurred $errorResponse", throwable = errorResponse.throwable)
        // Progress is ended before the error is reported, so a handler sees the loader stopped
        // first.
        progressHandlers.forEach { it(false, 0f) }
        errorHandlers.forEach {
            it(
                PdfError(
                    // Not a RuntimeException, so the loader shows its generic error text
                    // rather than the message of this exception.
                    CnvErrorResponse.InvalidStatusOccurred(Exception(errorResponse.throwable))
                )
            )
        }
    }

    override fun onPdfPrepareUpdate(pdfReference: PdfReference, percentage: Float) {
        Tolbaaken.debug("onPdfPrepareUpdate $pdfReference $percentage")
        // The percentage is passed through unchanged.
        progressHandlers.forEach {
            it(true, percentage)
        }
    }

    override fun onPdfsDeleted(
        pdfsDeletedList: List<PdfReference>,
        pdfsAvailableOnDiskList: List<PdfReference>
    ) {
        Tolbaaken.debug("onPdfsDeleted $pdfsDeletedList $pdfsAvailableOnDiskList")
    }

    override fun onEvent(eventData: Bundle, pdfReference: PdfReference) {
        Tolbaaken.debug("onEvent: $eventData $pdfReference")
        // Bundle.getInt returns 0 for a missing key, so a bundle without a target index tracks
        // page 0, which trackOnPageChangeEvent skips. The current index is only logged.
        val currentPageIndex = eventData.getInt("page_index")
        val targetPageIndex = eventData.getInt("target_page_index")
        Tolbaaken.debug("onPageChangeEvent: current: $currentPageIndex; target: $targetPageIndex")
        // Page tracking runs before the event key is checked, so it happens even when the key is
        // missing.
        trackOnPageChangeEvent(targetPageIndex..targetPageIndex, pdfReference)

        val key = eventData.getString("event")
        if (key != null) {
            // The bundle itself is modified: the key is removed so the tracker receives only the
            // remaining fields.
            eventData.remove("event")
            trackingManager.pdf.trackPdfView(key, eventData)
        } else {
            val exception =
                IllegalArgumentException("The pdf library bundle did not contain the required key event")
            Tolbaaken.error(exception)
        }
    }

    private fun trackOnPageChangeEvent(pagesToTrack: IntRange, pdfReference: PdfReference) {
        Tolbaaken.debug("onPageChangeEvent: pages: $pagesToTrack")
        val articleLocators =
            fromFile(path = pdfReference.articleBundleFile?.absolutePath)?.pages
        if (articleLocators != null) {
            // For example, with five locators and page 3, the section of articleLocators[2] is
            // reported together with page 3.
            for (page in pagesToTrack) {
                // Page numbers are 1-based, so page N reads articleLocators[N - 1]; a page of 0
                // or less and pages above the list size are skipped.
                if (page in 1..articleLocators.size) {
                    Tolbaaken.debug("onPageChangeEvent: page tracked: $page")
                    trackingManager.cnv.cnvPageOpenEvent(
                        articleLocators[page - 1].section,
                        page
                    )
                }
            }
        }
    }

    override fun openPdf(issueDate: Date) {
        // The date must be stored before the list request, because onAvailablePdfListRetrieved
        // reads it to choose the reference.
        editionIssueDate = issueDate
        pdfViewer.getAvailablePdfList()
        progressHandlers.forEach { it(true, 0f) }
    }

    override fun cancelDownload() {
        // Progress is reset here as well as in onPdfDownloadCancelled, so handlers can receive
        // false with 0 twice.
        pdfViewer.cancelPdfPreparations()
        progressHandlers.forEach { it(false, 0f) }
    }

    /**
     * All the handlers in the repository implementation are used for the domain communication.
     */
    override fun attachHandlers(
        progressHandler: ((Boolean, Float) -> Unit),
        errorHandler: ((PdfError) -> Unit),
        successHandler: ((Intent) -> Unit)
    ) {
        // Adding the same lambda twice makes it run twice. Detaching needs an equal instance, and
        // each remove call drops only one occurrence.
        progressHandlers.add(progressHandler)
        errorHandlers.add(errorHandler)
        successHandlers.add(successHandler)
    }

    override fun detachHandlers(
        progressHandler: ((Boolean, Float) -> Unit),
        errorHandler: ((PdfError) -> Unit),
        successHandler: ((Intent) -> Unit)
    ) {
        progressHandlers.remove(progressHandler)
        errorHandlers.remove(errorHandler)
        successHandlers.remove(successHandler)
    }

    private fun getPdfFilesDir(): File {
        // Each call returns a new File for the same "pdf" folder under filesDir.
        return File(applicationContext.filesDir, "pdf")
    }

    /**
     * Holds the construction time until openPdf replaces it.
     */
    private var editionIssueDate: Date = Date()
    override fun onAvailablePdfListRetrieved(pdfList: List<PdfReference>) {
        // Formatting in Amsterdam time makes the lookup independent of the device zone. For
        // example, an issue date at 23:30 UTC during summer time formats as the next calendar day.
        val timeZoneAmsterdam = TimeZone.getTimeZone("Europe/Amsterdam")
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        dateFormat.timeZone = timeZoneAmsterdam
        val inputDate = dateFormat.format(editionIssueDate)

        // editions dated later than tomorrow have no pdf
        val pdfReference = when (editionIssueDate.isLaterThanTomorrow(timeZone = timeZoneAmsterdam)) {
            true -> null // invalid range and therefore no pdf reference
            // The first matching reference is used. If none matches, the result is null, which
            // also gives the not-found error.
            false -> pdfList.find {
                it.publicationDate == PublicationDateHelper.createPublicationDate(inputDate)
            }
        }
        if (pdfReference != null) {
            try {
                // This call throws PdfReferenceNotPreparedException for a reference that has not
                // been prepared. In that case the bundle path is not set and no success handler
                // runs.
                val intentForShow = pdfViewer.getIntentForShow(pdfReference)
                pdfViewer.setArticleDataBundlePath(pdfReference.articleBundleFile?.absolutePath)
                successHandlers.forEach {
                    it(intentForShow)
                }
            } catch (exception: PdfReferenceNotPreparedException) {
                // The loader is switched off before preparing starts. Later update responses turn
                // it back on through onPdfPrepareUpdate.
                progressHandlers.forEach { it(false, 0f) }
                // The callback maps each download response to the matching override method,
                // wrapping each failure in the matching CnvErrorResponse. Response types not
                // listed are ignored.
                pdfViewer.preparePdf(
                    pdfReference = pdfReference,
                    pdfCredentials = PdfCredentials(
                        openIdConnect = "xxx",
                        trackingId = "xxx"
                    ),
                    callback = { downloadResponse: CnvDownloadResponse ->
                        when (downloadResponse) {
                            is CnvDownloadResponse.Pdf -> onPdfPrepared(downloadResponse.pdfReference)
                            is CnvDownloadResponse.Update -> onPdfPrepareUpdate(
                                downloadResponse.pdfReference,
                                downloadResponse.percentage
                            )
                            is CnvDownloadResponse.DownloadCancelled -> onPdfDownloadCancelled(
                                downloadResponse.pdfReference
                            )
                            is CnvDownloadResponse.FailedToUnzipError -> onPrepareErrorOccurred(
                                CnvErrorResponse.UnzippingFailed(
                                    downloadResponse.throwable,
                                    downloadResponse.pdfReference
                                )
                            )
                            is CnvDownloadResponse.FailedToDownloadError -> onPrepareErrorOccurred(
                                CnvErrorResponse.DownloadFailed(
                                    downloadResponse.throwable,
                                    downloadResponse.pdfReference
                                )
                            )
                            is CnvDownloadResponse.FailedToRemoveZipError -> onPrepareErrorOccurred(
                                CnvErrorResponse.RemovalFailed(
                                    downloadResponse.throwable,
                                    downloadResponse.pdfReference
                                )
                            )
                            is CnvDownloadResponse.NotEnoughDiskSpaceError -> onPrepareErrorOccurred(
                                CnvErrorResponse.NotEnoughDiskSpace(
                                    downloadResponse.throwable,
                                    downloadResponse.pdfReference,
                                    downloadResponse.diskSpaceRequired,
                                    downloadResponse.diskSpaceAvailable
                                )
                            )
                            is CnvDownloadResponse.InvalidStatusError -> onPrepareErrorOccurred(
                                CnvErrorResponse.InvalidStatusOccurred(
                                    downloadResponse.throwable
                                )
                            )
                            else -> Unit
                        }
                    }
                )
            }
        } else {
            val formattedDate = SimpleDateFormat(
                displayDateFormatStr,
                locale
            ).format(editionIssueDate)
            errorHandlers.forEach {
                // A RuntimeException is used here so that its localized not-found text, not the
                // generic error, is what the loader shows. See the comment in onListErrorOccurred.
                val genericErrorResponse = CnvErrorResponse.InvalidStatusOccurred(
                    RuntimeException(
                        applicationContext.getString(
                            R.string.Edition_PDF_notFoundAlert_message,
                            formattedDate
                        )
                    )
                )
                it(PdfError(genericErrorResponse))
            }
            // Unlike onListErrorOccurred, errors are reported before progress is switched off.
            progressHandlers.forEach { it(false, 0f) }
        }
    }

    override fun onPdfPrepared(pdfReference: PdfReference) {
        // Each success handler triggers its own getIntentForShow call.
        successHandlers.forEach {
            it(pdfViewer.getIntentForShow(pdfReference))
        }
        pdfViewer.setArticleDataBundlePath(pdfReference.articleBundleFile?.absolutePath)
        // After showing, every other pdf on disk is deleted, so only the prepared reference is
        // kept.
        pdfViewer.deleteAllPdfsAsideFromGivenList(listOf(pdfReference))
    }

    /**
     * A reference without an article bundle file has a null path, and then null is returned.
     */
    private fun fromFile(path: String?): ArticleDataBundle? = path?.let {
        // A new Moshi instance parses the whole file for each call. Exceptions from reading or
        // parsing are not caught here, so they reach the caller.
        Moshi.Builder()
            .build()
            .adapter(ArticleDataBundle::class.java)
            .fromJson(
                FileUtil.readFileToString(File(it))
            )
    }

    companion object
}
