/*
 * Settings come from the caller's lambda applied to a fresh Builder. The module's work is all in
 * commonDataModules, which bind it from the registry and provide one AmaliaDeviceIdProvider.
 * install and onRegistered do nothing, and required dependencies come from generated code.
 */
package nl.garnolin.mcdpg.amalia.common.data

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.common.data.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.common.data.di.commonDataModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The data shared by the SDK's modules, such as the device id.
 */
class AmaliaCommonDataModule(
    settingsBuilder: AmaliaCommonDataSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaCommonDataSettings>(
    AmaliaCommonDataSettings.Builder().apply(settingsBuilder).build()
) {
    override fun provideKoinModules(): List<Module> = commonDataModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    override fun install(context: Context) = Unit

    override fun onRegistered() = Unit
}
