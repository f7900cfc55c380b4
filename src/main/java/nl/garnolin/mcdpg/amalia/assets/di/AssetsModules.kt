/*
 * Declares the Koin definitions for the assets feature and groups them into one list. The assets
 * module comes from AmaliaModuleRegistry, and resources, fonts, string providers and resource
 * helpers are built from injected dependencies.
 */
package nl.garnolin.mcdpg.amalia.assets.di

import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.assets.AmaliaFontRepository
import nl.garnolin.mcdpg.amalia.assets.AmaliaResourceProvider
import nl.garnolin.mcdpg.amalia.assets.AmaliaResources
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.assets.strings.StringProviderFactory
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import org.koin.dsl.module

private val amaliaModule =
    module {
        // Resolved once and then cached; resolution throws if no assets module is registered, so
        // the registry must be filled first.
        single {
            (
                get<AmaliaModuleRegistry>().get(AmaliaAssetsModule::class)
                    ?: error("No module registered for ${AmaliaAssetsModule::class}")
            ) as AmaliaAssetsModule
        }

        factory {
            get<AmaliaAssetsModule>().settings
        }
    }

private val assetModule =
    module {
        factory { AmaliaResources(get()) }
        // Singleton, so every consumer shares one font repository.
        single { AmaliaFontRepository(get()) }
    }

private val stringProviderModule =
    module {
        factory { StringProviderFactory() }
        // Each injection builds a new provider from the current AmaliaSdkSettings.
        factory<StringProvider> { get<StringProviderFactory>().createFromSettings(get<AmaliaSdkSettings>()) }
    }

private val resourceHelperModule =
    module {
        factory { AmaliaResourceProvider(get()) }
    }

internal val assetsModules =
    listOf(
        amaliaModule,
        assetModule,
        stringProviderModule,
        resourceHelperModule,
    )
