/*
 * Holds the legacy state module's direct dependencies, assets and legacy media source, as a fixed
 * set created on first access.
 */
package generated.nl.garnolin.mcdpg.amalia.player.legacy.state

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule

/**
 * The Amalia modules this module requires.
 */
public object RequiredDependenciesGenerated {
  /**
   * Media source's own set adds common data and player common, and they are not repeated here.
   */
  public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
    AmaliaAssetsModule::class,
    AmaliaPlayerLegacyMediasourceModule::class,
  )
}
