/*
 * Declares the older contract for two tasks: fetching marketing positions for a content type, and
 * handing a raw templates response to a resolve delegate. Both members are deprecated in favour of
 * TemptationRepository.
 */
package nl.pellatix.edition.repositories.marketingposition

import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import com.pellatix.temptationsdk.domain.ResolveDelegate
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.temptation.data.response.MarketingPositionsResponse
import nl.pellatix.edition.temptation.domain.model.MarketingPositionExtraParams
import nl.pellatix.edition.temptation.domain.model.TemptationContentType

@Deprecated("Use TemptationRepository.kt")
interface MarketingPositionRepository {
    /**
     * The outcome is wrapped in a RepositoryResult. isEditionContent selects the temptation setup,
     * and zoneOverride may be null.
     */
    suspend fun loadMarketingPositions(
        zoneOverride: String?,
        isEditionContent: Boolean,
        freeParams: List<MarketingPositionExtraParams>,
        contentType: TemptationContentType,
    ): RepositoryResult<MarketingPositionsResponse>

    @Deprecated(
        message = "Use parseRawResponse from TemptationRepository.kt",
        replaceWith = ReplaceWith("TemptationRepository.parseRawResponse(...)")
    )
    /**
     * Returns nothing; any parsed output is delivered through resolveDelegate.
     */
    fun parseRawResponse(
        resolveResponse: TemplatesResponseRaw,
        resolveDelegate: ResolveDelegate,
        isEditionContent: Boolean
    )
}
