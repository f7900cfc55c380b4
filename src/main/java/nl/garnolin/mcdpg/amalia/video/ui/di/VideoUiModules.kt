/*
 * Declares the video UI Koin modules. They look up the registered module and its settings, and
 * from these build the fonts provider, the interaction tracking and the auth gate starter.
 */
package nl.garnolin.mcdpg.amalia.video.ui.di

import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiSettings
import nl.garnolin.mcdpg.amalia.video.ui.auth.VideoAuthGateStarter
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaVideoUiModule> {
        // The registry result is cast with as?, so a missing entry and an entry of another type
        // both end in the error.
        get<AmaliaModuleRegistry>().get(AmaliaVideoUiModule::class) as? AmaliaVideoUiModule
            ?: error("No module registered for ${AmaliaVideoUiModule::class}")
    }
    // A factory, so the settings are read from the registered module on each injection.
    factory<AmaliaVideoUiSettings> { get<AmaliaVideoUiModule>().settings }
}

private val uiModule = module {
    // A factory, so the fonts are read from the current settings each time a provider is made.
    factory { AmaliaVideoUiFontsProvider(get<AmaliaVideoUiSettings>().fonts) }
    // Uses the single tracking dispatcher bound in the tracking modules, so those modules must be
    // loaded too.
    factory { VideoUiInteractionTracking(get<MCDPGTrackingDispatcher>(), get<AmaliaInteractionTrackingEventBuilderFactory>()) }
    // A single, so one video view at a time can be passing the auth gate.
    single { VideoAuthGateStarter(get<AmaliaAuthCoreModule>().authProvider, get<Monitor>()) }
}

/**
 * Returns a new list on each call, but the modules in it are the same instances every time.
 */
internal fun getVideoUiModules(): List<Module> = listOf(amaliaModule, uiModule)
