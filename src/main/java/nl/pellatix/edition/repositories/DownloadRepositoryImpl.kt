/*
 * Downloads files through DownloadFileApi, either plainly or with an API key. The authenticated
 * path runs its raw call inside RepositoryResult.runInRepositoryScope on the injected coroutine
 * context, so the caller gets a wrapped result. The plain path returns the body itself.
 */
package nl.pellatix.edition.repositories

import kotlin.coroutines.CoroutineContext
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.network.api.download.DownloadFileApi
import nl.pellatix.network.runRetrofitCall
import okhttp3.ResponseBody

class DownloadRepositoryImpl (
    private val coco: CoroutineContext,
    private val genericApi: DownloadFileApi
) : DownloadRepository {

    override suspend fun downloadFileRaw(url: String): ResponseBody {
        // The !! turns a null from runRetrofitCall into a NullPointerException instead of a null
        // body.
        return genericApi.runRetrofitCall { api -> api.downloadFile(url) }!!
    }

    override suspend fun downloadAuthenticatedFile(
        url: String,
        apiKey: String
    ): RepositoryResult<ResponseBody> {
        return RepositoryResult.runInRepositoryScope(coco) {
            downloadAuthenticatedFileRaw(url, apiKey)
        }
    }

    /**
     * This method is public and unwrapped, so callers can take the body directly. When reached
     * from downloadAuthenticatedFile, a null result throws inside the block given to
     * runInRepositoryScope.
     */
    suspend fun downloadAuthenticatedFileRaw(
        url: String,
        apiKey: String
    ) : ResponseBody {
        return genericApi.runRetrofitCall { api -> api.downloadAuthenticatedFile(url, apiKey) }!!
    }

}
