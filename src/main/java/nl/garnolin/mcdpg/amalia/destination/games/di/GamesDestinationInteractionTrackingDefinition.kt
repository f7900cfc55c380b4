/*
 * Koin definition that assembles GamesDestinationInteractionTracking from the
 * MCDPGTrackingDispatcher and the AmaliaInteractionTrackingEventBuilderFactory. Every reducer
 * definition in this package depends on it.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationInteractionTracking
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GamesDestinationInteractionTrackingDefinition :
    Function2<Scope, ParametersHolder, GamesDestinationInteractionTracking> {
    /**
     * Both lookups must be resolvable in the loaded Koin graph, or get throws when this tracking
     * is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GamesDestinationInteractionTracking =
        GamesDestinationInteractionTracking(
            dispatcher = scope.get<MCDPGTrackingDispatcher>(),
            trackingEventBuilderFactory = scope.get<AmaliaInteractionTrackingEventBuilderFactory>()
        )
}
