/*
 * Downloads a zipped PDF publication from the URL in its reference, writes it to disk, unzips it
 * and reports each stage through a callback. preparePdf stores the callback and runs
 * preparePdfByReference on an IO thread. That method checks the reference, gets a request from
 * downloadArchive, streams the body with downloadZipfileToDisk, then unzipArchive extracts it,
 * looks the publication up in the local list and deletes the zip. All running work is held in
 * _downloadDisposable, so disposeDownload can stop it, and every result reaches the caller only
 * through _callback.
 */
package nl.pellatix.pdfviewer.lib.data.pdfprepare

import android.os.Looper

import be.sigmadelta.zippitylib.Zippity

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

import nl.pellatix.domain.cnv.pdf.data.enity.PdfCredentials
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.response.pdfprepare.CnvDownloadResponse
import nl.pellatix.network.api.cnv.PdfZipApi
import nl.pellatix.pdfviewer.lib.FileLocationHelper
import nl.pellatix.pdfviewer.lib.data.pdflist.sublists.LocalListRepository
import nl.pellatix.pdfviewer.lib.data.pdfprepare.util.DiskSpaceUtil
import nl.pellatix.pdfviewer.lib.domain.auth.CredentialResponseCodes
import nl.pellatix.pdfviewer.lib.domain.auth.PdfCredentialsException
import nl.pellatix.pdfviewer.lib.domain.auth.PdfCredentialsInterceptor
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListAssembleResponse
import nl.pellatix.pdfviewer.lib.domain.util.ServerApiVersionDeserializer
import nl.pellatix.pdfviewer.lib.domain.util.ThreadHelper

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * _pdfSaveLocation is the root passed to FileLocationHelper for both the zip path and the unzip
 * directory, and to LocalListRepository when the local list is rebuilt.
 */
class PdfPrepareDataModel(@JvmField val _pdfSaveLocation: File) : ThreadHelper {

    /**
     * A PublishSubject only emits to current subscribers, so events sent before
     * bindToPdfPreparation is subscribed are not replayed.
     */
    private val _pdfPreparationSubject = PublishSubject.create<CnvDownloadResponse>()
    /**
     * Used until preparePdf replaces it, so a caller that only binds to the subject still receives
     * every response.
     */
    private val _defaultCallback: (CnvDownloadResponse) -> (Unit) =
        { cnvDownloadResponse -> _pdfPreparationSubject.onNext(cnvDownloadResponse) }

    /**
     * Shared by all running preparations: each preparePdf call overwrites it, so responses from an
     * earlier preparation still running go to the latest callback.
     */
    @JvmField var _callback: (CnvDownloadResponse) -> Unit = _defaultCallback
    /**
     * Parent of every download, unzip and interruption subscription; reassigned in
     * disposeDownload, hence var.
     */
    private var _downloadDisposable = CompositeDisposable()

    fun bindToPdfPreparation(): Observable<CnvDownloadResponse> {
        return _pdfPreparationSubject
    }

    /**
     * Returns at once; the outcome only arrives later through the callback, starting with an
     * Update or an error response.
     */
    fun preparePdf(pdfReference: PdfReference, pdfCredentials: PdfCredentials, callback: (CnvDownloadResponse) -> Unit) {
        _callback = callback

        // defer runs preparePdfByReference at subscription time, so the version check and the
        // client setup happen on the IO thread and not on the caller's thread; the Unit result
        // only completes the Single.
        _downloadDisposable.add(Single.defer {
            preparePdfByReference(pdfReference, pdfCredentials)
            Single.just(Unit)
        }
            .subscribeOn(Schedulers.io())
            .subscribe())
    }

