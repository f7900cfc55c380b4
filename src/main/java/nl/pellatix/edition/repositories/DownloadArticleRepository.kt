/*
 * Contract for downloading an article file as a raw OkHttp ResponseBody, with an optional metering
 * flag.
 */
package nl.pellatix.edition.repositories

import okhttp3.ResponseBody

interface DownloadArticleRepository {
    suspend fun downloadArticleFileRaw(url: String, useMetering: Boolean?): ResponseBody
}
