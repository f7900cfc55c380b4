/*
 * Installs a batch of Amalia modules into the SDK's Koin context and the module registry, then
 * checks that each module's required dependencies are registered. install runs its steps in a
 * fixed order: load all Koin definitions, install and register each module, set the registry's RN
 * flag, verify dependencies, create eager instances, then notify each module. A missing dependency
 * throws an AmaliaInstallationException after loading and registration but before eager instances
 * or any completion callback.
 */
package nl.garnolin.mcdpg.amalia.sdk.module

import android.content.Context

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInstallationException
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.module.koin.AmaliaKoinModuleQualifiers

import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("TooGenericExceptionThrown")
internal class AmaliaModuleInstaller(private val moduleRegistry: AmaliaModuleRegistry) {
    fun install(
        context: Context,
        modules: List<AmaliaModule<*>>,
        containsRn: Boolean,
        amaliaKoin: AmaliaKoinContext,
        extraKoinModules: List<Module>,
    ) {
        // For each module, a Koin module binding that instance under its class qualifier comes
        // first, followed by the module's own Koin modules; extraKoinModules are appended last.
        val allModules = modules.flatMap { listOf(createAmaliaModuleKoinModule(it)) + it.provideKoinModules() } + extraKoinModules

        amaliaKoin.load(allModules)

        modules.forEach { installModule(context, it, containsRn) }

        if (containsRn) {
            moduleRegistry.hasInstalledContainingRn = true
        }

        // Runs only after every module in the list is registered, so a dependency met by another
        // module in the same batch passes whatever the list order.
        verifyModulesDependencies(modules)
        amaliaKoin.requireKoin("Create eager instances").createEagerInstances()
        modules.forEach { it.onInstallationCompleted() }
    }

    private fun createAmaliaModuleKoinModule(amaliaModule: AmaliaModule<*>) =
        module {
            val qualifier = AmaliaKoinModuleQualifiers.getQualifier(amaliaModule::class)
            single<AmaliaModule<*>>(qualifier) { amaliaModule }
        }

    private fun installModule(
        context: Context,
        module: AmaliaModule<*>,
        containsRn: Boolean,
    ) {
        module.install(context)
        // With containsRn the module goes through registerOnce; otherwise it goes through
        // registerReplace.
        if (containsRn) {
            moduleRegistry.registerOnce(module)
        } else if (!containsRn) {
            moduleRegistry.registerReplace(module)
        }
    }

    @Suppress("MaxLineLength")
    private fun verifyModulesDependencies(modules: List<AmaliaModule<*>>) {
        // Maps each missing dependency class to the set of modules requiring it. Example: if A and
        // C both require an unregistered B, the result is {B: {A, C}} and the message line reads
        // "Missing: B - required by: A, C".
        val missingModulesGroupedByRequester =
            modules
                .flatMap { sourceModule -> getMissingModules(sourceModule).map { it to sourceModule } }
                .groupBy { (requestedModule, _) -> requestedModule }
                .mapValues { (_, requestModules) -> requestModules.map { (_, sourceModule) -> sourceModule }.toSet() }

        if (missingModulesGroupedByRequester.isNotEmpty()) {
            throw AmaliaInstallationException(
                buildString {
                    appendLine("Some Amalia modules are missing!")
                    appendLine("Please install them by including them in the `modules` argument of `AmaliaSdk.install`.")
                    appendLine("The missing modules are:")
                    appendLine()
                    missingModulesGroupedByRequester.forEach { (requestedModule, requestModules) ->
                        val requestedModuleName = requestedModule.simpleName
                        val requestModuleNames = requestModules.map { requestModule -> requestModule::class.simpleName }
                        appendLine(
                            "Missing: $requestedModuleName - required by: ${requestModuleNames.joinToString(", ")}",
                        )
                    }
                },
            )
        }
    }

    /**
     * A dependency counts as missing when the registry returns null for its class, which also
     * counts modules registered by earlier install calls on this installer.
     */
    private fun getMissingModules(module: AmaliaModule<*>): List<KClass<out AmaliaModule<*>>> {
        return module.requiredDependencies().filter { requiredDependency ->
            moduleRegistry[requiredDependency] == null
        }
    }
}
