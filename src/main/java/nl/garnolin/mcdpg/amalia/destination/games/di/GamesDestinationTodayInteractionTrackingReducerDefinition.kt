/*
 * Koin definition that builds the today tracking reducer from the shared tracking and the home
 * tracking reducer, both taken from the same scope. Passed parameters are unused.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationInteractionTracking
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.GamesDestinationHomeInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.GamesDestinationTodayInteractionTrackingReducer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GamesDestinationTodayInteractionTrackingReducerDefinition :
    Function2<Scope, ParametersHolder, GamesDestinationTodayInteractionTrackingReducer> {
    /**
     * Resolving the home reducer also resolves its own tracking. Under the factory registrations
     * in trackingModule, the today reducer and its home reducer therefore each hold a separate
     * tracking instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GamesDestinationTodayInteractionTrackingReducer =
        GamesDestinationTodayInteractionTrackingReducer(
            tracking = scope.get<GamesDestinationInteractionTracking>(),
            homeTrackingReducer = scope.get<GamesDestinationHomeInteractionTrackingReducer>()
        )
}
