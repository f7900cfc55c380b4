package nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Subscribe to a SpacingProvider to get updated when the AmaliaDestinationSpacing changes
 *
 * @param spacingProvider SpacingProvider to observe changes in
 */
@Composable
public fun observeSpacingProvider(spacingProvider: MCDPGDestinationSpacingProvider): AmaliaDestinationSpacing {
    // Starts from the provider's current spacing so the first frame has a value before any update
    // arrives.
    val spacingState = remember(spacingProvider) { mutableStateOf(spacingProvider.spacing) }

    DisposableEffect(spacingProvider) {
        // Listener updates write into state, which triggers recomposition; installing it before
        // onEnterDestination lets the provider report spacing immediately on enter.
        spacingProvider.updateListener = {
            spacingState.value = it
        }
        spacingProvider.onEnterDestination()
        onDispose {
            spacingProvider.onExitDestination()
        }
    }

    return spacingState.value
}
