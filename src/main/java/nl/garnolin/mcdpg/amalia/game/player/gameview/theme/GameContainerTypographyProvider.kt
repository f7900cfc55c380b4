/*
 * Builds the container typography from a palette, so text color follows whichever
 * GameContainerColors is passed in, such as one from GameContainerColorsProvider.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

public object GameContainerTypographyProvider {
    /**
     * All three styles share the completedSuccessText color, bold weight and centered alignment,
     * and differ only in size, stepping down 22, 20 and 18 sp from title to button text; switching
     * palettes needs a fresh call, since the styles keep the color they were built with.
     */
    public fun create(colors: GameContainerColors): GameContainerTypography {
        return GameContainerTypography(
            completedSuccessTitle = TextStyle(
                color = colors.completedSuccessText,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
            completedSuccessSubtitle = TextStyle(
                color = colors.completedSuccessText,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
            completedSuccessSecondaryButtonText = TextStyle(
                color = colors.completedSuccessText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
