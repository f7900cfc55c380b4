/*
 * Resolves the paywall state for a single article by wrapping its id in an article configuration,
 * looking up the current user id from the auth repository, and asking the paywall repository for
 * that pair.
 */
package nl.pellatix.edition.temptation.domain.usecase

import javax.inject.Inject

import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository

class GetArticlePayWallStateUseCase @Inject constructor(
    private val repository: PayWallRepository,
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(articleId: String): PayWallState {
        val payWallConfiguration = PayWallConfiguration.Article(articleId = articleId)
        val userId = authRepository.getUserId()
        // The explicit type filter replaces the repository's empty default, so the request for an
        // article asks only for PayWall and FullScreen types.
        return repository.getPayWalls(
            config = payWallConfiguration,
            userId = userId,
            typeFilter = listOf(PayWallType.PayWall, PayWallType.FullScreen),
        )
    }
}
