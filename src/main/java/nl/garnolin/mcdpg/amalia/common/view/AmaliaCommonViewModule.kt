/*
 * Applies the caller's lambda to a new Builder for its settings and contributes commonViewModules,
 * which only bind this module and its settings from the registry. Required dependencies come from
 * generated code, and install and onRegistered do nothing.
 */
package nl.garnolin.mcdpg.amalia.common.view

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.common.view.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.common.view.di.commonViewModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The shared Android views of the SDK: the seekbar, the morphing button and the recycler base classes.
 */
class AmaliaCommonViewModule(
    settingsBuilder: AmaliaCommonViewSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaCommonViewSettings>(
    AmaliaCommonViewSettings.Builder().apply(settingsBuilder).build()
) {
    override fun provideKoinModules(): List<Module> = commonViewModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    override fun install(context: Context) = Unit

    override fun onRegistered() = Unit
}
