/*
 * Fetches the archive.json list of PDF references, either as an RxJava Single or by suspending.
 */
package nl.pellatix.network.api.cnv

import io.reactivex.Single
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import retrofit2.http.GET

interface JsonArchiveApi {
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Will be removed, rxjava library can be removed after migration.",
        replaceWith = ReplaceWith("getArchive2")
    )
    @GET("archive.json")
    fun getArchive(): Single<List<PdfReference>>

    /**
     * Returns the parsed body directly and throws HttpException on a non-2xx status.
     */
    @GET("archive.json")
    suspend fun getArchive2(): List<PdfReference>
}
