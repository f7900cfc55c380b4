package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.GameDetailsWithStateEnricher
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.RecentlyPlayedOptionItemsFilter
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text.GamePublicationProgressStartedTextFormatter
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text.GamePublicationResultCompletedTextFormatter
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text.GameStatusDataTextFormatter

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Koin module for the games use-case helpers. Every entry uses factoryOf, so each injection builds
 * a new instance and nothing is shared between callers; constructor parameters are resolved from
 * the graph.
 */
internal val usecaseUtilModule = module {
    factoryOf(::GameStatusDataTextFormatter)
    factoryOf(::GamePublicationResultCompletedTextFormatter)
    factoryOf(::GamePublicationProgressStartedTextFormatter)
    factoryOf(::GameDetailsWithStateEnricher)
    factoryOf(::RecentlyPlayedOptionItemsFilter)
}
