/*
 * Binds the miniplayer's state, tracking, theming, routing and view model in Koin. The state
 * repository is a single fed with the current audio player provider and the IO dispatcher. The
 * view model reads that repository together with both trackers and runs on the main dispatcher.
 * The registered AmaliaMiniplayerUiModule is exposed as well, looked up in the module registry.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.miniplayer.ui.AmaliaMiniplayerUiModule
import nl.garnolin.mcdpg.amalia.miniplayer.ui.repository.MiniplayerStateRepository
import nl.garnolin.mcdpg.amalia.miniplayer.ui.router.MiniplayerMediaRouter
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MiniplayerTheme
import nl.garnolin.mcdpg.amalia.miniplayer.ui.tracking.PodcastMiniplayerInteractionTracker
import nl.garnolin.mcdpg.amalia.miniplayer.ui.viewmodel.MiniplayerViewModel
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaMiniplayerUiModule> {
        // Because of the as? cast, an entry of the wrong type fails the same way as a missing one,
        // with the error below.
        get<AmaliaModuleRegistry>().get(AmaliaMiniplayerUiModule::class) as? AmaliaMiniplayerUiModule
            ?: error("No module registered for ${AmaliaMiniplayerUiModule::class}")
    }
}

private val miniplayerModule = module {
    // One repository, so every miniplayer on screen follows the same current player.
    single {
        MiniplayerStateRepository(
            get<AmaliaCurrentAudioPlayerProvider>(),
            get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
        )
    }
    // A factory, so each view model gets its own tracker; the tracking dispatcher and event
    // builder factory come from elsewhere in the graph.
    factory { PodcastMiniplayerInteractionTracker(get<MCDPGTrackingDispatcher>(), get<AmaliaInteractionTrackingEventBuilderFactory>()) }
    // androidContext() only resolves when Koin was started with an Android context.
    factory { MiniplayerTheme.Factory(androidContext()) }
    factory { MiniplayerMediaRouter(get<MCDPGAudioIntentFactory>()) }
    // Koin's viewModel binding ties the instance to the requesting ViewModelStoreOwner, so it
    // survives configuration changes instead of being rebuilt on each injection.
    viewModel {
        MiniplayerViewModel(
            get<MiniplayerStateRepository>(),
            get<PodcastMiniplayerInteractionTracker>(),
            get<AmaliaAudioPlayerModernControlTracking>(),
            get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
        )
    }
}

/**
 * Both modules belong together: the first serves the registered module instance and the second
 * serves everything the view model needs.
 */
internal val miniplayerModules: List<Module> = listOf(amaliaModule, miniplayerModule)
