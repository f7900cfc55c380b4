package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.gamestate.GameStateThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of it's [GameStateThemeData.Factory]
 */
internal val GameStateThemeDataFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    val fontFamilyFactory: FontFamilyFactory = get()

    GameStateThemeData.Factory(fontFamilyFactory)
}
