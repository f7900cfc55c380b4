/*
 * Wraps a parsed resolve result so callers read marketing positions without touching SDK types.
 * ofResponse always yields Success.
 */
package nl.pellatix.edition.temptation.data.response

import com.pellatix.temptationsdk.data.model.ResolveResponse
import nl.pellatix.edition.temptation.domain.model.MarketingPosition
import nl.pellatix.edition.temptation.domain.model.MarketingPositionExtraParams
import nl.pellatix.edition.temptation.domain.model.TemptationContentType

@Deprecated("Deprecated")
sealed class MarketingPositionsResponse {

    data class Success(val marketingPositionsSuccessResponse: MarketingPositionsSuccessResponse) : MarketingPositionsResponse()

    /**
     * Returns the wrapped positions, or an empty list when this instance is not a Success.
     */
    val marketingPositions: List<MarketingPosition>
        get() = (this as? Success)?.marketingPositionsSuccessResponse?.marketingPositions ?: emptyList()

    companion object {

        /**
         * Delegates to MarketingPositionsSuccessResponse.createInstance, so the positions are only
         * built on first read.
         */
        fun ofResponse(
            resolveResponse: ResolveResponse,
            contentType: TemptationContentType,
            params: List<MarketingPositionExtraParams>
        ): MarketingPositionsResponse = Success(MarketingPositionsSuccessResponse.createInstance(resolveResponse, contentType, params))
    }
}
