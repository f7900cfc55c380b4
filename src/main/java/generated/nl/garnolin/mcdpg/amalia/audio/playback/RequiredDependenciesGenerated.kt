/*
 * Declares the fixed set of module classes this package requires, as KClass references to
 * AmaliaModule subtypes. The object's set is built on first access and is read-only. The element
 * type KClass<out AmaliaModule<*>> means only AmaliaModule subclasses compile here.
 */
package generated.nl.garnolin.mcdpg.amalia.audio.playback

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.auth.content.AmaliaAuthContentModule
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.common.activity.AmaliaCommonActivityModule
import nl.garnolin.mcdpg.amalia.common.view.AmaliaCommonViewModule
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.overlay.AmaliaOverlayModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.podcast.data.AmaliaPodcastDataModule
import nl.garnolin.mcdpg.amalia.tracking.AmaliaTrackingModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

object RequiredDependenciesGenerated {

    /**
     * Seventeen classes are listed, in alphabetical order by simple name. setOf keeps insertion
     * order, so any code that iterates the set sees that order. A repeated entry would be stored
     * only once, and contains() lookups do not depend on order. The audio playback module does not
     * list itself.
     */
    val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaAssetsModule::class,
        AmaliaAuthContentModule::class,
        AmaliaAuthCoreModule::class,
        AmaliaCommonActivityModule::class,
        AmaliaCommonViewModule::class,
        AmaliaMediaDataModule::class,
        AmaliaMonitoringModule::class,
        AmaliaOverlayModule::class,
        AmaliaPlayerCommonModule::class,
        AmaliaPlayerModernAudioModule::class,
        AmaliaPlayerModernCoreModule::class,
        AmaliaPlayerModernModelModule::class,
        AmaliaPlayerModernTrackingModule::class,
        AmaliaPodcastDataModule::class,
        AmaliaTrackingModule::class,
        AmaliaUtilKotlinModule::class,
        AmaliaUtilPlatformModule::class,
    )
}
