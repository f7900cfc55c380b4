/*
 * Holds a singleton object with six module class references in a read-only set, typed so that only
 * AmaliaModule subclasses can be listed.
 */
package generated.nl.garnolin.mcdpg.amalia.player.modern.video

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.tracking.AmaliaTrackingModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule

public object RequiredDependenciesGenerated {
  /**
   * Contains the core, model and tracking player module classes alongside
   * AmaliaPlayerCommonModule, AmaliaTrackingModule and AmaliaUtilKotlinModule.
   */
  public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
    AmaliaPlayerCommonModule::class,
    AmaliaPlayerModernCoreModule::class,
    AmaliaPlayerModernModelModule::class,
    AmaliaPlayerModernTrackingModule::class,
    AmaliaTrackingModule::class,
    AmaliaUtilKotlinModule::class,
  )
}
