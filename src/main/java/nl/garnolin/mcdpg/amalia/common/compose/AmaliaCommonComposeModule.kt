/*
 * Settings come from applying the caller's lambda to a new Builder. provideKoinModules hands over
 * commonComposeModules, which bind this module from the registry and supply snackbar visuals.
 * Dependencies come from generated code, and install and onRegistered do nothing, so all the work
 * happens through Koin.
 */
package nl.garnolin.mcdpg.amalia.common.compose

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.common.compose.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.common.compose.di.commonComposeModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The shared Compose pieces of the SDK: colours, fonts, snackbars and the embed view wrapper.
 */
class AmaliaCommonComposeModule(
    settingsBuilder: AmaliaCommonComposeSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaCommonComposeSettings>(
    AmaliaCommonComposeSettings.Builder().apply(settingsBuilder).build()
) {
    override fun provideKoinModules(): List<Module> = commonComposeModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    override fun install(context: Context) = Unit

    override fun onRegistered() = Unit
}
