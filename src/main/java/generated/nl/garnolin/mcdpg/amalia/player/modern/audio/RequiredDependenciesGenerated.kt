/*
 * Holds a singleton object with a fixed set of twelve module class references, each typed as some
 * AmaliaModule subtype with any type argument. Only KClass values are stored, so reading the set
 * neither builds nor starts any module.
 */
package generated.nl.garnolin.mcdpg.amalia.player.modern.audio

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.tracking.AmaliaTrackingModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

public object RequiredDependenciesGenerated {
  /**
   * Built with setOf, so iteration follows the written order and a repeated entry would collapse
   * into one. It already contains every class listed in the core, model and tracking sets.
   */
  public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
    AmaliaAssetsModule::class,
    AmaliaMediaDataModule::class,
    AmaliaMonitoringModule::class,
    AmaliaNetworkModule::class,
    AmaliaPersistenceModule::class,
    AmaliaPlayerCommonModule::class,
    AmaliaPlayerModernCoreModule::class,
    AmaliaPlayerModernModelModule::class,
    AmaliaPlayerModernTrackingModule::class,
    AmaliaTrackingModule::class,
    AmaliaUtilKotlinModule::class,
    AmaliaUtilPlatformModule::class,
  )
}
