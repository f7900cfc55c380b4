package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.material.MaterialThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of it's [MaterialThemeData.Factory]
 */
internal val MaterialThemeDataFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    val colorFactory: ColorFactory = get()

    MaterialThemeData.Factory(colorFactory)
}
