/*
 * Draws a thin horizontal divider between list items, with its width and color read from the
 * current theme data.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

@Composable
internal fun ListItemDivider(
    modifier: Modifier = Modifier
) {
    // The padding comes after fillMaxWidth, so the 20dp on each side is taken out of the
    // fractional width: a fraction of 0.9 on 400dp gives 360dp, and the line is 320dp.
    HorizontalDivider(
        modifier = modifier
            .fillMaxWidth(LocalThemeData.current.homeGameBundles.dimensions.widthFraction)
            .padding(horizontal = 20.dp),
        thickness = 0.5.dp,
        color = LocalThemeData.current.divider.color
    )
}
