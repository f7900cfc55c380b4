/*
 * Models the result of assembling a PDF list as a closed set: one success variant holding the
 * references, and three failures for an unreachable server, an invalid status and an API version
 * mismatch. Each variant writes its own toString, equals and hashCode, giving value equality over
 * its fields, so results can be compared or matched in a when expression.
 */
package nl.pellatix.pdfviewer.lib.domain.pdflist

import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.enity.ServerApiVersion

sealed class PdfListAssembleResponse {
    class PdfList(val pdfList: List<PdfReference>) : PdfListAssembleResponse() {
        override fun toString(): String = "PdfList(pdfList=$pdfList)"
        /**
         * Identity short-circuits; otherwise it is equal only to another PdfList whose list
         * compares equal element by element.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else other is PdfList &&
                pdfList == other.pdfList
        }
        override fun hashCode(): Int {
            return pdfList.hashCode()
        }
    }
    class ServerNotAvailableError(val domain: String, val throwable: Throwable) : PdfListAssembleResponse() {
        override fun toString(): String = "ServerNotAvailableError(domain=$domain, throwable=$throwable)"
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else other is ServerNotAvailableError &&
                domain == other.domain &&
                throwable == other.throwable
        }
        override fun hashCode(): Int {
            // Combines both fields with the usual 31 multiplier, so an equal domain and throwable
            // always give equal hashes, as equals requires.
            return domain.hashCode() * 31 + throwable.hashCode()
        }
    }
    class InvalidStatusOccurred(val throwable: Throwable) : PdfListAssembleResponse() {
        override fun toString(): String = "InvalidStatusOccurred(throwable=$throwable)"
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else other is InvalidStatusOccurred &&
                throwable == other.throwable
        }
        override fun hashCode(): Int {
            return throwable.hashCode()
        }
    }
    /**
     * The three properties start unassigned and only this class can set them; toString, equals and
     * hashCode read all three, so each must be set before those are called or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    class ServerApiVersionMismatch protected constructor() : PdfListAssembleResponse() {
        lateinit var throwable: Throwable
            private set
        lateinit var pdfReference: PdfReference
            private set
        lateinit var sdkServerApiVersion: ServerApiVersion
            private set
        override fun toString(): String {
            return "ServerApiVersionMismatch(throwable=$throwable, pdfReference=$pdfReference, sdkServerApiVersion=$sdkServerApiVersion)"
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ServerApiVersionMismatch) {
                return false
            }
            return (throwable == other.throwable) &&
                (pdfReference == other.pdfReference) &&
                (sdkServerApiVersion == other.sdkServerApiVersion)
        }
        override fun hashCode(): Int {
            // Folds the three hashes in declaration order, multiplying by 31 at each step so that
            // swapping values changes the result.
            var result = throwable.hashCode()
            result = 31 * result + pdfReference.hashCode()
            result = 31 * result + sdkServerApiVersion.hashCode()
            return result
        }
    }
}
