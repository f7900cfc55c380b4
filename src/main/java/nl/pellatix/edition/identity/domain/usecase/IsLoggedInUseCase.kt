/*
 * Synchronous use case that reports login state by delegating to
 * AuthenticationFlowHelper.isLoggedIn, without touching AuthRepository.
 */
package nl.pellatix.edition.identity.domain.usecase

import javax.inject.Inject

import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper

class IsLoggedInUseCase @Inject constructor(
        private val authenticationFlowHelper: AuthenticationFlowHelper
) {
    operator fun invoke(): Boolean = authenticationFlowHelper.isLoggedIn()
}
