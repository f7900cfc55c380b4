package nl.pellatix.pdfviewer.lib.data.pdfdelete

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.FileNotFoundException

import kotlin.io.deleteRecursively

import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.pdfviewer.lib.FileLocationHelper
import nl.pellatix.pdfviewer.lib.data.pdflist.sublists.LocalListRepository
import nl.pellatix.pdfviewer.lib.domain.pdfdelete.PdfDeleteResponse
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListAssembleResponse

internal class PdfDeleteDataModel(private val _pdfSaveLocation: File) {

    internal val _pdfDeleteSubject: PublishSubject<PdfDeleteResponse> = PublishSubject.create()

    /**
     * Gather all PDF's that are available on the user's device.
     * All available PDF's will be presented as an [ArrayList].
     * If there are no PDF's available, this will also be presented as an empty [ArrayList].
     * @return [ArrayList] of [PdfReference]'s.
     */
    fun getAvailablePdfListForDeletion(): List<PdfReference> {
        val listAssembleResult = LocalListRepository.assembleLocalList(_pdfSaveLocation)
        if (listAssembleResult is PdfListAssembleResponse.PdfList) {
            return listAssembleResult.pdfList
        } else if (listAssembleResult is PdfListAssembleResponse.InvalidStatusOccurred) {
            Tolbaaken.log("InvalidStatusOccurred occurred: " + listAssembleResult.throwable.localizedMessage, listAssembleResult.throwable, TolbaakenLogLevel.Error)
            _pdfDeleteSubject.onNext(PdfDeleteResponse.InvalidStatusOccurred(listAssembleResult.throwable))
        } else if (listAssembleResult is PdfListAssembleResponse.ServerNotAvailableError) {
            Tolbaaken.log("Something went wrong, this scenario shouldn't occur for local list assembly...", listAssembleResult.throwable, TolbaakenLogLevel.Error)
            _pdfDeleteSubject.onNext(PdfDeleteResponse.InvalidStatusOccurred(listAssembleResult.throwable))
        } else if (listAssembleResult is PdfListAssembleResponse.ServerApiVersionMismatch) {
            Tolbaaken.log("InvalidServerApiVersion occurred -- SDK version: ${listAssembleResult.sdkServerApiVersion} != PdfRef version: ${listAssembleResult.pdfReference.apiVersion}", listAssembleResult.throwable, TolbaakenLogLevel.Error)
            _pdfDeleteSubject.onNext(
                PdfDeleteResponse.InvalidServerApiVersion(
                    listAssembleResult.sdkServerApiVersion,
                    listAssembleResult.pdfReference.apiVersion,
                    listAssembleResult.pdfReference
                )
            )
        }
        // Every non-list outcome returns an empty list after emitting its error on the subject, so
        // callers deleting from it delete nothing.
        return ArrayList()
    }

    /**
     * This method will delete all PDF's from the device which are not in the given list.
     * @param pdfReferenceList [ArrayList] of [PdfReference]'s. These PDF's will not be deleted from the device.
     * @param callback receives a [PdfDeleteResponse.UnableToDeleteError] for every PDF that could not be deleted.
     * The final result will be returned as a [PdfDeleteResponse.DeletedList] containing the deleted PDF's and
     * the PDF's that are currently available after the deletion attempt.
     */
    fun deleteAllPdfsAsideFromGivenList(
        pdfReferenceList: List<PdfReference>,
        callback: (PdfDeleteResponse) -> Unit = { _pdfDeleteSubject.onNext(it) }
    ) {
        val savedReferenceIds = pdfReferenceList.map { it.publicationId }
        // Matching is by publicationId only; anything stored locally whose id is not in the given
        // list is selected for deletion.
        val tbDeletedList = getAvailablePdfListForDeletion().filter { !savedReferenceIds.contains(it.publicationId) }
        Tolbaaken.log("To be Deleted List:", logLevel = TolbaakenLogLevel.Debug)
        tbDeletedList.forEach {
            Tolbaaken.log("TBDeleted: $it", logLevel = TolbaakenLogLevel.Debug)
        }


        val successfulDeletes = ArrayList<PdfReference>()

        // Try to delete all non-saved PDF's from the device
        for (pdfRef in tbDeletedList) {
            try {
                // The directory actually deleted is derived from the save location and
                // publicationId, not from fileLocation; fileLocation only has to be non-null.
                if (pdfRef.fileLocation != null) {
                    val fileLocation = File(
                        FileLocationHelper.getUnarchiveDirectoryLocation(
                            _pdfSaveLocation,
                            pdfRef
                        )
                    )
                    // A false result, such as a partial deletion, is neither added to the
                    // successes nor reported through the callback.
                    if (fileLocation.deleteRecursively()) {
                        successfulDeletes.add(pdfRef)
                    }
                } else {
                    callback(
                        PdfDeleteResponse.UnableToDeleteError(
                            pdfRef,
                            Throwable("Can't delete ${pdfRef.publicationId}! Filelocation is null!")
                        )
                    )
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                callback(PdfDeleteResponse.UnableToDeleteError(pdfRef, e))
            }
        }
        // The available list is assembled again after deleting so the result reflects what is
        // really left on disk; an assembly error there also gets emitted on the subject.
        callback(PdfDeleteResponse.DeletedList(successfulDeletes, getAvailablePdfListForDeletion()))
    }

    /**
     * Returns the subject itself, so subscribers only receive responses emitted after they
     * subscribe.
     */
    fun bindToPdfDeletion(): Observable<PdfDeleteResponse> {
        return _pdfDeleteSubject
    }
}
