package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.common.compose.screensize.ScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.spotlight.SpotlightThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of it's [SpotlightThemeData.Factory]
 */
internal val SpotlightThemeDataFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    val colorFactory: ColorFactory = get()
    val fontFamilyFactory: FontFamilyFactory = get()
    val screenSizeDimensionProvider: ScreenSizeDimensionProvider = get()

    SpotlightThemeData.Factory(colorFactory, fontFamilyFactory, screenSizeDimensionProvider)
}
