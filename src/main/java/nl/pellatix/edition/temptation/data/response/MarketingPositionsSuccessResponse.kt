package nl.pellatix.edition.temptation.data.response

import com.pellatix.temptationsdk.data.model.ResolveResponse
import nl.pellatix.edition.temptation.domain.model.MarketingPosition
import nl.pellatix.edition.temptation.domain.model.MarketingPositionExtraParams
import nl.pellatix.edition.temptation.domain.model.TemptationContentType

/**
 * The main purpose is to abstract away internally handled TemptationSDK types from any method consuming them.
 * It wraps the `ResolveResponse` passed to the SDK, - the actual data supplied from the backend.
 */
@Deprecated("Deprecated")
interface MarketingPositionsSuccessResponse {

    /**
     * Each entry corresponds to one paywall from the response, in the same order.
     */
    val marketingPositions: List<MarketingPosition>

    companion object {

        // Always returns TemptationMarketingPositionsSuccessResponse, so callers see only this
        // interface and not the SDK-backed class.
        fun createInstance(
            resolveResponse: ResolveResponse,
            contentType: TemptationContentType,
            params: List<MarketingPositionExtraParams>
        ): MarketingPositionsSuccessResponse {
            return TemptationMarketingPositionsSuccessResponse(resolveResponse, contentType, params)
        }
    }
}
