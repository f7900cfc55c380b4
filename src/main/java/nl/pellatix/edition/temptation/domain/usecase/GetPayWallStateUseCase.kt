/*
 * Fetches paywall state for any configuration the caller builds, pairing it with the current user
 * id from the auth repository.
 */
package nl.pellatix.edition.temptation.domain.usecase

import javax.inject.Inject

import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository

class GetPayWallStateUseCase @Inject constructor(
    private val repository: PayWallRepository,
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(payWallConfig: PayWallConfiguration): PayWallState {
        val userId = authRepository.getUserId()
        // No type filter is passed, so the repository's empty default applies, unlike the article
        // use case, which narrows the types.
        return repository.getPayWalls(
            config = payWallConfig,
            userId = userId,
        )
    }
}