    private fun preparePdfByReference(pdfReference: PdfReference, pdfCredentials: PdfCredentials) {
        Tolbaaken.log(TolbaakenLogLevel.Debug) { "PdfRef: $pdfReference" }

        // A reference that already has a fileLocation is reported as 100% and ready without any
        // disk-space check or network work.
        if (pdfReference.fileLocation != null) {
            toUI { _callback(CnvDownloadResponse.Update(pdfReference, 100f)) }
            toUI { _callback(CnvDownloadResponse.Pdf(pdfReference)) }
            return
        }

        val serverVersion = ServerApiVersionDeserializer.deserialize("3.0")

        // Only a higher major version is rejected: a reference of 4.x gets
        // ServerApiVersionMismatchError, while 3.x or 2.x continue to download.
        if (pdfReference.apiVersion.major > serverVersion.major) {
            val info = "Server API major versions don't match! SDK: 3.0 - PdfReference: ${pdfReference.apiVersion}"
            Tolbaaken.log(TolbaakenLogLevel.Error) { "preparePdfByReference(): $info" }
            toUI { _callback(CnvDownloadResponse.ServerApiVersionMismatchError(pdfReference, serverVersion, Throwable(info))) }
            return
        }

        // A null result also follows a disk-space or credential error that downloadArchive already
        // reported, so in those cases the callback receives two error responses.
        val downloadSingle = downloadArchive(pdfReference, pdfCredentials)
            ?: run {

                val info = "Failed to download PDF-archive: ${pdfReference.publicationId}!"
                Tolbaaken.log(TolbaakenLogLevel.Error) { info }

                toUI {
                    _callback(CnvDownloadResponse.FailedToDownloadError(pdfReference, Throwable(info)))
                }
                return
            }

        _downloadDisposable.add(downloadSingle
            .subscribeOn(Schedulers.io())
            .subscribe({
                Tolbaaken.log(TolbaakenLogLevel.Debug) { "downloadSingle.subscribe(): Response is positive!" }
                // A false result, whether the write was interrupted or failed, is reported as
                // DownloadCancelled; unzipping starts only after the whole body is on disk.
                if (downloadZipfileToDisk(it, pdfReference)) {
                    unzipArchive(pdfReference)
                } else {
                    toUI { _callback(CnvDownloadResponse.DownloadCancelled(pdfReference)) }
                }
            }, { onDownloadError ->
                toUI {
                    _callback(CnvDownloadResponse.FailedToDownloadError(pdfReference, onDownloadError))
                }
            }))
    }

    /**
     * Returns a not-yet-subscribed request for the zip body, or null when the disk-space check
     * fails or the client cannot be built.
     */
    private fun downloadArchive(pdfReference: PdfReference, pdfCredentials: PdfCredentials): Single<ResponseBody>? {
        val availableSpaceMB = DiskSpaceUtil.getAvailableSpaceInMB()
        Tolbaaken.log(TolbaakenLogLevel.Warn) { "Available disk space: $availableSpaceMB MB" }

        // Fixed threshold of 100 MB free, whatever the archive size; the error carries both the
        // required and the available amount.
        if (availableSpaceMB < 100) {
            val info = "Not enough disk space! $availableSpaceMB available, 100 required!"

            Tolbaaken.log(TolbaakenLogLevel.Error) { info }

            toUI {
                _callback(CnvDownloadResponse.NotEnoughDiskSpaceError(
                    pdfReference,
                    Throwable(info),
                    100,
                    availableSpaceMB.toInt()
                ))
            }
            return null
        }

        try {
            val baseUrl = pdfReference.s3Reference.replaceAfterLast("/", "")
            val endpoint = pdfReference.s3Reference.replaceBeforeLast("/", "").removePrefix("/")

            // A new OkHttp client is built for each download, with a 20-second connect and
            // 30-second read timeout and the credentials interceptor attached.
            val pdfZipApi = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient()
                    .newBuilder()
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .addInterceptor(PdfCredentialsInterceptor(pdfCredentials))
                    .build()
                )
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PdfZipApi::class.java)

