/*
 * Fetches marketing positions in two steps. It first reads the logged-in user id from
 * AuthRepository, then asks a temptation instance, chosen by isEditionContent, to resolve the
 * content type for that user with the extra params. Loading runs inside
 * RepositoryResult.runInRepositoryScope on coco. Raw-response parsing instead runs without
 * suspending through withInstance and returns nothing.
 */
package nl.pellatix.edition.repositories.marketingposition

import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import com.pellatix.temptationsdk.domain.ResolveDelegate
import com.q42.tolbaaken.log
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.repositories.marketingposition.temptation.TemptationBuilders
import nl.pellatix.edition.temptation.data.response.MarketingPositionsResponse
import nl.pellatix.edition.temptation.domain.model.MarketingPositionExtraParams
import nl.pellatix.edition.temptation.domain.model.TemptationContentType
import kotlin.coroutines.CoroutineContext

@Deprecated("Use TemptationRepositoryImpl.kt")
internal class MarketingPositionRepositoryImpl constructor(
    private val coco: CoroutineContext,
    private val temptation: TemptationBuilders,
    private val authRepository: AuthRepository
) : MarketingPositionRepository {

    /**
     * Uses withInstanceSuspend so that resolve can suspend. The non-null assertion turns a null
     * resolve result into a NullPointerException, raised inside the repository scope of the
     * caller.
     */
    private suspend fun getMarketingPositionData(
        userId: String,
        isEditionContent: Boolean,
        contentType: TemptationContentType,
        params: List<MarketingPositionExtraParams>
    ): MarketingPositionsResponse {

        log { "Perform temptation request contentType: `$contentType`, userId: `$userId`, isEditionContent: `$isEditionContent`, freeParams: `$params`" }

        return temptation.withInstanceSuspend(isEditionContent) {
            it.resolve(contentType, userId, params)!!
        }
    }

    override suspend fun loadMarketingPositions(
        zoneOverride: String?,
        isEditionContent: Boolean,
        freeParams: List<MarketingPositionExtraParams>,
        contentType: TemptationContentType,
    ): RepositoryResult<MarketingPositionsResponse> {

        log { "Performing temptation request with contentType: $contentType, and zoneOverride: $zoneOverride" }

        // The user id is read before the request because resolve takes it as an input.
        return RepositoryResult.runInRepositoryScope(coco) {

            val userId = resolveLoggedInUserId()
            log { "resolved userId to $userId" }

            getMarketingPositionData(userId, isEditionContent, contentType, freeParams)
        }
    }

    override fun parseRawResponse(
        resolveResponse: TemplatesResponseRaw,
        resolveDelegate: ResolveDelegate,
        isEditionContent: Boolean
    ) {
        // The same isEditionContent flag that picks the instance for loading also picks it here,
        // so parsing uses the matching temptation setup.
        temptation.withInstance(isEditionContent) { temptation ->
            temptation.parseRawResponse(resolveResponse, resolveDelegate)
        }
    }

    /**
     * This is the only place the user id is read, so changing the identity source touches just
     * this line.
     */
    private suspend fun resolveLoggedInUserId() = authRepository.getUserId()
}
