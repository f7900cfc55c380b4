/*
 * Suspending use case that forwards to AuthRepository.getAccessToken and passes its nullable token
 * through unchanged.
 */
package nl.pellatix.edition.identity.domain.usecase

import javax.inject.Inject

import nl.pellatix.edition.identity.domain.repository.AuthRepository

class GetAccessTokenUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(): String? = authRepository.getAccessToken()
}
