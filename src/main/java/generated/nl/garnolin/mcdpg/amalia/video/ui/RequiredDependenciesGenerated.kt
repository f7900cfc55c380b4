/*
 * Collects fourteen module classes into one immutable set. They span auth content and core, common
 * compose, data and view, monitoring, tracking, platform utilities, assets, player common and
 * compat, the two legacy player modules, and video data. The object exists only to expose this
 * set.
 */
package generated.nl.garnolin.mcdpg.amalia.video.ui

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.auth.content.AmaliaAuthContentModule
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.common.compose.AmaliaCommonComposeModule
import nl.garnolin.mcdpg.amalia.common.data.AmaliaCommonDataModule
import nl.garnolin.mcdpg.amalia.common.view.AmaliaCommonViewModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.tracking.AmaliaTrackingModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import nl.garnolin.mcdpg.amalia.video.data.AmaliaVideoDataModule

/**
 * The Amalia modules this module requires.
 */
public object RequiredDependenciesGenerated {
  /**
   * Player compat already lists player common and the legacy media source and state modules, yet
   * they are named here too. setOf keeps each class once, in this alphabetical insertion order.
   */
  public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
    AmaliaAssetsModule::class,
    AmaliaAuthContentModule::class,
    AmaliaAuthCoreModule::class,
    AmaliaCommonComposeModule::class,
    AmaliaCommonDataModule::class,
    AmaliaCommonViewModule::class,
    AmaliaMonitoringModule::class,
    AmaliaPlayerCommonModule::class,
    AmaliaPlayerCompatModule::class,
    AmaliaPlayerLegacyMediasourceModule::class,
    AmaliaPlayerLegacyStateModule::class,
    AmaliaTrackingModule::class,
    AmaliaUtilPlatformModule::class,
    AmaliaVideoDataModule::class,
  )
}
