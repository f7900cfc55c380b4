/*
 * Holds a singleton object with seven module class references in a read-only set. Unlike the
 * player sets, it includes AmaliaMessagingModule and AmaliaPodcastDataModule and no player module.
 */
package generated.nl.garnolin.mcdpg.amalia.podcast.bookmark

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.messaging.AmaliaMessagingModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.podcast.data.AmaliaPodcastDataModule
import nl.garnolin.mcdpg.amalia.tracking.AmaliaTrackingModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

public object RequiredDependenciesGenerated {
  /**
   * setOf keeps the written order when iterating, and adding a class that is already present would
   * leave the size at seven.
   */
  public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
    AmaliaAssetsModule::class,
    AmaliaMessagingModule::class,
    AmaliaPersistenceModule::class,
    AmaliaPodcastDataModule::class,
    AmaliaTrackingModule::class,
    AmaliaUtilKotlinModule::class,
    AmaliaUtilPlatformModule::class,
  )
}
