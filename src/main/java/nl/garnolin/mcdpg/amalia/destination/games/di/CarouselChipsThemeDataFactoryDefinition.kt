package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.carouselchip.CarouselChipsThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of it's [CarouselChipsThemeData.Factory]
 */
internal val CarouselChipsThemeDataFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    val fontFamilyFactory: FontFamilyFactory = get()

    CarouselChipsThemeData.Factory(fontFamilyFactory)
}
