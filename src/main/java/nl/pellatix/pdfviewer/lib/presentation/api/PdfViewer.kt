/*
 * Wraps the PDF list, preparation, deletion and analytics data models behind the IPdfViewer API
 * and turns their reactive results into calls on the callback supplied by PdfViewerDependency.
 * Construction first checks the save directory, then subscribes once to the list, preparation and
 * deletion streams; each stream works on the io scheduler and delivers on the Android main thread.
 * Public methods therefore only start work, and their answers arrive later through the callback.
 * All subscriptions share one CompositeDisposable, which the list data model also receives.
 * Showing a PDF needs a prepared file: getIntentForShow builds the PDF activity intent and then
 * attaches an analytics subscription for that reference.
 */
package nl.pellatix.pdfviewer.lib.presentation.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.VisibleForTesting
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.activity.ThumbnailBarMode
import com.pspdfkit.configuration.sharing.ShareFeatures
import com.pspdfkit.ui.PdfActivityIntentBuilder
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.File

import nl.pellatix.domain.cnv.pdf.data.enity.PdfCredentials
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.response.pdfprepare.CnvDownloadResponse
import nl.pellatix.domain.cnv.pdf.data.response.pdfprepare.CnvErrorResponse
import nl.pellatix.edition.pdfviewer.R
import nl.pellatix.pdfviewer.lib.data.pdfanalytics.PdfAnalyticsDataModel
import nl.pellatix.pdfviewer.lib.data.pdfdelete.PdfDeleteDataModel
import nl.pellatix.pdfviewer.lib.data.pdflist.PdfListDataModel
import nl.pellatix.pdfviewer.lib.data.pdfprepare.PdfPrepareDataModel
import nl.pellatix.pdfviewer.lib.domain.api.IPdfViewer
import nl.pellatix.pdfviewer.lib.domain.model.PdfViewerDependency
import nl.pellatix.pdfviewer.lib.domain.model.exceptions.UnableToBindPdfAnalyticsClientException
import nl.pellatix.pdfviewer.lib.domain.pdfanalytics.PdfAnalyticsErrorResponse
import nl.pellatix.pdfviewer.lib.domain.pdfdelete.PdfDeleteErrorResponse
import nl.pellatix.pdfviewer.lib.domain.pdfdelete.PdfDeleteResponse
import nl.pellatix.pdfviewer.lib.domain.pdfintent.PdfReferenceNotPreparedException
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListAssembleResponse
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListErrorResponse

/**
 * Facade implementation of IPdfViewer whose context, callback, injector and data models all come
 * from the one PdfViewerDependency passed in.
 */
@Deprecated("")
class PdfViewer(private val _viewerDependency: PdfViewerDependency) : IPdfViewer {

    /**
     * Context used for the local broadcast manager, the intent builder and the resources read by
     * pdfConfig.
     */
    private val _ctx: Context = _viewerDependency.context
    /**
     * Receives list, preparation, deletion and analytics outcomes; calls made from the stream
     * subscriptions happen on the main thread because of observeOn.
     */
    private val _callback = _viewerDependency.callback


    /**
     * Created on first access and passed through the injector; the list data model below receives
     * this same instance, so this class and that model share one container.
     */
    private val _disposable: CompositeDisposable by lazy {
        _viewerDependency.injector.inject(CompositeDisposable())
    }

    /**
     * Lazy; first built when init calls bindToPdfList, using the save location, the endpoint and
     * the shared disposable, which it forces into existence.
     */
    private val _pdfListDataModel: PdfListDataModel by lazy {
        _viewerDependency.injector.inject(
            PdfListDataModel(
                _viewerDependency.pdfSaveLocation,
                _viewerDependency.endPoint,
                _disposable
            )
        )
    }
    /**
     * Lazy; first built by bindToPdfPreparation in init, then reused by preparePdf and
     * cancelPdfPreparations.
     */
    private val _pdfPrepareDataModel: PdfPrepareDataModel by lazy {
        _viewerDependency.injector.inject(
            PdfPrepareDataModel(
                _viewerDependency.pdfSaveLocation
            )
        )
    }
    /**
     * Lazy; first built by bindToPdfDeletion, which also queries it for the remaining list after
     * each successful deletion.
     */
    private val _pdfDeleteDataModel: PdfDeleteDataModel by lazy {
        _viewerDependency.injector.inject(
            PdfDeleteDataModel(
                _viewerDependency.pdfSaveLocation
            )
        )
    }
    /**
     * Built eagerly during construction, before the init block runs, around a fresh
     * PublishSubject, and passed through the injector like the lazy models.
     */
    private var _pdfAnalyticsDataModel: PdfAnalyticsDataModel = _viewerDependency.injector.inject(
        PdfAnalyticsDataModel(
            PublishSubject.create()
        )
    )

