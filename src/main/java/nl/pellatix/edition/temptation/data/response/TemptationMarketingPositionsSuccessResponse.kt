/*
 * Turns each paywall in an SDK resolve response into a MarketingPosition subtype chosen by the
 * paywall's position. Every subtype gets the same response, content type and params, and only the
 * view differs per paywall.
 */
package nl.pellatix.edition.temptation.data.response

import com.pellatix.temptationsdk.data.model.Position
import com.pellatix.temptationsdk.data.model.ResolveResponse
import nl.pellatix.edition.temptation.domain.model.MarketingPosition
import nl.pellatix.edition.temptation.domain.model.MarketingPositionExtraParams
import nl.pellatix.edition.temptation.domain.model.TemptationContentType
import nl.pellatix.edition.temptation.utils.getSafePayWalls

class TemptationMarketingPositionsSuccessResponse(
    val resolveResponse: ResolveResponse,
    val contentType: TemptationContentType,
    val params: List<MarketingPositionExtraParams>
) : MarketingPositionsSuccessResponse {


    /**
     * Computed once on first read and cached for later reads, using lazy's default synchronized
     * initialization.
     */
    override val marketingPositions: List<MarketingPosition> by lazy {
        val reducedContent = resolveResponse.reducedContent

        // Yields one position per paywall, in the same order. Positions of no explicit kind fall
        // through to the inner when.
        resolveResponse.getSafePayWalls().map { payWall ->
            when (val wallPosition = payWall.position) {
                is Position.Overlay -> MarketingPosition.Overlay(resolveResponse, contentType, params, payWall.view)
                is Position.Popup -> MarketingPosition.Popup(resolveResponse, contentType, params, payWall.view)
                is Position.Toast -> MarketingPosition.Toast(resolveResponse, contentType, params, payWall.view)
                is Position.FullScreen -> MarketingPosition.FullScreen(resolveResponse, contentType, params, payWall.view)
                else -> when {
                    // When reducedContent is true, any remaining position, including unknown
                    // kinds, becomes a PayWall. Otherwise only NoPosition does, and anything else
                    // maps to Invalid.
                    reducedContent -> MarketingPosition.PayWall(resolveResponse, contentType, params, payWall.view)
                    wallPosition is Position.NoPosition -> MarketingPosition.PayWall(resolveResponse, contentType, params, payWall.view)
                    else -> MarketingPosition.Invalid
                }
            }
        }
    }
}
