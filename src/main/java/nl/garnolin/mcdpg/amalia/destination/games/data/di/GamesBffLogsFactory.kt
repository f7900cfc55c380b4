/*
 * Creates a GamesBffApi.Logs bound to the GamesBffApi instance resolved from the Koin scope.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.network.GamesBffApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GamesBffLogsFactory : (Scope, ParametersHolder) -> GamesBffApi.Logs {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GamesBffApi.Logs {
        // Logs is built through the resolved API object, so this requires a GamesBffApi
        // definition.
        return scope.get<GamesBffApi>().Logs()
    }
}
