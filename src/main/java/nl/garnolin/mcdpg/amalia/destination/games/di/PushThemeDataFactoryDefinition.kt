package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.push.PushThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of it's [PushThemeData.Factory]
 */
internal val PushThemeDataFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    val colorFactory: ColorFactory = get()

    PushThemeData.Factory(colorFactory)
}
