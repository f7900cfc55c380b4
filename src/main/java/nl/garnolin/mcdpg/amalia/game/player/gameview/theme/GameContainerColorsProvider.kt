/*
 * Chooses the palette from the theme flag, building a new default-colored instance on every call.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.theme

public object GameContainerColorsProvider {
    public fun create(isDarkTheme: Boolean): GameContainerColors {
        return if (isDarkTheme) {
            DarkColors()
        } else {
            LightColors()
        }
    }
}
