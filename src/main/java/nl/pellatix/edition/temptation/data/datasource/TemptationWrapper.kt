/*
 * Declares a contract for turning raw SDK template responses into results passed to a resolve
 * delegate, and for suspending resolution of marketing positions by content type, user and extra
 * parameters.
 */
package nl.pellatix.edition.temptation.data.datasource

import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import com.pellatix.temptationsdk.domain.ResolveDelegate
import nl.pellatix.edition.temptation.data.response.MarketingPositionsResponse
import nl.pellatix.edition.temptation.domain.model.MarketingPositionExtraParams
import nl.pellatix.edition.temptation.domain.model.TemptationContentType

interface TemptationWrapper {

    /**
     * This returns nothing, so any parsed outcome can reach callers only through the given
     * delegate or side effects.
     */
    fun parseRawResponse(resolveResponse: TemplatesResponseRaw, resolveDelegate: ResolveDelegate)

    suspend fun resolve(type: TemptationContentType, userId: String, params: List<MarketingPositionExtraParams>)
            : MarketingPositionsResponse?
}
