package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.toolbar.ToolbarThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of it's [ToolbarThemeData.Factory]
 */
internal val ToolbarThemeDataFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    val fontFamilyFactory: FontFamilyFactory = get()
    val colorFactory: ColorFactory = get()

    ToolbarThemeData.Factory(fontFamilyFactory, colorFactory)
}
