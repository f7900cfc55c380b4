/*
 * Wires the podcast bookmark feature into Koin: the registered module and its settings, the
 * bookmark database and storage provider, and the platform-facing provider with its tracker and UI
 * provider. The database and both providers are singletons, so the platform provider and every
 * screen read the same bookmark list. Mappers, trackers and UI providers are factories and are
 * built anew on each lookup.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkSettings
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.PodcastBookmarkDatabase
import nl.garnolin.mcdpg.amalia.podcast.bookmark.mapper.ContentAccessCategoryMapper
import nl.garnolin.mcdpg.amalia.podcast.bookmark.mapper.PodcastBookmarkMapper
import nl.garnolin.mcdpg.amalia.podcast.bookmark.provider.AmaliaPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.provider.AmaliaPodcastBookmarkUiProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.tracking.PodcastBookmarkInteractionTracker
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    // Takes the module instance from the registry. If none is registered, or the instance has
    // another type, resolving this fails with an error naming the class.
    single<AmaliaPodcastBookmarkModule> {
        get<AmaliaModuleRegistry>().get(AmaliaPodcastBookmarkModule::class) as? AmaliaPodcastBookmarkModule
            ?: error("No module registered for ${AmaliaPodcastBookmarkModule::class}")
    }
    // A factory, but it always reads the settings of the single registered module.
    factory<AmaliaPodcastBookmarkSettings> { get<AmaliaPodcastBookmarkModule>().settings }
}

private val storageModule = module {
    // One database and one provider, so every screen sees the same list of bookmarks.
    single { PodcastBookmarkDatabase.create(androidContext()) }
    // Built with its own new ContentAccessCategoryMapper on each lookup.
    factory { PodcastBookmarkMapper(ContentAccessCategoryMapper()) }
    // Storage work runs on the IO dispatcher, which is looked up by its qualifier.
    single {
        AmaliaPodcastBookmarkProvider(
            get<PodcastBookmarkDatabase>(),
            get<PodcastBookmarkMapper>(),
            get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
        )
    }
}

private val providerModule = module {
    factory { PodcastBookmarkInteractionTracker(get<MCDPGTrackingDispatcher>(), get<AmaliaInteractionTrackingEventBuilderFactory>()) }
    // The one instance ties the platform message handler to the shared storage provider; the
    // tracker it receives is built once, when this singleton is created.
    single {
        MCDPGPodcastBookmarkProvider(
            get<MCDPGPlatformMessageHandler>(),
            get<AmaliaPodcastBookmarkProvider>(),
            get<PodcastBookmarkInteractionTracker>(),
        )
    }
    // Built per lookup from the current settings and string provider.
    factory { AmaliaPodcastBookmarkUiProvider(get<AmaliaPodcastBookmarkSettings>(), get<StringProvider>()) }
}

/**
 * All three lists have to be loaded together, because providerModule resolves objects declared in
 * amaliaModule and storageModule.
 */
internal fun getMediaDataModules(): List<Module> = listOf(amaliaModule, storageModule, providerModule)
