/*
 * Declares the Retrofit GET call that loads the embedded content patterns from
 * rest/mobile/urlpatterns, wrapped in a Result.
 */
package nl.pellatix.edition.web.embedded.content.data.remote

import nl.pellatix.edition.web.embedded.content.data.model.EmbeddedContentPatternDto
import retrofit2.http.GET

internal interface EmbeddedContentPatternApi {
    /**
     * @return the embedded content patterns as [EmbeddedContentPatternDto]
     */
    @GET("rest/mobile/urlpatterns")
    suspend fun fetchEmbeddedContentPattern(): Result<EmbeddedContentPatternDto>
}
