/*
 * Exposes the current integration as a StateFlow, with a suspending call that replaces it.
 */
package nl.pellatix.edition.domain.analytics.consent.privacywall

import kotlinx.coroutines.flow.StateFlow

interface PrivacyWallIntegrationDelegate {
    val privacyWallIntegrationState: StateFlow<PrivacyWallIntegration>
    suspend fun updatePrivacyWallIntegrationState(newState: PrivacyWallIntegration)
}
