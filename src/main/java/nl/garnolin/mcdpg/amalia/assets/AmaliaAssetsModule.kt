/*
 * Registers the assets feature as an Amalia module. Its settings come from a caller's builder
 * lambda applied to a new AmaliaAssetsSettings.Builder, its Koin modules are assetsModules, and
 * its required dependencies come from a generated list.
 */
package nl.garnolin.mcdpg.amalia.assets

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.assets.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.assets.di.assetsModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import kotlin.reflect.KClass

class AmaliaAssetsModule(settingsBuilder: AmaliaAssetsSettings.Builder.() -> Unit) : AmaliaModule<AmaliaAssetsSettings>(
    settings = AmaliaAssetsSettings
        .Builder()
        .apply(settingsBuilder)
        .build()
) {
    override fun provideKoinModules(): List<Module> = assetsModules
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules
    /**
     * Neither installing nor registering does any extra work.
     */
    override fun install(context: Context) = Unit
    override fun onRegistered() = Unit
}
