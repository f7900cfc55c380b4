/*
 * Page state for a bundle: Loading until the first fetch succeeds, then Ready. The error is kept
 * apart so it can show over either.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.bundle

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundleDetails

internal data class BundleViewState(
    val bundleState: BundleState = BundleState.Loading,
    val error: Throwable? = null,
) {
    sealed interface BundleState {
        object Loading : BundleState

        data class Ready(val bundle: GameBundleDetails) : BundleState
    }
}
