/*
 * Puts its content inside a default MaterialTheme and provides the player theme and string
 * provider as composition locals, so descendants read colors and strings without passing them as
 * parameters.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.GameDestinationPlayerTheme
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.LocalGameDestinationPlayerTheme

@Composable
internal fun GameDestinationPlayerTheme(
    theme: GameDestinationPlayerTheme,
    stringProvider: StringProvider,
    content: @Composable () -> Unit
) {
    MaterialTheme {
        // Both locals are set in one provider, so content sees them together.
        CompositionLocalProvider(
            LocalGameDestinationPlayerTheme provides theme,
            LocalStringProvider provides stringProvider,
            content = content
        )
    }
}
