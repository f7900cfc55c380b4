/*
 * Merges the PDF list reported by the server model with the PDFs found in a local save folder, and
 * hands each result to a callback that by default pushes it into a subject. The constructor
 * subscribes once to the server stream, and that subscription is added to the given
 * CompositeDisposable. getFullPdfList stores a callback and asks the server model to assemble its
 * list, and emissions from the stream go through whichever callback is stored at that moment.
 * Results are delivered through toUI after observing on the main thread.
 */
package nl.pellatix.pdfviewer.lib.data.pdflist

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.File

import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.pdfviewer.lib.data.pdflist.sublists.LocalListRepository
import nl.pellatix.pdfviewer.lib.data.pdflist.sublists.ServerListDataModel
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListAssembleResponse
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListAssembleResponse.InvalidStatusOccurred
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListAssembleResponse.PdfList
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListAssembleResponse.ServerNotAvailableError
import nl.pellatix.pdfviewer.lib.domain.util.ThreadHelper

class PdfListDataModel(
        private val _pdfSaveLocation: File,
        endPoint: String,
        private val _disposable: CompositeDisposable
) : ThreadHelper {

    private val _pdfListSubject = PublishSubject.create<PdfListAssembleResponse>()
    private val _serverListDataModel = ServerListDataModel(endPoint)
    /**
     * The default callback feeds the subject, so bindToPdfList subscribers only see results while
     * no custom callback is stored.
     */
    private val _defaultCallback = { resp: PdfListAssembleResponse -> _pdfListSubject.onNext(resp) }

    private var _callback: (PdfListAssembleResponse) -> Unit = _defaultCallback
    /**
     * Starts empty and is replaced by each merged or local-only list. It stays unchanged when
     * local assembly fails.
     */
    var pdfList: List<PdfReference> = ArrayList()

    init {
        _disposable.add(
                _serverListDataModel.bindToServerList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Example: local holds A with a file, and the server holds A without
                            // one plus B. The union is stably sorted so that A with a file comes
                            // first, and distinctBy keeps it, giving A and B. That result is then
                            // ordered by the text form of publicationDate.
                            if (it is PdfList) {
                                val locationResponse = LocalListRepository.assembleLocalList(_pdfSaveLocation)

                                // When the local scan does not yield a PdfList, its response is
                                // delivered instead and the server list is dropped.
                                if (locationResponse is PdfList) {
                                    // Entries with a local file come first, so they win when removing duplicates
                                    pdfList =
                                           (locationResponse.pdfList union it.pdfList)
                                                        .sortedBy { it.fileLocation == null }
                                                        .distinctBy { it.publicationId }
                                                        .sortedBy { it.publicationDate.toString() }
                                    pdfList.forEach { reference ->
                                        Tolbaaken.logger?.let { logger ->
                                            Tolbaaken.log(logger, null, "Complete list item: $reference", null, TolbaakenLogLevel.Debug)
                                        }
                                    }
                                    toUI { _callback(PdfList(pdfList)) }
                                } else {
                                    toUI { _callback(locationResponse) }
                                }

                            } else if (it is ServerNotAvailableError) {
                                // The error is reported first and a local-only result follows, so
                                // one emission can invoke the callback twice.
                                toUI { _callback(it) }

                                val locationResponse = LocalListRepository.assembleLocalList(_pdfSaveLocation)
                                if (locationResponse is PdfList) {
                                    pdfList = locationResponse.pdfList
                                    pdfList.forEach { reference ->
                                        Tolbaaken.logger?.let { logger ->
                                            Tolbaaken.log(logger, null, "Complete list item: $reference", null, TolbaakenLogLevel.Debug)
                                        }
                                    }
                                    toUI { _callback(PdfList(pdfList)) }
                                } else {
                                    toUI { _callback(locationResponse) }
                                }

                            } else {
                                // Other response types pass through unchanged.
                                toUI { _callback(it) }
                            }
                        }, {
                            // An onError ends the subscription, so later server results are not
                            // delivered.
                            it.printStackTrace()
                            toUI { _callback(InvalidStatusOccurred(it)) }
                        })
        )
    }

    fun getFullPdfList(callback: (PdfListAssembleResponse) -> Unit = _defaultCallback) {
        // The stored callback also receives emissions that this call did not trigger, until the
        // next call replaces it.
        _callback = callback
        _serverListDataModel.assembleFullList()
    }

    /**
     * A PublishSubject replays nothing, so subscribers only receive results emitted after they
     * subscribe.
     */
    fun bindToPdfList(): Observable<PdfListAssembleResponse> {
        return _pdfListSubject
    }
}
