/*
 * Drives a PDF loading screen by turning callbacks from the PDF viewer repository into one
 * LiveData view state. The three handler lambdas are registered with the repository on
 * construction, and the same instances are removed in onCleared. loadForDate records the requested
 * date before asking the repository to open the PDF. On success, a new analytics scope is started
 * for that date and stored articles are cleared before the intent is published. Errors are mapped
 * from the underlying response type to a message resource, an optional override text and a retry
 * flag.
 */
package nl.pellatix.edition.viewmodel.cnv

import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import nl.pellatix.domain.cnv.pdf.data.response.pdfprepare.CnvErrorResponse
import nl.pellatix.edition.R
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsScope
import nl.pellatix.edition.legacy.services.pdf.PdfError
import nl.pellatix.edition.legacy.services.pdf.PdfViewerRepository
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository
import nl.pellatix.edition.repositories.cnv.CnvArticlesRepository

@HiltViewModel
class PdfLoadingViewModel @Inject constructor(
        private val pdfViewerRepository: PdfViewerRepository,
        private val analyticsStateRepository: AnalyticsStateRepository,
        private val cnvArticlesRepository: CnvArticlesRepository) : ViewModel() {
    /**
     * Holds the epoch milliseconds of the last date passed to loadForDate, and stays -1 if success
     * arrives before any request.
     */
    private var lastRequestedCnvDate = -1L
    val viewState: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * Each handler writes viewState through value rather than postValue, so the repository must
     * call it on the main thread.
     */
    private val progressHandler: (Boolean, Float) -> Unit = { isDownload, progress ->
        viewState.value = ViewState.IsLoading(isDownload, progress)
    }

    private val errorHandler: (PdfError) -> Unit = { pdfError ->
        viewState.value = ViewState.Error(pdfError)
    }

    /**
     * The analytics scope is switched and stored articles are cleared before Success is published,
     * so both happen before observers open the intent.
     */
    private val successHandler: (Intent) -> Unit = { intentForShow ->
        analyticsStateRepository.switchToTrackingScope(AnalyticsScope.newCnvScope(
                -1, lastRequestedCnvDate))
        cnvArticlesRepository.clearAllStoredArticles()
        viewState.value = ViewState.Success(intentForShow)
    }

    init {
        pdfViewerRepository.attachHandlers(progressHandler, errorHandler, successHandler)
    }

    override fun onCleared() {
        super.onCleared()
        // The field instances given to attachHandlers are passed again here, because the lambdas
        // are created once per view model.
        pdfViewerRepository.detachHandlers(progressHandler, errorHandler, successHandler)
    }

    fun loadForDate(date: Date) {
        // This is stored before openPdf so the success handler reads this date even if the
        // repository calls back synchronously.
        lastRequestedCnvDate = date.time
        pdfViewerRepository.openPdf(date)
    }

    fun cancelDownload() {
        pdfViewerRepository.cancelDownload()
    }

    /**
     * Pairs a message string resource with whether the screen may offer a retry; canRetry defaults
     * to true, so of these entries only Unknown allows retry.
     */
    enum class AppErrorType(
            @StringRes val resourceId: Int,
            val canRetry: Boolean = true,
    ) {
        Api_UnknownNoRetry(R.string.Loader_error_unknownErrorNoRetry, false),
        // to be used if no network is available and pdf isn't in cache
        Network_NoInternetNoRetry(R.string.Loader_error_noInternet, false),
        // to be used if unknown error type occurred
        Unknown(R.string.Loader_error_unknownError),
        // to be used if unknown error type occurred and retry is not possible
        UnknownNoRetry(R.string.Loader_error_unknownError, false),
        // to be used if no disk space to persist downloaded pdf
        NoStorageAvailable(R.string.Loader_error_diskFull, false);
    }


    sealed class ViewState {
        /**
         * state carries the isDownload flag given to the progress handler.
         */
        data class IsLoading(val state: Boolean, val downloadProgress: Float) : ViewState()
        data class Success(val intentToOpen: Intent) : ViewState()
        class Error(pdfError: PdfError) : ViewState() {
            val messageResId: Int
            val messageOverride: String?
            val canRetry: Boolean

            init {
                // The result is either an AppErrorType with no override, or null plus the
                // exception's message when an invalid status wraps a RuntimeException.
                val (errorType, msgOverride) = when (val throwable = pdfError.underlying) {
                    is CnvErrorResponse.InvalidStatusOccurred ->
                        if (throwable.throwable is RuntimeException) {
                            Pair(null, throwable.throwable.message)
                        } else {
                            Pair(AppErrorType.UnknownNoRetry, null)
                        }
                    is CnvErrorResponse.DownloadFailed, is CnvErrorResponse.UnzippingFailed,
                    is CnvErrorResponse.ServerApiVersionMismatch,
                    is CnvErrorResponse.UserUnauthorisedError,
                    is CnvErrorResponse.PaymentRequiredError ->
                        Pair(AppErrorType.Api_UnknownNoRetry, null)
                    is CnvErrorResponse.RemovalFailed -> Pair(
                        AppErrorType.UnknownNoRetry,
                        null
                    )
                    is CnvErrorResponse.NotEnoughDiskSpace -> Pair(
                        AppErrorType.NoStorageAvailable,
                        null
                    )
                }

                when (errorType) {
                    // A null type means raw text replaces a resource, with 0 marking that no
                    // resource is set and retry disabled; for example, InvalidStatusOccurred
                    // wrapping RuntimeException("x") gives 0, "x" and false.
                    null -> {
                        messageResId = 0
                        messageOverride = msgOverride
                        canRetry = false
                    }
                    else -> {
                        // For example, NotEnoughDiskSpace maps to NoStorageAvailable, which gives
                        // the disk-full string and canRetry false.
                        messageResId = errorType.resourceId
                        messageOverride = null
                        canRetry = errorType.canRetry
                    }
                }
            }
        }
    }
}
