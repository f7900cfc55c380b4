/*
 * Declares the composition local for container typography; with no default, reading it outside a
 * provider throws AmaliaIllegalStateException.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException

/**
 * Being static, a new provided value recomposes the whole subtree beneath the provider instead of
 * tracking individual reads.
 */
public val LocalGameContainerTypography: ProvidableCompositionLocal<GameContainerTypography> =
    staticCompositionLocalOf {
        throw AmaliaIllegalStateException("CompositionLocal GameContainerTypography not present - should be provided during theme setup")
    }
