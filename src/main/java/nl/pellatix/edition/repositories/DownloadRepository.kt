/*
 * Declares downloads by URL: a plain one returning the body directly, and one keyed by an API key
 * whose body comes wrapped in a RepositoryResult.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.domain.RepositoryResult
import okhttp3.ResponseBody

interface DownloadRepository {
    suspend fun downloadFileRaw(url: String) : ResponseBody
    suspend fun downloadAuthenticatedFile(url: String, apiKey: String): RepositoryResult<ResponseBody>
}
