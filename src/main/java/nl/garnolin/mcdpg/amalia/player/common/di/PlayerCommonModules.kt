/*
 * Defines the Koin definitions the common module contributes: its own instance and settings, a
 * package validator and an exception mapper.
 */
package nl.garnolin.mcdpg.amalia.player.common.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.player.common.packagevalidator.MediaBrowserPackageValidator
import org.koin.dsl.module

private val amaliaModule = module {
    // Looks the module up in the registry once; resolving it before registration throws an
    // IllegalStateException.
    single {
        get<AmaliaModuleRegistry>()
            .get(AmaliaPlayerCommonModule::class)
            ?: error("No module registered for ${AmaliaPlayerCommonModule::class}")
    }
    // A factory reads settings from that single on each request.
    factory {
        get<AmaliaPlayerCommonModule>().settings
    }
}

private val packageValidatorModule = module {
    factory {
        MediaBrowserPackageValidator(
            context = get(),
        )
    }
}

private val mapperModule = module {
    factory {
        AmaliaNetworkExceptionMapper()
    }
}
internal val playerCommonModules = listOf(amaliaModule, packageValidatorModule, mapperModule)
