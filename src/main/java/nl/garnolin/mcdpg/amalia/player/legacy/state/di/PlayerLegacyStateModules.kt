/*
 * A Koin module that creates a new ContentMetadata.Factory on every request and hands it the
 * StringProvider from the graph.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.di

import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentMetadata
import org.koin.core.module.Module
import org.koin.dsl.module

private val metadataModule = module {
    factory { ContentMetadata.Factory(get<StringProvider>()) }
}

internal val playerLegacyStateModules: List<Module> = listOf(metadataModule)
