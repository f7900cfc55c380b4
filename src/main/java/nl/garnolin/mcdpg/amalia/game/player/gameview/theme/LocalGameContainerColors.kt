/*
 * Declares the composition local for the container palette; it has no default, so reading it
 * outside a provider throws AmaliaIllegalStateException.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException

/**
 * Being static, changing the provided value recomposes the whole provided subtree rather than
 * tracking individual readers.
 */
public val LocalGameContainerColors: ProvidableCompositionLocal<GameContainerColors> = staticCompositionLocalOf {
    throw AmaliaIllegalStateException("CompositionLocal GamesContainerColors not present - should be provided during theme setup")
}
