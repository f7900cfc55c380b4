/*
 * Downloads an article file as a raw response body through DownloadArticleApi, sending the current
 * consent string and the caller's optional metering flag with each request.
 */
package nl.pellatix.edition.repositories

import be.pellatix.consentstringprovider.ConsentStringProvider
import kotlin.coroutines.CoroutineContext
import nl.pellatix.network.api.article.DownloadArticleApi
import nl.pellatix.network.runRetrofitCall
import okhttp3.ResponseBody

class DownloadArticleRepositoryImpl(
    private val coco: CoroutineContext,
    private val genericApi: DownloadArticleApi,
) : DownloadArticleRepository{
    override suspend fun downloadArticleFileRaw(
        url: String,
        useMetering: Boolean?
    ): ResponseBody {
        // The !! throws a NullPointerException when runRetrofitCall yields null, so callers get a
        // body or an exception, never null.
        return genericApi.runRetrofitCall { api ->
            api.downloadArticleFile(
                url,
                ConsentStringProvider.consentString,
                useMetering = useMetering,
            )
        }!!
    }
}
