/*
 * Plugs the modern audio player into the module system. The constructor applies the caller's
 * builder lambda to a fresh settings Builder and builds the settings. provideKoinModules supplies
 * the dependency bindings. Once installation finishes, the shared media controller holder is
 * resolved from Koin and connected.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio

import android.content.Context

import generated.nl.garnolin.mcdpg.amalia.player.modern.audio.RequiredDependenciesGenerated

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.di.getPlayerModernAudioModules
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.SharedMediaControllerHolder

import org.koin.core.module.Module as KoinModule

class AmaliaPlayerModernAudioModule(settingsBuilder: AmaliaPlayerModernAudioSettings.Builder.() -> Unit) :
  AmaliaModule<AmaliaPlayerModernAudioSettings>(
    settings = AmaliaPlayerModernAudioSettings.Builder().apply(settingsBuilder).build()
  ) {

  override fun provideKoinModules(): List<KoinModule> = getPlayerModernAudioModules()

  override fun install(context: Context) {
    // no sdk setup needed.
  }

  override fun onRegistered() {
  }

  /**
   * The holder is looked up through Koin in this hook, while install does no setup of its own.
   */
  override fun onInstallationCompleted() {
    // Connect the shared audio controller
    AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<SharedMediaControllerHolder>().connect()
  }

  /**
   * Returns the generated set of module classes this module requires.
   */
  override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules
}
