/*
 * Declares the composition local that carries ThemeData, with no usable default.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException

/**
 * Reading it without a provider above throws an exception; as a static local, a new value
 * recomposes the whole provided subtree.
 */
internal val LocalThemeData: ProvidableCompositionLocal<ThemeData> = staticCompositionLocalOf {
    throw AmaliaIllegalStateException(
        "CompositionLocal ThemeData not present - should be provided during theme setup"
    )
}
