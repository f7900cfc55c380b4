/*
 * Koin definition that builds the explore tracking reducer from the shared tracking and the home
 * tracking reducer, both taken from the same scope. Passed parameters are unused.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationInteractionTracking
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.GamesDestinationExploreInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.GamesDestinationHomeInteractionTrackingReducer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GamesDestinationExploreInteractionTrackingReducerDefinition :
    Function2<Scope, ParametersHolder, GamesDestinationExploreInteractionTrackingReducer> {
    /**
     * Resolving the home reducer also resolves its own tracking. Under the factory registrations
     * in trackingModule, the explore reducer and its home reducer therefore each hold a separate
     * tracking instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GamesDestinationExploreInteractionTrackingReducer =
        GamesDestinationExploreInteractionTrackingReducer(
            tracking = scope.get<GamesDestinationInteractionTracking>(),
            homeTrackingReducer = scope.get<GamesDestinationHomeInteractionTrackingReducer>()
        )
}
