/*
 * Declares Koin definitions that resolve the registered common UI module and its settings, and
 * that wire screen-size calculators into a dimension provider.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.di

import nl.garnolin.mcdpg.amalia.common.compose.screensize.DefaultScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.common.compose.screensize.ScreenSizeDimensionCalculator
import nl.garnolin.mcdpg.amalia.common.compose.screensize.ScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.common.compose.screensize.category.ScreenSizeCategoryCalculator
import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiModule
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    // Looks the module up in the registry once per Koin scope and throws IllegalStateException
    // through error() if it is not registered.
    single {
        get<AmaliaModuleRegistry>().get(AmaliaDestinationCommonUiModule::class)
            ?: error(message = "No module registered for ${AmaliaDestinationCommonUiModule::class}")
    }
    // Resolves the module above on each request, so injecting the settings fails the same way when
    // the module is missing.
    factory {
        get<AmaliaDestinationCommonUiModule>().settings
    }
}

private val screenSizeModule = module {
    factory { ScreenSizeCategoryCalculator() }
    factory { ScreenSizeDimensionCalculator() }
    // Context and hardwareInfo have no definition here, so another loaded Koin module must provide
    // them.
    factory<ScreenSizeDimensionProvider> {
        DefaultScreenSizeDimensionProvider(
            context = get(),
            hardwareInfo = get(),
            screenSizeCategoryCalculator = get(),
            dimensionCalculator = get()
        )
    }
}

public val commonDestinationUiModules: List<Module> = listOf(
    amaliaModule,
    screenSizeModule
)
