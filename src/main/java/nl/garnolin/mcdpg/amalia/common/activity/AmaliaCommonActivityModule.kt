/*
 * Builds its settings by applying the caller's lambda to a fresh Builder, then joins the SDK's
 * module system with no Koin modules, no install work and no registration hook. Only its generated
 * required-dependency set carries information.
 */
package nl.garnolin.mcdpg.amalia.common.activity

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.common.activity.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The module the SDK's activities require; it contributes only its own registration.
 */
class AmaliaCommonActivityModule(
    settingsBuilder: AmaliaCommonActivitySettings.Builder.() -> Unit
) : AmaliaModule<AmaliaCommonActivitySettings>(
    AmaliaCommonActivitySettings.Builder().apply(settingsBuilder).build()
) {
    override fun provideKoinModules(): List<Module> = emptyList()

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    override fun install(context: Context) = Unit

    override fun onRegistered() = Unit
}