            return pdfZipApi.getArchive(endpoint)
                .subscribeOn(Schedulers.io())

        } catch (e: IllegalArgumentException) {
            Tolbaaken.log(TolbaakenLogLevel.Error,e) { e.message.orEmpty() }
        } catch (pdfCredentialsException: PdfCredentialsException) {
            Tolbaaken.log(TolbaakenLogLevel.Error,pdfCredentialsException) { pdfCredentialsException.message.orEmpty() }

            // Only UNAUTHORIZED and PAYMENT_REQUIRED get a dedicated callback; other credential
            // codes are just logged.
            when (pdfCredentialsException.credentialResponseCode) {
                CredentialResponseCodes.UNAUTHORIZED -> toUI { _callback(CnvDownloadResponse.UserUnauthorisedError(pdfReference, pdfCredentials, pdfCredentialsException)) }
                CredentialResponseCodes.PAYMENT_REQUIRED -> toUI { _callback(CnvDownloadResponse.PaymentRequiredError(pdfReference, pdfCredentials, pdfCredentialsException)) }
                else -> { }
            }

        } catch (exception: Exception) {
            Tolbaaken.log(TolbaakenLogLevel.Error,exception) { exception.message.orEmpty() }
        }
        return null
    }

    /**
     * Returns true only when the whole stream was written; false means it was interrupted or an IO
     * error was already reported.
     */
    private fun downloadZipfileToDisk(body: ResponseBody, pdfReference: PdfReference): Boolean {
        val zipFileLocation = FileLocationHelper.getZipFileLocation(_pdfSaveLocation, pdfReference)

        Tolbaaken.log(TolbaakenLogLevel.Debug) { "zipFileLocation: $zipFileLocation" }

        // Write the zip file to disk
        val zipFile = File(zipFileLocation)

        Tolbaaken.log(TolbaakenLogLevel.Debug) { "Download & Write operation running on bg thread: ${Looper.myLooper() != Looper.getMainLooper()}" }

        val inputStream = body.byteStream()
        val outputStream = try {
            FileOutputStream(zipFile)
        } catch (e: IOException) {
            Tolbaaken.log(TolbaakenLogLevel.Error,e) { "Failed to write Zip to disk!" }
            inputStream.close()
            toUI { _callback(CnvDownloadResponse.FailedToUnzipError(pdfReference, e)) }
            return false
        }

        // Added to the parent so that disposeDownload, by disposing _downloadDisposable, also
        // disposes this child and the loop below stops at its next chunk.
        val subscribeForInterruption = CompositeDisposable()
        _downloadDisposable.add(subscribeForInterruption)

        try {
            val buffer = ByteArray(4096)
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0

            while (true) {
                // Checked before each 4096-byte read, so a cancel takes effect within one chunk
                // and the partly written zip stays on disk.
                if (subscribeForInterruption.isDisposed) {
                    return false
                }

                val read = inputStream.read(buffer)

                if (read == -1) {
                    break
                }

                // Download progress is scaled to at most 95%, leaving the last step to the unzip:
                // 2 MB of a 4 MB body gives 0.5, reported as 47.5.
                val progressNormalized = fileSizeDownloaded.toFloat() / fileSize
                toUI { _callback(CnvDownloadResponse.Update(pdfReference, 0.95f * progressNormalized * 100)) }

                outputStream.write(buffer, 0, read)

                fileSizeDownloaded += read.toLong()
            }

            Tolbaaken.log(TolbaakenLogLevel.Debug) { "Writing completed!" }

            // Disposing here only ends the interruption check; the finally block disposes it
            // again, which has no further effect.
            subscribeForInterruption.dispose()
            outputStream.flush()

            return true

        } catch (e: IOException) {
            Tolbaaken.log(TolbaakenLogLevel.Error,e) { "Failed to write Zip to disk!" }

            e.printStackTrace()
            toUI { _callback(CnvDownloadResponse.FailedToUnzipError(pdfReference, e)) }
            return false

        } finally {
            // Runs on every exit, including the early return on interruption, so both streams are
            // always closed.
            inputStream.close()
            outputStream.close()
            subscribeForInterruption.dispose()
        }
    }

    private fun unzipArchive(pdfReference: PdfReference) {
        Tolbaaken.log(TolbaakenLogLevel.Debug) { "Unzipping ${FileLocationHelper.getZipFileLocation(_pdfSaveLocation, pdfReference)} ..." }

        // Unzip the file to a directory
        val unzippedPathLocation = FileLocationHelper.getUnarchiveDirectoryLocation(_pdfSaveLocation, pdfReference)

        // Extraction runs on an IO thread inside defer, so a ZipFile or Zippity exception reaches
        // the error handler below instead of being thrown from here.
        _downloadDisposable.add(Single.defer {
            Tolbaaken.log(TolbaakenLogLevel.Warn) { "Unzip running on bg thread: ${Looper.myLooper() != Looper.getMainLooper()}" }

            val zipFile = ZipFile(FileLocationHelper.getZipFileLocation(_pdfSaveLocation, pdfReference))

            Zippity.unzip(zipFile, File(unzippedPathLocation))

            Single.just(Unit)

        }.subscribeOn(Schedulers.io())
            .subscribe({ _ ->
                when (val localListResponse = LocalListRepository.assembleLocalList(_pdfSaveLocation)) {
                    is PdfListAssembleResponse.PdfList -> {
                        // After extraction the local list is rebuilt from disk and the first entry
                        // with the same publicationId is reported, since it carries the local file
                        // data the downloaded reference lacks.
                        if (localListResponse.pdfList.isNotEmpty()) {
                            val localReferences = localListResponse.pdfList.filter {
                                it.publicationId == pdfReference.publicationId
                            }
                            if (localReferences.isNotEmpty()) {
                                val localReference = localReferences[0]
                                toUI { _callback(CnvDownloadResponse.Update(localReference, 100f)) }
                                toUI { _callback(CnvDownloadResponse.Pdf(localReference)) }

                                // The zip is deleted only after the Pdf response has been queued,
                                // and only when a matching local entry was found.
                                removeZipArchive(localReference)

                            } else {
                                toUI {
                                    _callback(CnvDownloadResponse.FailedToUnzipError(
                                        pdfReference,
                                        Throwable("No local reference found that matches downloaded reference publicationId ${pdfReference.publicationId}")
                                    ))
                                }
                            }

                        } else {
                            toUI {
                                _callback(CnvDownloadResponse.FailedToUnzipError(
                                    pdfReference,
                                    Throwable("LocalListResponse.pdfList is empty!")
                                ))
                            }
                        }
                    }

                    is PdfListAssembleResponse.ServerNotAvailableError,
                    is PdfListAssembleResponse.ServerApiVersionMismatch -> {
                        // Do nothing
                    }

                    is PdfListAssembleResponse.InvalidStatusOccurred -> {
                        // Unlike the two cases above, which send nothing, an invalid status is
                        // passed to the caller.
                        toUI {
                            _callback(CnvDownloadResponse.InvalidStatusError(localListResponse.throwable))
                        }
                    }
                }
            }, { onUnzipError ->
                toUI { _callback(CnvDownloadResponse.FailedToUnzipError(pdfReference, onUnzipError)) }
                // On an unzip failure the zip is also deleted, so a later attempt starts from a
                // new download.
                removeZipArchive(pdfReference)
            })
        )
    }

    /**
     * A file that is missing or cannot be deleted just returns false and is not reported; only a
     * SecurityException reaches the callback.
     */
    internal fun removeZipArchive(pdfReference: PdfReference) {
        val zipLocation = FileLocationHelper.getZipFileLocation(_pdfSaveLocation, pdfReference)
        val localZipRemove = File(zipLocation)

        try {
            val deletionResult = localZipRemove.delete()
            if (deletionResult) {
                Tolbaaken.log(TolbaakenLogLevel.Debug) { "Removed ${localZipRemove.absoluteFile}" }
            }

        } catch (securityException: SecurityException) {
            Tolbaaken.log(TolbaakenLogLevel.Error,securityException) { "Failed to remove ${localZipRemove.absoluteFile}!" }
            toUI { _callback(CnvDownloadResponse.FailedToRemoveZipError(pdfReference, securityException)) }
        }
    }

    /**
     * Disposing cancels every added subscription, including the interruption child of a running
     * write. The composite is then replaced because a disposed CompositeDisposable disposes
     * anything added later at once, which would cancel the next preparePdf immediately.
     */
    fun disposeDownload() {
        if (!_downloadDisposable.isDisposed) {
            Tolbaaken.log(TolbaakenLogLevel.Debug) { "Disposing of download..." }
            _downloadDisposable.dispose()
            _downloadDisposable = CompositeDisposable()
        }
    }

    companion object {
    }
}
