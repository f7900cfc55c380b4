/*
 * Builds the look of inactive and selected tabs from the theme's tab colours. create calls tab
 * once per state, pairing the inactive colours with normal weight and the active colours with
 * bold. Both tabs share the body font at size 16 and differ only in colours and weight.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.tab

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.textStyle

internal data class TabsThemeData(
    val default: Tab,
    val selected: Tab,
) {
    data class Tab(
        val colors: Colors,
        val textStyles: TextStyles,
    ) {
        data class Colors(
            val label: Color,
            val underline: Color,
        )

        data class TextStyles(val label: TextStyle)
    }

    class Factory(
        private val fontFamilyFactory: FontFamilyFactory,
        private val colorFactory: ColorFactory,
    ) {
        fun create(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme): TabsThemeData =
            TabsThemeData(
                default = tab(theme, theme.tabs.inactive, FontWeight.Normal),
                selected = tab(theme, theme.tabs.active, FontWeight.Bold),
            )

        private fun tab(
            theme: MCDPGGamesDestinationThemes.GamesDestinationTheme,
            colors: MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs.TabColors,
            weight: FontWeight,
        ): Tab {
            // The label colour is resolved once and used both in Colors and as the explicit colour
            // of the label text style, so the two always match.
            val label = colorFactory.create(colors.labelColor)
            return Tab(
                colors = Tab.Colors(label = label, underline = colorFactory.create(colors.underlineColor)),
                textStyles = Tab.TextStyles(label = textStyle(fontFamilyFactory, colorFactory, theme.typography.body, 16, weight, label)),
            )
        }
    }
}
