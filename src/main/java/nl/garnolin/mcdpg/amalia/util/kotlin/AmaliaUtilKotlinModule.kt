/*
 * Registers the Kotlin utility Koin modules with the module system, and builds its settings from
 * the builder lambda when it is constructed. Install and registration do no work.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.util.kotlin.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.kotlin.di.utilKotlinModules
import org.koin.core.module.Module

/**
 * The Kotlin utility module: the coroutine dispatchers and the delayed loopable task factory.
 */
public class AmaliaUtilKotlinModule(
    settingsBuilder: AmaliaUtilKotlinSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaUtilKotlinSettings>(
    AmaliaUtilKotlinSettings.Builder().apply(settingsBuilder).build()
) {
    /**
     * Returns the shared list holding the registry lookup, the dispatchers and the task factory.
     */
    override fun provideKoinModules(): List<Module> = utilKotlinModules

    /**
     * The set of modules this one depends on comes from generated code, not from this class.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    /**
     * Empty: installing needs nothing beyond the Koin modules above.
     */
    override fun install(context: Context) {
    }

    override fun onRegistered() {
    }
}
