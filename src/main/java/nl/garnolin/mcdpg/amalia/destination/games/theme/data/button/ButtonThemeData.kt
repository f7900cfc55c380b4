/*
 * Turns one button entry of the theme into the colours, label style, corner radius and
 * capitalisation a button is drawn with. The label colour is resolved once and used both as
 * Colors.label and as the text style's colour, so the two always agree.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.textStyle

/**
 * cornerRadius keeps the theme's value exactly as given; no unit is applied to it here.
 */
internal data class ButtonThemeData(
    val colors: Colors,
    val textStyle: TextStyle,
    val cornerRadius: Int,
    val capitalisation: Capitalisation,
) {
    data class Colors(
        val background: Color,
        val border: Color,
        val label: Color,
    )

    /**
     * The drawing side's own copy of the theme's capitalisation setting, filled by an exhaustive
     * when in create.
     */
    enum class Capitalisation {
        AllCaps,
        NoTransformation,
    }

    companion object {
        fun create(
            button: MCDPGGamesDestinationThemes.GamesDestinationTheme.Button,
            theme: MCDPGGamesDestinationThemes.GamesDestinationTheme,
            colorFactory: ColorFactory,
            fontFamilyFactory: FontFamilyFactory,
        ): ButtonThemeData {
            val label = colorFactory.create(button.colors.textColor)
            // The label style uses the theme's title typography at 16 sp bold. The label colour is
            // passed explicitly, so it overrides the colour of the typography entry.
            return ButtonThemeData(
                colors = Colors(
                    background = colorFactory.create(button.colors.backgroundColor),
                    border = colorFactory.create(button.colors.borderColor),
                    label = label,
                ),
                textStyle = textStyle(fontFamilyFactory, colorFactory, theme.typography.title, 16, FontWeight.Bold, label),
                cornerRadius = button.cornerRadius,
                capitalisation = when (button.capitalisation) {
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps -> Capitalisation.AllCaps
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.NoTransformation ->
                        Capitalisation.NoTransformation
                },
            )
        }
    }
}
