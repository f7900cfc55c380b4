/*
 * Turns the API's embedded-content pattern response into the domain model and returns it wrapped
 * in a Result.
 */
package nl.pellatix.edition.web.embedded.content.data.repository

import javax.inject.Inject
import nl.pellatix.edition.web.embedded.content.data.model.toDomainModel
import nl.pellatix.edition.web.embedded.content.data.remote.EmbeddedContentPatternApi
import nl.pellatix.edition.web.embedded.content.domain.model.EmbeddedContentPattern
import nl.pellatix.edition.web.embedded.content.domain.repository.EmbeddedContentPatternRepository

/**
 * Fetches the url patterns from the BFF on every call.
 */
internal class EmbeddedContentPatternRepositoryImpl @Inject constructor(
    private val api: EmbeddedContentPatternApi,
) : EmbeddedContentPatternRepository {
    override suspend fun fetchEmbeddedContentPattern(): Result<EmbeddedContentPattern> =
        api.fetchEmbeddedContentPattern().map { it.toDomainModel() }
}
