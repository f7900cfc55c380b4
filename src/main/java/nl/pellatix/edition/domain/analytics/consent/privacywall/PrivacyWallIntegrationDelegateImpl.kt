/*
 * Keeps the latest PrivacyWallIntegration in a state flow. The flow starts at
 * PrivacyWallIntegrationDefaultState, each update replaces the whole value, and collectors read it
 * through a read-only view.
 */
package nl.pellatix.edition.domain.analytics.consent.privacywall

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PrivacyWallIntegrationDelegateImpl @Inject constructor(
) : PrivacyWallIntegrationDelegate {

    private val _privacyWallIntegrationState: MutableStateFlow<PrivacyWallIntegration> =
        MutableStateFlow(PrivacyWallIntegrationDefaultState())
    override val privacyWallIntegrationState: StateFlow<PrivacyWallIntegration> =
        _privacyWallIntegrationState.asStateFlow()

    override suspend fun updatePrivacyWallIntegrationState(newState: PrivacyWallIntegration) {
        // On a MutableStateFlow, emit does not suspend, and collectors skip a value equal to the
        // current one.
        _privacyWallIntegrationState.emit(newState)
    }
}
