/*
 * Non-suspending use case where runBlocking holds the calling thread until
 * AuthRepository.getUserId returns the id.
 */
package nl.pellatix.edition.identity.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import nl.pellatix.edition.identity.domain.repository.AuthRepository

class GetUserIdBlockingUseCase @Inject constructor(
        private val authRepository: AuthRepository
) {
    operator fun invoke(): String = runBlocking { authRepository.getUserId() }
}
