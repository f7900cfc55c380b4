package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.tab.TabsThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of it's [TabsThemeData.Factory]
 */
internal val TabsThemeDataFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    val fontFamilyFactory: FontFamilyFactory = get()
    val colorFactory: ColorFactory = get()

    TabsThemeData.Factory(fontFamilyFactory, colorFactory)
}
