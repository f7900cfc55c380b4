/*
 * Domain contract for loading the patterns; callers receive success or failure as a Result.
 */
package nl.pellatix.edition.web.embedded.content.domain.repository

import nl.pellatix.edition.web.embedded.content.domain.model.EmbeddedContentPattern

interface EmbeddedContentPatternRepository {
    suspend fun fetchEmbeddedContentPattern(): Result<EmbeddedContentPattern>
}
