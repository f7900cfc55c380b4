/*
 * Holds the primary and secondary call-to-action buttons. Each is built by ButtonThemeData.create
 * from its own entry under the theme's cta buttons, using the same colour and font factories.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.cta

import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.button.ButtonThemeData

internal data class CtaThemeData(
    val primary: ButtonThemeData,
    val secondary: ButtonThemeData,
) {
    class Factory(
        private val colorFactory: ColorFactory,
        private val fontFamilyFactory: FontFamilyFactory,
    ) {
        /**
         * Both buttons take their label typography from the theme's title entry, so they differ
         * only in what their own button entries set.
         */
        fun create(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme): CtaThemeData =
            CtaThemeData(
                primary = ButtonThemeData.create(theme.buttons.cta.primary, theme, colorFactory, fontFamilyFactory),
                secondary = ButtonThemeData.create(theme.buttons.cta.secondary, theme, colorFactory, fontFamilyFactory),
            )
    }
}
