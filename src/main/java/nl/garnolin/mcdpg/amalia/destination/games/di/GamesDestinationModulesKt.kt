/*
 * Collects the Koin modules the games destination needs into one list. The destination module
 * instance is looked up from AmaliaModuleRegistry and its settings are exposed from it, while each
 * page-specific screen-size provider wraps the shared ScreenSizeDimensionProvider.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.common.compose.screensize.ScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.destination.games.AmaliaDestinationGamesModule
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.BundlePageScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.DetailPageScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.HomePageScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    // Resolved once; throws IllegalStateException on first injection if the registry has nothing
    // for this class, and the cast throws ClassCastException if the entry has another type.
    single {
        (get<AmaliaModuleRegistry>().get(AmaliaDestinationGamesModule::class)
            ?: error("No module registered for ${AmaliaDestinationGamesModule::class}")) as AmaliaDestinationGamesModule
    }
    // A factory, so settings are read from the singleton again on each injection.
    factory { get<AmaliaDestinationGamesModule>().settings }
}

private val usecaseModule = module { usecaseModuleDeclaration() }

private val uiModule = module { uiModuleDeclaration() }

private val viewStateConverterModule = module { ViewStateConverterModuleDefinition(this) }

private val viewModelModule = module { ViewModelModuleDefinition(this) }

private val screenSizeProviderModule = module {
    // Each injection creates a new provider around whatever ScreenSizeDimensionProvider the other
    // loaded modules supply.
    factory<HomePageScreenSizeDimensionProvider> { HomePageScreenSizeDimensionProvider(get<ScreenSizeDimensionProvider>()) }
    factory<DetailPageScreenSizeDimensionProvider> { DetailPageScreenSizeDimensionProvider(get<ScreenSizeDimensionProvider>()) }
    factory<BundlePageScreenSizeDimensionProvider> { BundlePageScreenSizeDimensionProvider(get<ScreenSizeDimensionProvider>()) }
}

/**
 * Koin modules required to be able to use amalia's project games destination.
 */
val gamesDestinationModules: List<Module> = listOf(
    amaliaModule,
    usecaseModule,
    viewStateConverterModule,
    viewModelModule,
    uiModule,
    screenSizeProviderModule,
    themeModule,
    trackingModule,
)
