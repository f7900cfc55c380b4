/*
 * Koin definition for the home tracking reducer, built around the
 * GamesDestinationInteractionTracking found in the scope. The today and explore definitions
 * resolve this reducer, so each of their reducers wraps one.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationInteractionTracking
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.GamesDestinationHomeInteractionTrackingReducer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GamesDestinationHomeInteractionTrackingReducerDefinition :
    Function2<Scope, ParametersHolder, GamesDestinationHomeInteractionTrackingReducer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GamesDestinationHomeInteractionTrackingReducer =
        GamesDestinationHomeInteractionTrackingReducer(tracking = scope.get<GamesDestinationInteractionTracking>())
}
