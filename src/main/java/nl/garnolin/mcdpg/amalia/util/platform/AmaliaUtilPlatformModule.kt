/*
 * Defines the util platform module: it builds its settings from the supplied builder block,
 * exposes its Koin modules and a generated set of required module dependencies, and does nothing
 * on install or registration.
 */
package nl.garnolin.mcdpg.amalia.util.platform

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.util.platform.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.platform.di.utilPlatformModules
import org.koin.core.module.Module

public class AmaliaUtilPlatformModule(
    settingsBuilder: AmaliaUtilPlatformSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaUtilPlatformSettings>(
    AmaliaUtilPlatformSettings.Builder().apply(settingsBuilder).build()
) {
    /**
     * Returns the shared utilPlatformModules list directly.
     */
    override fun provideKoinModules(): List<Module> = utilPlatformModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    override fun install(context: Context) {
    }

    override fun onRegistered() {
    }
}
