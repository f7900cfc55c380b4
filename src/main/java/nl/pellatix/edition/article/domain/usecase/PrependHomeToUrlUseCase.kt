/*
 * Joins the injected home base URL's string form and the given path by plain concatenation, adding
 * no separator.
 */
package nl.pellatix.edition.article.domain.usecase

import javax.inject.Inject
import nl.pellatix.network.url.HomeBaseUrl
import okhttp3.HttpUrl

internal class PrependHomeToUrlUseCase @Inject constructor(
    @HomeBaseUrl private val baseUrl: HttpUrl,
) {
    operator fun invoke(url: String): String = baseUrl.toString() + url
}
