/*
 * Holds a singleton object with four module class references in a read-only set, built once when
 * the object is first accessed.
 */
package generated.nl.garnolin.mcdpg.amalia.player.modern.tracking

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

public object RequiredDependenciesGenerated {
  /**
   * Includes the model module class, whose own set lists only AmaliaPlayerCommonModule.
   */
  public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
    AmaliaPlayerCommonModule::class,
    AmaliaPlayerModernModelModule::class,
    AmaliaUtilKotlinModule::class,
    AmaliaUtilPlatformModule::class,
  )
}
