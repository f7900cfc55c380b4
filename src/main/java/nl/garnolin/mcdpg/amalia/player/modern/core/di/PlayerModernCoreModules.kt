/*
 * Declares the core mappers as Koin factories and exposes them as the list the core module hands
 * to Koin.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.di

import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.AmaliaPlaybackExceptionMapper
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.PlayableHistoryMapper
import org.koin.core.module.Module
import org.koin.dsl.module

private val mappingModule = module {
    // factory, not single: every get builds a new mapper.
    factory { AmaliaPlaybackExceptionMapper() }
    // Needs a PlayerHistoryKeyProvider declared elsewhere; resolving fails if none is declared.
    factory { PlayableHistoryMapper(get<PlayerHistoryKeyProvider>()) }
}

val playerModernCoreModules: List<Module> = listOf(mappingModule)
