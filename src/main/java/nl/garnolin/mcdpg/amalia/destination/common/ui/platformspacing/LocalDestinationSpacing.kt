package nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Provides the spacing to use in every Amalia Destination
 */
public val LocalDestinationSpacing: ProvidableCompositionLocal<AmaliaDestinationSpacing> =
    compositionLocalOf { AmaliaDestinationSpacing() }
