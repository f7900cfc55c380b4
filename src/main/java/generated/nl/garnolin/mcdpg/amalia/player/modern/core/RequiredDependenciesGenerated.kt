/*
 * Holds a singleton object with five module class references in a read-only set, typed so that
 * only AmaliaModule subclasses fit.
 */
package generated.nl.garnolin.mcdpg.amalia.player.modern.core

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

public object RequiredDependenciesGenerated {
  /**
   * Every entry here also appears in the audio package's set.
   */
  public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
    AmaliaMediaDataModule::class,
    AmaliaNetworkModule::class,
    AmaliaPlayerCommonModule::class,
    AmaliaPlayerModernModelModule::class,
    AmaliaUtilPlatformModule::class,
  )
}
