/*
 * Registers the destination's page use case and its UI factories in a Koin module.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.feature.details.DetailsUsecase
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

/**
 * The use cases of the destination's pages.
 */
internal fun Module.usecaseModuleDeclaration() {
    // Creates a new DetailsUsecase on every request, with its constructor arguments resolved from
    // the same container.
    factoryOf(::DetailsUsecase)
}

/**
 * What the pages resolve while they are composed: the backstack of a route and the snackbar texts.
 */
internal fun Module.uiModuleDeclaration() {
    factory(definition = GamesDestinationBackstackFactoryDefinition())
    factory(definition = GamesDestinationSnackbarVisualsFactoryDefinition())
}
