/*
 * Plugs networking into the AmaliaModule system. The settings lambda runs once, at construction,
 * against a fresh AmaliaNetworkSettings.Builder, and its result becomes the module's settings. The
 * install and registration hooks do nothing. Required dependencies come from a generated module
 * set, and the Koin bindings come from getNetworkModules.
 */
package nl.garnolin.mcdpg.amalia.network

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.network.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.network.di.getNetworkModules
import org.koin.core.module.Module
import kotlin.reflect.KClass

class AmaliaNetworkModule(
  settingsBuilder: AmaliaNetworkSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaNetworkSettings>(
  settings = AmaliaNetworkSettings.Builder().apply(settingsBuilder).build()
) {
  override fun install(context: Context) {
    // nop
  }

  override fun onRegistered() {
    // nop
  }

  override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

  override fun provideKoinModules(): List<Module> = getNetworkModules()
}
