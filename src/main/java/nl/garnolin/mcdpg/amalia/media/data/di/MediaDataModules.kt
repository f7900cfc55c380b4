/*
 * Registers with Koin the media data module from the registry, with its settings, and the playback
 * history database, repository and key provider.
 */
package nl.garnolin.mcdpg.amalia.media.data.di

import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataSettings
import nl.garnolin.mcdpg.amalia.media.data.playback.db.MediaDatabase
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    // Looked up once; a missing registration throws the first time this is resolved.
    single<AmaliaMediaDataModule> {
        get<AmaliaModuleRegistry>()[AmaliaMediaDataModule::class]
            ?: error("No module registered for ${AmaliaMediaDataModule::class}")
    }
    factory<AmaliaMediaDataSettings> { get<AmaliaMediaDataModule>().settings }
}

private val playbackModule = module {
    // One database for the SDK, as each instance opens the same file.
    single { MediaDatabase.create(androidContext()) }
    // Factories, so each injection builds a new repository and a new key provider.
    factory { PlayerHistoryRepository(get()) }
    factory { PlayerHistoryKeyProvider() }
}

/**
 * Returns the same module objects on each call, wrapped in a new list.
 */
fun getMediaDataModules(): List<Module> = listOf(amaliaModule, playbackModule)
