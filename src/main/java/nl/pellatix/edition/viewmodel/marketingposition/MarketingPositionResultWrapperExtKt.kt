/*
 * Attaches marketing-position data to repository results. wrapWithMarketingPositions loads
 * positions and wraps the value as Success or SoftFailure. updateMarketingPositions reloads
 * positions for an already wrapped result whose position matches the given classes.
 * wrapWithNoMarketingPositions wraps without loading. Every path carries the original value
 * through unchanged.
 */
package nl.pellatix.edition.viewmodel.marketingposition

import kotlin.reflect.KClass

import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepository
import nl.pellatix.edition.temptation.data.response.MarketingPositionsResponse
import nl.pellatix.edition.temptation.domain.model.MarketingPosition
import nl.pellatix.edition.temptation.domain.model.MarketingPositionPageType
import nl.pellatix.edition.temptation.domain.model.TemptationContentType
import nl.pellatix.edition.viewmodel.marketingposition.data.MarketingPositionTestEnvironment

@Deprecated("")
suspend fun <T : Any> RepositoryResult<T>.wrapWithMarketingPositions(
    repo: MarketingPositionRepository,
    isEditionContent: Boolean,
    temptationContentType: TemptationContentType,
    temptationPageType: MarketingPositionPageType
) = mapResultSuspend {
    // The test environment is always Production here, and the page type is placed first in the
    // free params.
    val result = repo.loadMarketingPositions(
        zoneOverride = null,
        isEditionContent = isEditionContent,
        freeParams = listOf(temptationPageType, MarketingPositionTestEnvironment.Production),
        contentType = temptationContentType
    )
    val response = result.transform { response, _ -> response }
    when {
        // Only a MarketingPositionsResponse.Success gives a Success wrapper; any other response,
        // or none, still keeps the original value as a SoftFailure.
        response is MarketingPositionsResponse.Success -> {
            MarketingPositionWrapper.Success(
                result = it,
                positionsResponse = response
            )
        }
        else -> MarketingPositionWrapper.SoftFailure(
            result = it,
        )
    }
}

suspend fun <T : Any> RepositoryResult<MarketingPositionWrapper<T>>.updateMarketingPositions(
    repo: MarketingPositionRepository,
    isEditionContent: Boolean,
    forMarketingPositions: Array<KClass<out MarketingPosition>> = arrayOf(MarketingPosition.PayWall::class)
): RepositoryResult<MarketingPositionWrapper<T>> {
    // A result that carries an error is returned as it is, before any position lookup.
    transform { _, error -> error }?.let { return this }
    val position = transform { marketingPosition, _ -> marketingPosition?.toMarketingPosition() }
    position ?: return this
    // With the default array, only a PayWall position triggers a reload; any other position class
    // returns the result unchanged.
    if (!forMarketingPositions.contains(position::class)) return this

    val originalResult = transform { marketingPosition, _ -> marketingPosition?.result }
        ?: throw IllegalStateException("The result did not have a value, nor an error")
    // The page type is the first MarketingPositionPageType among the position's params, or Unset
    // if there is none.
    return RepositoryResult.ofSuccess(originalResult).wrapWithMarketingPositions(
        repo = repo,
        isEditionContent = isEditionContent,
        temptationContentType = position.contentType,
        temptationPageType = position.params.filterIsInstance<MarketingPositionPageType>().firstOrNull() ?: MarketingPositionPageType.Unset
    )
}

fun <T : Any> RepositoryResult<T>.wrapWithNoMarketingPositions(): RepositoryResult<MarketingPositionWrapper<T>> =
    mapResult { MarketingPositionWrapper.SoftFailure(it) }
