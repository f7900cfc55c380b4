/*
 * A constant two-entry set, common data and player common, with no behaviour beyond exposing it.
 */
package generated.nl.garnolin.mcdpg.amalia.player.legacy.mediasource

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.common.data.AmaliaCommonDataModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule

/**
 * The Amalia modules this module requires.
 */
public object RequiredDependenciesGenerated {
  /**
   * Player common lists assets and network itself, and this set does not repeat them.
   */
  public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
    AmaliaCommonDataModule::class,
    AmaliaPlayerCommonModule::class,
  )
}
