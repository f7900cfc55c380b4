/*
 * Declares the widest player dependency set: the legacy engine, media source and state modules,
 * the modern audio, core and video modules, and player common, network and Kotlin utilities. The
 * object holds only this immutable set, created on first access.
 */
package generated.nl.garnolin.mcdpg.amalia.player.compat

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.legacy.engine.AmaliaPlayerLegacyEngineModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.video.AmaliaPlayerModernVideoModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule

/**
 * The Amalia modules this module requires.
 */
public object RequiredDependenciesGenerated {
  /**
   * Entries are direct needs, yet some already appear in other entries' sets; player common, for
   * example, is listed by legacy engine and media source. The same class can therefore be reached
   * by more than one path.
   */
  public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
    AmaliaNetworkModule::class,
    AmaliaPlayerCommonModule::class,
    AmaliaPlayerLegacyEngineModule::class,
    AmaliaPlayerLegacyMediasourceModule::class,
    AmaliaPlayerLegacyStateModule::class,
    AmaliaPlayerModernAudioModule::class,
    AmaliaPlayerModernCoreModule::class,
    AmaliaPlayerModernVideoModule::class,
    AmaliaUtilKotlinModule::class,
  )
}
