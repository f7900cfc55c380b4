package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.section.SectionThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of it's [SectionThemeData.Factory]
 */
internal val SectionThemeDataFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    val colorFactory: ColorFactory = get()
    val fontFamilyFactory: FontFamilyFactory = get()

    SectionThemeData.Factory(colorFactory, fontFamilyFactory)
}
