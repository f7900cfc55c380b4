/*
 * Declares the Koin dependency definitions for audio playback and exposes them as one list to load
 * into a Koin application. The playback module is looked up once in the module registry and cached
 * as a singleton. Its settings, and the share-state mapper built from their features, are
 * factories, so they are read again on each request. Tracking, intent, auth-gate and view-model
 * definitions pull in other definitions that must exist in the same container, such as the
 * tracking dispatcher, string provider, monitor and the qualified main dispatcher. Nothing is
 * resolved until something asks for it, so a missing dependency only shows up at its first lookup.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.di

import com.pellatix.trackerproperties.MCDPGTrackerProperties
import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackSettings
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AmaliaGetAuthPodcastContentUsecase
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AuthAudioContentMapper
import nl.garnolin.mcdpg.amalia.audio.playback.auth.PodcastAuthGateToastFactory
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaPodcastPlayerTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AudioUiInteractionTracker
import nl.garnolin.mcdpg.amalia.audio.playback.ui.AmaliaAudioPlayerViewModel
import nl.garnolin.mcdpg.amalia.audio.playback.ui.ShareInfoStateMapper
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaAudioPlaybackModule> {
        // The playback module must have been registered with the module registry beforehand
        val module: AmaliaModule<*> = get<AmaliaModuleRegistry>().get(AmaliaAudioPlaybackModule::class)
            ?: error("No module registered for ${AmaliaAudioPlaybackModule::class}")
        // The registry returns the generic module type, so this cast throws ClassCastException if
        // a different module was registered under this class key; the single keeps the first
        // successful result for the container's lifetime.
        module as AmaliaAudioPlaybackModule
    }
    // As a factory, each lookup reads settings from the cached module again instead of keeping its
    // own copy.
    factory<AmaliaAudioPlaybackSettings> { get<AmaliaAudioPlaybackModule>().settings }
}

private val trackingModule = module {
    // A single, so every view model built below shares this one tracker.
    single {
        AudioUiInteractionTracker(
            get<MCDPGTrackingDispatcher>(),
            get<AmaliaInteractionTrackingEventBuilderFactory>()
        )
    }
    factory {
        // MCDPGTrackerProperties is passed as an object directly, not resolved from Koin.
        AmaliaPodcastPlayerTrackingPropertiesProvider.Factory(
            MCDPGTrackerProperties,
            get<AmaliaPlayerModernTrackingKeyFactory>()
        )
    }
}

private val intentFactoryModule = module {
    factory { MCDPGAudioIntentFactory.create() }
}

private val authModule = module {
    factory { AuthAudioContentMapper() }
    factory { AmaliaGetAuthPodcastContentUsecase(get<AmaliaPodcastEpisodeRepository>()) }
    factory { PodcastAuthGateToastFactory(androidContext(), get<StringProvider>()) }
    // The auth provider is taken from the root scope of the Koin instance held by
    // AmaliaKoinContext, not from the scope resolving this factory, so AmaliaAuthCoreModule must
    // be registered in that root scope.
    factory {
        AudioAuthGateStarter(
            AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope
                .get<AmaliaAuthCoreModule>().authProvider,
            get<AuthAudioContentMapper>(),
            get<Monitor>(),
        )
    }
}

private val stateModule = module {
    factory { ShareInfoStateMapper(get<AmaliaAudioPlaybackSettings>().features) }
}

private val viewModelModule = module {
    // As a factory, each request builds a new view model, and the main dispatcher must be
    // registered under the matching qualifier or resolution fails.
    factory {
        AmaliaAudioPlayerViewModel(
            get<StringProvider>(),
            get<ShareInfoStateMapper>(),
            get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            get<AudioUiInteractionTracker>(),
            get<AmaliaSdkSettings>(),
            get<AmaliaCurrentAudioPlayerProvider>(),
            get<AmaliaAudioPlayerModernControlTracking>()
        )
    }
}

/**
 * Koin resolves definitions only when they are requested, so this list does not have to follow
 * dependency order, which is why stateModule can come after viewModelModule.
 */
val audioPlaybackModules: List<Module> = listOf(
    amaliaModule,
    trackingModule,
    intentFactoryModule,
    authModule,
    viewModelModule,
    stateModule
)
