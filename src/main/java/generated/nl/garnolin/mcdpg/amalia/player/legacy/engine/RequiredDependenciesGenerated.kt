/*
 * Holds the eight module classes the legacy engine depends on, from monitoring and persistence to
 * the legacy media source and state modules. They sit in one immutable set created on first
 * access.
 */
package generated.nl.garnolin.mcdpg.amalia.player.legacy.engine

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

/**
 * The Amalia modules this module requires.
 */
public object RequiredDependenciesGenerated {
  /**
   * Media source and state are listed here, and neither lists the engine in turn, so these entries
   * form no cycle back to it.
   */
  public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
    AmaliaMonitoringModule::class,
    AmaliaNetworkModule::class,
    AmaliaPersistenceModule::class,
    AmaliaPlayerCommonModule::class,
    AmaliaPlayerLegacyMediasourceModule::class,
    AmaliaPlayerLegacyStateModule::class,
    AmaliaUtilKotlinModule::class,
    AmaliaUtilPlatformModule::class,
  )
}
