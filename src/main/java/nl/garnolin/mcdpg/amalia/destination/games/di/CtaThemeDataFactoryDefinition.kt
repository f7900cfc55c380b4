package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.cta.CtaThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of it's [CtaThemeData.Factory]
 */
internal val CtaThemeDataFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    val colorFactory: ColorFactory = get()
    val fontFamilyFactory: FontFamilyFactory = get()

    CtaThemeData.Factory(colorFactory, fontFamilyFactory)
}
