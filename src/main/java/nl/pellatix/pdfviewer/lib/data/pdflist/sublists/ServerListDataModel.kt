/*
 * Fetches the list of PDFs from a server endpoint in two stages. assembleFullList asks
 * NetworkValidator to resolve the domain part of the endpoint. The subscription set up in init
 * reacts to that result by either downloading the JSON archive through Retrofit or publishing
 * ServerNotAvailableError. Every outcome, including the archive list and download errors, arrives
 * on the PublishSubject returned by bindToServerList. That subject keeps nothing, so callers must
 * bind before calling assembleFullList.
 */
package nl.pellatix.pdfviewer.lib.data.pdflist.sublists

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.network.api.cnv.JsonArchiveApi
import nl.pellatix.pdfviewer.lib.data.pdflist.network.NetworkAssetsRetrofitHelper
import nl.pellatix.pdfviewer.lib.data.pdflist.network.NetworkValidator
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListAssembleResponse
import nl.pellatix.pdfviewer.lib.domain.util.ThreadHelper
import retrofit2.Retrofit

class ServerListDataModel(
        private val endPoint: String
) : ThreadHelper {

    private val _serverListSubject: PublishSubject<PdfListAssembleResponse> = PublishSubject.create()
    private val _networkValidator: NetworkValidator = NetworkValidator()

    init {
        _networkValidator.bindToNetworkValidityResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it.online) {
                                val retrofitInstance: Retrofit = NetworkAssetsRetrofitHelper.getRetrofitInstance(endPoint)
                                retrieveJsonArchive(retrofitInstance)
                            } else {
                                // NetworkValidator fills throwable in every offline response it
                                // publishes, which keeps the !! from failing.
                                _serverListSubject.onNext(PdfListAssembleResponse.ServerNotAvailableError(it.domain, it.throwable!!))
                            }
                        },
                        {
                            _serverListSubject.onNext(PdfListAssembleResponse.InvalidStatusOccurred(it))
                        }
                )
    }

    fun bindToServerList(): Observable<PdfListAssembleResponse> = _serverListSubject

    fun assembleFullList() {
        // Each call starts a fresh lookup. Its result reaches the subscription made in init, not
        // this method.
        _networkValidator.checkNetworkValidity(NetworkAssetsRetrofitHelper.getServerDomain(endPoint))
    }

    /**
     * Downloads the JSON archive and publishes the resulting list or error on the server list subject.
     */
    private fun retrieveJsonArchive(retrofit: Retrofit) {
        val archiveApi: JsonArchiveApi = retrofit.create(JsonArchiveApi::class.java)
        val pdfResponse = archiveApi.getArchive()
                .subscribeOn(Schedulers.io())

        // This callback runs on the IO scheduler, so the list and any error are published from
        // that thread rather than the main thread.
        pdfResponse.subscribe(
                {
                    val pdfList: MutableList<PdfReference> = mutableListOf()
                    it.forEach {pdf ->
                        try {
                            pdfList.add(pdf)
                        }
                        catch (e: IllegalArgumentException) {
                            _serverListSubject.onNext(PdfListAssembleResponse.InvalidStatusOccurred(e))
                        }
                    }
                    _serverListSubject.onNext(PdfListAssembleResponse.PdfList(pdfList))
                },
                {
                    _serverListSubject.onNext(PdfListAssembleResponse.InvalidStatusOccurred(it))
                }
        )
    }
}
