package nl.pellatix.network.api.cnv

import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBundle
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Although the result is a Result, the doc says unsuccessful HTTP statuses still throw.
 */
interface FetchCnvApi {
    /**
     * @throws retrofit2.HttpException in case of unsuccessful http status codes
     */
    @GET
    suspend fun fetchCnvContent(
        @Url path: String
    ): Result<ArticleDataBundle>
}
