/*
 * Wraps content in a MaterialTheme with its default settings and provides the container colors,
 * typography and string provider as composition locals, so any composable inside can read them.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider

@Composable
public fun Theme(
    colors: GameContainerColors,
    typography: GameContainerTypography,
    stringProvider: StringProvider,
    content: @Composable () -> Unit,
) {
    // Typography is passed separately from colors, so its text colors follow whichever palette it
    // was built from, not necessarily the colors given here.
    MaterialTheme {
        CompositionLocalProvider(
            LocalGameContainerColors provides colors,
            LocalGameContainerTypography provides typography,
            LocalStringProvider provides stringProvider,
            content = content,
        )
    }
}
