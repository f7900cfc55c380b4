/*
 * Suspending use case that forwards to AuthRepository.getUserId and returns its non-null id.
 */
package nl.pellatix.edition.identity.domain.usecase

import javax.inject.Inject

import nl.pellatix.edition.identity.domain.repository.AuthRepository

class GetUserIdUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(): String = authRepository.getUserId()
}
