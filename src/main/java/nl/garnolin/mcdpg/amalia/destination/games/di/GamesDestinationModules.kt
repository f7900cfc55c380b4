/*
 * Registers the games destination's interaction tracking graph with Koin. The graph is one shared
 * tracking type plus five screen reducers, each wired through its definition class. Explore and
 * today reducers pull in a home reducer, and every reducer pulls in a tracking.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.tracking.GamesDestinationInteractionTracking
import nl.garnolin.mcdpg.amalia.destination.games.tracking.bundle.GamesDestinationBundleInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.destination.games.tracking.detail.GamesDestinationDetailInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.GamesDestinationExploreInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.GamesDestinationHomeInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.GamesDestinationTodayInteractionTrackingReducer

import org.koin.dsl.module

/**
 * Each entry is a factory, so every request builds new instances down the whole chain and nothing
 * is cached between callers. Dependencies resolve when get is called, so the order of the entries
 * does not matter.
 */
internal val trackingModule = module {
    factory<GamesDestinationInteractionTracking>(definition = GamesDestinationInteractionTrackingDefinition())
    factory<GamesDestinationHomeInteractionTrackingReducer>(definition = GamesDestinationHomeInteractionTrackingReducerDefinition())
    factory<GamesDestinationTodayInteractionTrackingReducer>(definition = GamesDestinationTodayInteractionTrackingReducerDefinition())
    factory<GamesDestinationExploreInteractionTrackingReducer>(definition = GamesDestinationExploreInteractionTrackingReducerDefinition())
    factory<GamesDestinationDetailInteractionTrackingReducer>(definition = GamesDestinationDetailInteractionTrackingReducerDefinition())
    factory<GamesDestinationBundleInteractionTrackingReducer>(definition = GamesDestinationBundleInteractionTrackingReducerDefinition())
}
