/*
 * The Koin definitions that AmaliaCommonDataModule.provideKoinModules returns: the registered
 * module, its settings and the device id provider.
 */
package nl.garnolin.mcdpg.amalia.common.data.di

import nl.garnolin.mcdpg.amalia.common.data.AmaliaCommonDataModule
import nl.garnolin.mcdpg.amalia.common.data.AmaliaCommonDataSettings
import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaCommonDataModule> {
        // Fails with the error below when the registry holds no such module.
        get<AmaliaModuleRegistry>()[AmaliaCommonDataModule::class]
            ?: error("No module registered for ${AmaliaCommonDataModule::class}")
    }
    factory<AmaliaCommonDataSettings> { get<AmaliaCommonDataModule>().settings }
}

private val deviceIdModule = module {
    // single, so one provider, and therefore one lazily read id, serves the whole Koin graph.
    single { AmaliaDeviceIdProvider(get()) }
}

internal val commonDataModules: List<Module> = listOf(amaliaModule, deviceIdModule)
