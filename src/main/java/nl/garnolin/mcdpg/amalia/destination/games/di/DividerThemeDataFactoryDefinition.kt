package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.divider.DividerThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of it's [DividerThemeData.Factory]
 */
internal val DividerThemeDataFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    DividerThemeData.Factory()
}
