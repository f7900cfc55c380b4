/*
 * Suspending use case that forwards to AuthRepository.getUserEmailAddress and passes its nullable
 * address through unchanged.
 */
package nl.pellatix.edition.identity.domain.usecase

import javax.inject.Inject

import nl.pellatix.edition.identity.domain.repository.AuthRepository

class GetUserEmailAddressUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(): String? = authRepository.getUserEmailAddress()
}
