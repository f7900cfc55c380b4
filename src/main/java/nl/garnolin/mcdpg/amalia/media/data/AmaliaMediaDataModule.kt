/*
 * Registers the media data feature as an Amalia module. It builds its settings from the caller's
 * builder block, declares the generated set of required modules, and contributes the media data
 * Koin modules.
 */
package nl.garnolin.mcdpg.amalia.media.data

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.media.data.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.media.data.di.getMediaDataModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import kotlin.reflect.KClass

class AmaliaMediaDataModule(
  settingsBuilder: AmaliaMediaDataSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaMediaDataSettings>(
    settings = AmaliaMediaDataSettings.Builder()
      .apply(settingsBuilder)
      .build()
) {

  /**
   * Registration and install do nothing here; everything this module offers comes through its Koin
   * modules.
   */
  override fun onRegistered() = Unit

  override fun install(context: Context) = Unit

  override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

  override fun provideKoinModules(): List<Module> = getMediaDataModules()
}
