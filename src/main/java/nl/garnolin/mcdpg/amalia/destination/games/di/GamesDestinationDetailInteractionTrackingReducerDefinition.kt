/*
 * Koin definition for the detail tracking reducer. It hands the reducer the
 * GamesDestinationInteractionTracking resolved from the calling scope and ignores any passed
 * parameters.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationInteractionTracking
import nl.garnolin.mcdpg.amalia.destination.games.tracking.detail.GamesDestinationDetailInteractionTrackingReducer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GamesDestinationDetailInteractionTrackingReducerDefinition :
    Function2<Scope, ParametersHolder, GamesDestinationDetailInteractionTrackingReducer> {
    /**
     * The tracking is looked up on every invoke, so each reducer gets whatever instance the scope
     * supplies at that moment.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GamesDestinationDetailInteractionTrackingReducer =
        GamesDestinationDetailInteractionTrackingReducer(tracking = scope.get<GamesDestinationInteractionTracking>())
}