    /**
     * Forwards preparation broadcasts (progress, results and errors) to the callback.
     */
    private val _dataProviderCallbackReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Dispatches on the intent action string, and ignores a null intent or an unknown action.
        // For each action that carries a reference, a missing reference extra returns from
        // onReceive without any callback. A reference whose JSON throws JsonEncodingException is
        // reported as InvalidStatusOccurred instead of the action's specific error.
        override fun onReceive(context: Context?, intent: Intent?) {
            // A new Moshi instance is built per broadcast, and the local parse function captures
            // it.
            val moshi = Moshi.Builder().build()

            fun parse(json: String): PdfReference =
                moshi.adapter(PdfReference::class.java).fromJson(json)!!

            if (intent == null) return

            when (intent.action) {
                "PDFPREP_ACT_ERR_FTRZE" -> {
                    // The reference is parsed before the error is built, so RemovalFailed is sent
                    // only when the JSON decodes.
                    try {
                        val referenceJson = intent.getStringExtra("PDFPREP_ACT_ERR_PARAM_PDFREF") ?: return
                        val reference = parse(referenceJson)
                        // The throwable's message is the THROW string extra, or null when that
                        // extra is absent.
                        val throwable = Throwable(intent.getStringExtra("PDFPREP_ACT_ERR_PARAM_THROW"))
                        _callback.onPrepareErrorOccurred(CnvErrorResponse.RemovalFailed(throwable, reference))
                    } catch (e: JsonEncodingException) {
                        _callback.onPrepareErrorOccurred(CnvErrorResponse.InvalidStatusOccurred(e))
                    }
                }

                "PDFPREP_ACT_ERR_ISE" -> {
                    // This error carries no reference, so there is nothing to parse and no
                    // JsonEncodingException path.
                    val throwable = Throwable(intent.getStringExtra("PDFPREP_ACT_ERR_PARAM_THROW"))
                    _callback.onPrepareErrorOccurred(CnvErrorResponse.InvalidStatusOccurred(throwable))
                }

                "PDFSDKACTIVITY_INTENT" -> {
                    // This action only detaches the receiver; after it, no further broadcasts
                    // reach the callback through this receiver until it is registered again.
                    LocalBroadcastManager.getInstance(_ctx).unregisterReceiver(this)
                }

                "PDFPREP_ACT_PDF" -> {
                    try {
                        val referenceJson = intent.getStringExtra("PDFPREP_ACT_PDF_REF") ?: return
                        // Reports a finished preparation with the decoded reference, matching what
                        // bindToPdfPreparation sends for CnvDownloadResponse.Pdf.
                        _callback.onPdfPrepared(parse(referenceJson))
                    } catch (e: JsonEncodingException) {
                        _callback.onPrepareErrorOccurred(CnvErrorResponse.InvalidStatusOccurred(e))
                    }
                }

                "PDFPREP_ACT_UPD" -> {
                    try {
                        val referenceJson = intent.getStringExtra("PDFPREP_ACT_UPD_REF") ?: return
                        // A missing percentage extra defaults to 0f, so a progress broadcast
                        // without it reports zero progress for that reference.
                        val percentage = intent.getFloatExtra("PDFPREP_ACT_UPD_PERC", 0f)
                        _callback.onPdfPrepareUpdate(parse(referenceJson), percentage)
                    } catch (e: JsonEncodingException) {
                        _callback.onPrepareErrorOccurred(CnvErrorResponse.InvalidStatusOccurred(e))
                    }
                }

                "PDFPREP_ACT_ERR_FTDE" -> {
                    try {
                        // Same shape as the removal error, but reported as DownloadFailed.
                        val referenceJson = intent.getStringExtra("PDFPREP_ACT_ERR_PARAM_PDFREF") ?: return
                        val reference = parse(referenceJson)
                        val throwable = Throwable(intent.getStringExtra("PDFPREP_ACT_ERR_PARAM_THROW"))
                        _callback.onPrepareErrorOccurred(CnvErrorResponse.DownloadFailed(throwable, reference))
                    } catch (e: JsonEncodingException) {
                        _callback.onPrepareErrorOccurred(CnvErrorResponse.InvalidStatusOccurred(e))
                    }
                }

                "PDFPREP_ACT_ERR_FTUE" -> {
                    try {
                        // Same shape again, reported as UnzippingFailed.
                        val referenceJson = intent.getStringExtra("PDFPREP_ACT_ERR_PARAM_PDFREF") ?: return
                        val reference = parse(referenceJson)
                        val throwable = Throwable(intent.getStringExtra("PDFPREP_ACT_ERR_PARAM_THROW"))
                        _callback.onPrepareErrorOccurred(CnvErrorResponse.UnzippingFailed(throwable, reference))
                    } catch (e: JsonEncodingException) {
                        _callback.onPrepareErrorOccurred(CnvErrorResponse.InvalidStatusOccurred(e))
                    }
                }

                "PDFPREP_ACT_ERR_NEDS" -> {
                    try {
                        val referenceJson = intent.getStringExtra("PDFPREP_ACT_ERR_PARAM_PDFREF") ?: return
                        val throwable = Throwable(intent.getStringExtra("PDFPREP_ACT_ERR_PARAM_THROW"))
                        // Both counts default to 0 when absent; for example, needed sent as 500
                        // with no available extra yields NotEnoughDiskSpace with 500 and 0.
                        val needed = intent.getIntExtra("PDFPREP_ACT_ERR_PARAM_NEDS_NEEDED", 0)
                        val available = intent.getIntExtra("PDFPREP_ACT_ERR_PARAM_NEDS_AVAILABLE", 0)
                        // The reference is parsed inside the constructor arguments, after all
                        // extras are read, and a decode failure still falls to the catch below.
                        _callback.onPrepareErrorOccurred(
                            CnvErrorResponse.NotEnoughDiskSpace(throwable, parse(referenceJson), needed, available)
                        )
                    } catch (e: JsonEncodingException) {
                        _callback.onPrepareErrorOccurred(CnvErrorResponse.InvalidStatusOccurred(e))
                    }
                }
            }
        }
    }

    /**
     * Property initializers above run first in declaration order, so the analytics model and the
     * receiver already exist here. The directory check throws RuntimeException before any
     * subscription is made.
     */
    init {

        if (!isValidPdfSaveLocation(_viewerDependency.pdfSaveLocation)) throw RuntimeException(
            "Invalid directory specified: ${_viewerDependency.pdfSaveLocation}!\nPlease check path, permissions and whether this is a directory."
        )

        // Bind order is list, preparation, deletion; each call forces its lazy model, and the
        // first one also creates the shared disposable.
        bindToPdfList()
        bindToPdfPreparation()
        bindToPdfDeletion()
    }

    /**
     * Public only so tests can call it; the init block rejects the dependency's save location when
     * this returns false.
     */
    @VisibleForTesting
    public fun isValidPdfSaveLocation(pdfSaveLocation: File): Boolean {
        return (pdfSaveLocation.exists() || pdfSaveLocation.isDirectory || pdfSaveLocation.canWrite())
    }

    /**
     * Public Methods.
     */
    override fun getAvailablePdfList() {
        // Starts a fetch but returns nothing; the result arrives through the bindToPdfList
        // subscription as onAvailablePdfListRetrieved or onListErrorOccurred.
        _pdfListDataModel.getFullPdfList()
    }

    override fun preparePdf(
        pdfReference: PdfReference,
        pdfCredentials: PdfCredentials,
        callback: (CnvDownloadResponse) -> Unit
    ) {
        // The lambda goes straight to the data model; outcomes on the preparation stream are
        // forwarded to _callback separately by bindToPdfPreparation.
        _pdfPrepareDataModel.preparePdf(pdfReference, pdfCredentials, callback)
    }

    override fun cancelPdfPreparations() {
        // Delegates to the preparation model's disposeDownload; the preparation stream
        // subscription held in _disposable is not touched here.
        _pdfPrepareDataModel.disposeDownload()
    }

    override fun deleteAllPdfsAsideFromGivenList(pdfReferenceList: List<PdfReference>) {
        // The given references are the ones to keep; deletion outcomes arrive through
        // bindToPdfDeletion.
        _pdfDeleteDataModel.deleteAllPdfsAsideFromGivenList(pdfReferenceList)
    }

    /**
     * Replaced on every getIntentForShow call; because it is lateinit, reading it before the first
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var _intentBuilder: PdfActivityIntentBuilder

    @Throws(PdfReferenceNotPreparedException::class)
    override fun getIntentForShow(pdfReference: PdfReference): Intent {

        val fileLocation = pdfReference.fileLocation
        // Precondition: the reference must have a fileLocation that exists on disk, otherwise
        // PdfReferenceNotPreparedException is thrown before any intent or analytics work.
        if (fileLocation == null || !fileLocation.exists()) throw PdfReferenceNotPreparedException(
            "PDF File Reference does not exist or is not prepared: $pdfReference"
        )
        
        // Opens the local file URI with the read-only configuration from pdfConfig, targeting
        // PdfSdkActivity.
        _intentBuilder = PdfActivityIntentBuilder
            .fromUri(_ctx, Uri.fromFile(pdfReference.fileLocation))
            .configuration(pdfConfig)
            .activityClass(PdfSdkActivity::class.java)

        // The articleBundleLocation extra is null when the reference has no article bundle file.
        return _intentBuilder.build().putExtra(
            "articleBundleLocation",
            pdfReference.articleBundleFile?.absolutePath
        ).also {
            // Analytics is bound only after the intent is built, and a bind failure goes to the
            // callback instead of propagating, so the intent is still returned. Each call adds
            // another subscription to the shared disposable.
            try {
                bindToPdfAnalytics(pdfReference)
            } catch (e: UnableToBindPdfAnalyticsClientException) {
                _callback.onAnalyticsAttachedErrorOccurred(
                    PdfAnalyticsErrorResponse.FailedToRegisterAnalytics(
                        e,
                        _viewerDependency.analytics
                    )
                )
            }
        }
    }


    /**
     * Holds the last value given to setArticleDataBundlePath, including null.
     */
    private var articleDataBundlePath: String? = null

    override fun setArticleDataBundlePath(articleDataBundlePath: String?) {
        this.articleDataBundlePath = articleDataBundlePath
    }


    /**
     * Private Methods.
     */
    private fun bindToPdfList() {

        // One long-lived subscription created from init. PdfList logs every item at debug level
        // when a Tolbaaken logger is set and then hands over the whole list. The three error
        // variants become PdfListErrorResponse values carrying the same throwable and their
        // domain, reference or API version fields.
        _disposable.add(_pdfListDataModel
            .bindToPdfList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pdfListAssembleResponse ->

                when (pdfListAssembleResponse) {

                    is PdfListAssembleResponse.PdfList -> {
                        pdfListAssembleResponse.pdfList.forEach {
                            // Logging is skipped entirely when Tolbaaken.logger is null.
                            Tolbaaken.logger?.let { logger ->
                                Tolbaaken.log(logger, null, "Returned assembled list item: $it", null, TolbaakenLogLevel.Debug)
                            }
                        }
                        _callback.onAvailablePdfListRetrieved(pdfListAssembleResponse.pdfList)

                    }
                    is PdfListAssembleResponse.InvalidStatusOccurred -> _callback.onListErrorOccurred(
                        PdfListErrorResponse.InvalidStatusOccurred(
                            pdfListAssembleResponse.throwable
                        )
                    )

                    is PdfListAssembleResponse.ServerNotAvailableError -> _callback.onListErrorOccurred(
                        PdfListErrorResponse.CannotAccessServer(
                            pdfListAssembleResponse.throwable,
                            pdfListAssembleResponse.domain
                        )
                    )

                    is PdfListAssembleResponse.ServerApiVersionMismatch -> _callback.onListErrorOccurred(
                        PdfListErrorResponse.ServerApiVersionMismatch(
                            pdfListAssembleResponse.throwable,
                            pdfListAssembleResponse.pdfReference,
                            pdfListAssembleResponse.sdkServerApiVersion
                        )
                    )
                }

            }, {
                // A stream error is printed and reported as InvalidStatusOccurred; under RxJava
                // rules the subscription then ends, so later list results no longer reach the
                // callback.
                it.printStackTrace()
                _callback.onListErrorOccurred(PdfListErrorResponse.InvalidStatusOccurred(it))
            })
        )
    }

    private fun bindToPdfPreparation() {
        // Translates each CnvDownloadResponse one to one. Pdf, Update and DownloadCancelled get
        // their own callbacks. Each error variant becomes the CnvErrorResponse of the same kind,
        // with its throwable, reference and extra fields (disk sizes, supported API version,
        // credentials) copied across.
        _disposable.add(_pdfPrepareDataModel
            .bindToPdfPreparation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pdfPreparationResponse ->

                when (pdfPreparationResponse) {

                    is CnvDownloadResponse.Pdf -> {
                        // The debug message includes the file URI, and Uri.fromFile is evaluated
                        // only when a logger is set.
                        Tolbaaken.logger?.let { logger ->
                            Tolbaaken.log(
                                logger,
                                null,
                                "Pdf prepared: ${pdfPreparationResponse.pdfReference} || URI: ${Uri.fromFile(
                                    pdfPreparationResponse.pdfReference.fileLocation
                                )}",
                                null,
                                TolbaakenLogLevel.Debug
                            )
                        }
                        _callback.onPdfPrepared(pdfPreparationResponse.pdfReference)
                    }

                    is CnvDownloadResponse.Update -> {
                        // Progress is forwarded unchanged, the same as the receiver's update
                        // broadcasts.
                        _callback.onPdfPrepareUpdate(
                            pdfPreparationResponse.pdfReference,
                            pdfPreparationResponse.percentage
                        )
                    }

                    is CnvDownloadResponse.InvalidStatusError -> {
                        _callback.onPrepareErrorOccurred(
                            CnvErrorResponse.InvalidStatusOccurred(
                                pdfPreparationResponse.throwable
                            )
                        )
                    }

                    is CnvDownloadResponse.FailedToDownloadError -> {
                        _callback.onPrepareErrorOccurred(
                            CnvErrorResponse.DownloadFailed(
                                pdfPreparationResponse.throwable,
                                pdfPreparationResponse.pdfReference
                            )
                        )
                    }

                    is CnvDownloadResponse.FailedToUnzipError -> {
                        _callback.onPrepareErrorOccurred(
                            CnvErrorResponse.UnzippingFailed(
                                pdfPreparationResponse.throwable,
                                pdfPreparationResponse.pdfReference
                            )
                        )
                    }

                    is CnvDownloadResponse.NotEnoughDiskSpaceError -> {
                        _callback.onPrepareErrorOccurred(
                            CnvErrorResponse.NotEnoughDiskSpace(
                                pdfPreparationResponse.throwable,
                                pdfPreparationResponse.pdfReference,
                                pdfPreparationResponse.diskSpaceRequired,
                                pdfPreparationResponse.diskSpaceAvailable
                            )
                        )
                    }

                    is CnvDownloadResponse.FailedToRemoveZipError -> {
                        _callback.onPrepareErrorOccurred(
                            CnvErrorResponse.RemovalFailed(
                                pdfPreparationResponse.throwable,
                                pdfPreparationResponse.pdfReference
                            )
                        )
                    }

                    is CnvDownloadResponse.DownloadCancelled -> _callback.onPdfDownloadCancelled(
                        pdfPreparationResponse.pdfReference
                    )

                    is CnvDownloadResponse.ServerApiVersionMismatchError -> _callback.onPrepareErrorOccurred(
                        CnvErrorResponse.ServerApiVersionMismatch(
                            pdfPreparationResponse.throwable,
                            pdfPreparationResponse.pdfReference,
                            pdfPreparationResponse.supportedSdkServerApiVersion
                        )
                    )

                    is CnvDownloadResponse.UserUnauthorisedError -> _callback.onPrepareErrorOccurred(
                        CnvErrorResponse.UserUnauthorisedError(
                            pdfPreparationResponse.throwable,
                            pdfPreparationResponse.pdfReference,
                            pdfPreparationResponse.pdfCredentials
                        )
                    )

                    is CnvDownloadResponse.PaymentRequiredError -> _callback.onPrepareErrorOccurred(
                        CnvErrorResponse.PaymentRequiredError(
                            pdfPreparationResponse.throwable,
                            pdfPreparationResponse.pdfReference,
                            pdfPreparationResponse.pdfCredentials
                        )
                    )
                }

            }, {
                // A stream failure is reported as InvalidStatusOccurred, the same shape the
                // receiver uses for undecodable JSON, and ends this subscription.
                it.printStackTrace()
                _callback.onPrepareErrorOccurred(CnvErrorResponse.InvalidStatusOccurred(it))
            })
        )
    }

    private fun bindToPdfDeletion() {
        // Forwards deletion outcomes. After a successful batch it asks the delete model for the
        // PDFs still available, so the callback gets both lists in one call.
        _disposable.add(_pdfDeleteDataModel
            .bindToPdfDeletion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pdfDeleteResponse ->

                when (pdfDeleteResponse) {

                    is PdfDeleteResponse.DeletedList -> {
                        // The header and per-item lines are logged only when a Tolbaaken logger is
                        // set.
                        Tolbaaken.logger?.let { logger ->
                            Tolbaaken.log(logger, null, "Pdfs deleted: ", null, TolbaakenLogLevel.Debug)
                        }
                        pdfDeleteResponse.deletedList.forEach {
                            Tolbaaken.logger?.let { logger ->
                                Tolbaaken.log(logger, null, "Deleted: $it", null, TolbaakenLogLevel.Debug)
                            }
                        }
                        // The second list is read from the model when the result is delivered on
                        // the main thread, not when the deletion ran.
                        _callback.onPdfsDeleted(
                            pdfDeleteResponse.deletedList,
                            _pdfDeleteDataModel.getAvailablePdfListForDeletion()
                        )
                    }

                    is PdfDeleteResponse.InvalidStatusOccurred -> _callback.onDeleteErrorOccurred(
                        PdfDeleteErrorResponse.InvalidStatusOccurred(pdfDeleteResponse.throwable)
                    )
                    is PdfDeleteResponse.UnableToDeleteError -> _callback.onDeleteErrorOccurred(
                        PdfDeleteErrorResponse.RemovalFailed(
                            pdfDeleteResponse.throwable,
                            pdfDeleteResponse.pdfReference
                        )
                    )
                    is PdfDeleteResponse.InvalidServerApiVersion ->
                        _callback.onDeleteErrorOccurred(
                            PdfDeleteErrorResponse.InvalidServerApiVersion(
                                Throwable("PDF Reference Server API Version invalid!"),
                                pdfDeleteResponse.apiVersionSdk,
                                pdfDeleteResponse.apiVersionPdfReference,
                                pdfDeleteResponse.pdfReference
                            )
                        )
                }

            }, {
                it.printStackTrace()
            })
        )
    }

    /**
     * Subscribes to analytics events for one reference and forwards each event to the dependency's
     * analytics client on the main thread. Stream errors become FailedToRegisterAnalytics on the
     * callback. The declared UnableToBindPdfAnalyticsClientException is the one getIntentForShow
     * catches.
     */
    @Throws(UnableToBindPdfAnalyticsClientException::class)
    private fun bindToPdfAnalytics(pdfReference: PdfReference) {
        _disposable.add(_pdfAnalyticsDataModel.bindToAnalytics(pdfReference)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each event is passed with both its event data and its own reference.
                _viewerDependency.analytics.onEvent(it.eventData, it.pdfReference)
            }, {
                _callback.onAnalyticsAttachedErrorOccurred(
                    PdfAnalyticsErrorResponse.FailedToRegisterAnalytics(
                        it,
                        _viewerDependency.analytics
                    )
                )
            })
        )
    }

    /**
     * A getter, so a new configuration is built on every access and the isTablet resource is read
     * each time; tablets get no thumbnail bar, other devices a floating one.
     */
    private val pdfConfig: PdfActivityConfiguration
        get() {
            val isTablet = _ctx.resources.getBoolean(R.bool.isTablet)
            val thumbnailBarMode =
                if (isTablet) ThumbnailBarMode.THUMBNAIL_BAR_MODE_NONE else ThumbnailBarMode.THUMBNAIL_BAR_MODE_FLOATING

            // Builds a read-only viewer: zoom is capped at 5x and the first page is shown alone.
            // Annotation, bookmark, form and document editing, their lists, search, printing,
            // sharing, copy-paste, the outline, navigation buttons, page labels and the settings
            // menu are all turned off. The title comes from the dependency.
            return PdfActivityConfiguration.Builder(_ctx)
                .maxZoomScale(5f)
                .firstPageAlwaysSingle(true)
                .disableAnnotationEditing()
                .disableAnnotationList()
                .disableBookmarkEditing()
                .disableBookmarkList()
                .disableSearch()
                .disableDocumentEditor()
                .disableFormEditing()
                .disablePrinting()
                .setEnabledShareFeatures(ShareFeatures.none())
                .hideSettingsMenu()
                .hideNavigationButtons()
                .disableCopyPaste()
                .disableOutline()
                .setThumbnailBarMode(thumbnailBarMode)
                .hidePageLabels()
                .title(_viewerDependency.title)
                .build()
        }

}
