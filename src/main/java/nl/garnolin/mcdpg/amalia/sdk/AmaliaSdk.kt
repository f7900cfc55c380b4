/*
 * Provides the single entry point that sets up the SDK. It starts a dedicated Koin context on the
 * application context, loads bindings for the settings and the shared module registry, and then
 * hands the caller's modules to the installer. The installer receives the same registry and Koin
 * context, so modules it installs can resolve what was loaded here.
 */
package nl.garnolin.mcdpg.amalia.sdk

import android.content.Context

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInstallationException
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.sdk.module.AmaliaModuleInstaller

import org.koin.android.logger.AndroidLogger
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.dsl.module

object AmaliaSdk {
    /**
     * Set before any setup work runs, so even a failed install blocks later calls.
     */
    private var isInstalled: Boolean = false

    internal val moduleRegistry: AmaliaModuleRegistry = AmaliaModuleRegistry()
    private val moduleInstaller = AmaliaModuleInstaller(moduleRegistry)
    private val amaliaKoin = AmaliaKoinContext.getInstance()

    fun install(
        context: Context,
        settings: AmaliaSdkSettings,
        modules: List<AmaliaModule<*>>,
        containsRn: Boolean = false,
        koinLogger: Logger = AndroidLogger(),
        extraKoinModules: List<Module> = emptyList()
    ) {
        // A second call always throws instead of reinstalling.
        if (isInstalled) {
            throw AmaliaInstallationException("AmaliaSdk has already been installed! It cannot be installed again.")
        }
        isInstalled = true

        val koinModules = getKoinModules(settings)

        // The application context is used so long-lived Koin objects don't hold on to an Activity.
        val applicationContext = context.applicationContext
        amaliaKoin.start(applicationContext, koinLogger)
        // Loaded after start and before the installer runs, so the installed modules can resolve
        // these bindings.
        amaliaKoin.load(koinModules)

        moduleInstaller.install(
            context = applicationContext,
            modules = modules,
            containsRn = containsRn,
            amaliaKoin = amaliaKoin,
            extraKoinModules = extraKoinModules
        )
    }

    private fun getKoinModules(settings: AmaliaSdkSettings): List<Module> {
        return listOf(
            module { factory { settings } },
            module { single { moduleRegistry } }
        )
    }
}
