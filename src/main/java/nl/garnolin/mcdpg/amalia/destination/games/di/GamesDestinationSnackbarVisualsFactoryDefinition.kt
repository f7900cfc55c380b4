/*
 * Koin definition that wraps the app-wide AmaliaSnackbarVisualsFactory in the games destination's
 * SnackbarVisualsFactory. Passed parameters are ignored.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.destination.games.error.SnackbarVisualsFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GamesDestinationSnackbarVisualsFactoryDefinition : Function2<Scope, ParametersHolder, SnackbarVisualsFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SnackbarVisualsFactory {
        // The shared factory must already be resolvable from this scope, or get throws here.
        val snackbarVisualsFactory = scope.get<AmaliaSnackbarVisualsFactory>()
        return SnackbarVisualsFactory(visualsFactory = snackbarVisualsFactory)
    }
}
